package com.dalmelor.mall.utils;

/**
 * 防止按钮连点
 */
public class ButtonUtils {

    //两次点击的最小间隔
    private static final long DIFF = 1000;

    private static long lastClickTime = 0;

    /**
     * 距上次有效点击不足DIFF毫秒则视为连点, 返回true; 否则记下本次时间并返回false
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (lastClickTime > 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
