package com.dalmelor.mall.widget;

import com.dalmelor.mall.utils.DemoUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * 优量汇客户端竞价(C2S)结果上报, 上报方式由DemoUtil.isReportBiddingLoss()决定
 */
public class DemoBiddingC2SUtils {

    //竞胜时上报的价格(分)
    private static final int WIN_PRICE = 200;
    //竞败时上报的胜出价格、原因(1: 价格低于其他渠道)与胜出渠道
    private static final int LOSS_WIN_PRICE = 100;
    private static final int LOSS_REASON = 1;
    private static final String LOSS_WIN_ADN_ID = "WinAdnID";

    public static void reportBiddingWinLoss(RewardVideoAD ad) {
        int report = DemoUtil.isReportBiddingLoss();
        if (report == DemoUtil.REPORT_BIDDING_WIN) {
            ad.sendWinNotification(WIN_PRICE);
        } else if (report == DemoUtil.REPORT_BIDDING_LOSS) {
            ad.sendLossNotification(LOSS_WIN_PRICE, LOSS_REASON, LOSS_WIN_ADN_ID);
        }
    }
}
