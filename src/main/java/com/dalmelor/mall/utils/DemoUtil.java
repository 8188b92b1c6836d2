package com.dalmelor.mall.utils;

import com.qq.e.comm.constants.LoadAdParams;

/**
 * 优量汇竞价相关设置, 取自AdSettingHelper
 */
public class DemoUtil {

    //不上报竞价结果
    public static final int REPORT_BIDDING_DISABLE = -1;
    //上报竞败
    public static final int REPORT_BIDDING_LOSS = 0;
    //上报竞胜
    public static final int REPORT_BIDDING_WIN = 1;

    /**
     * 竞价结果上报方式: REPORT_BIDDING_DISABLE / REPORT_BIDDING_LOSS / REPORT_BIDDING_WIN
     */
    public static int isReportBiddingLoss() {
        return AdSettingHelper.getInstance().getIntFromSetting("bidding_report", REPORT_BIDDING_DISABLE);
    }

    /**
     * 是否给广告设置竞胜价格
     */
    public static boolean isNeedSetBidECPM() {
        return AdSettingHelper.getInstance().getBooleanFromSetting("bidding_set_ecpm", false);
    }

    /**
     * 加载广告的附加参数
     *
     * @param scene 广告场景, 如 "reward_video"
     */
    public static LoadAdParams getLoadAdParams(String scene) {
        return new LoadAdParams();
    }
}
