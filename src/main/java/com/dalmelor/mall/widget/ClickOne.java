package com.dalmelor.mall.widget;

/**
 * 任务列表按钮的防连点, 计时与ButtonUtils互不影响
 */
public class ClickOne {

    //两次点击的最小间隔
    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private static long lastClickTime = 0;

    /**
     * 距上次有效点击不足间隔时返回true(本次忽略), 否则记下时间并返回false
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (lastClickTime > 0 && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
