package com.dalmelor.mall.utils.AdHelper;

import android.util.Log;

/**
 * 进阶奖励: 一次激励视频可分多次发放奖励, 这里累计已发放的比例(最多为1)
 */
public class RewardAdvancedInfo {

    private static final String TAG = "RewardAdvancedInfo";

    //已发放奖励占全部奖励的比例
    private float mRewardPropose = 0f;

    /**
     * 记入一次奖励回调
     *
     * @param isRewardVerify 是否来自奖励验证回调
     */
    public void proxyRewardModel(RewardBundleModel rewardBundleModel, boolean isRewardVerify) {
        mRewardPropose = Math.min(1f, mRewardPropose + rewardBundleModel.getRewardPropose());
        Log.d(TAG, "reward " + rewardBundleModel.getRewardName() + " x" + rewardBundleModel.getRewardAmount()
                + ", propose total " + mRewardPropose + ", verify " + isRewardVerify);
    }
}
