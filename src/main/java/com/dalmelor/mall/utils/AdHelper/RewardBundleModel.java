package com.dalmelor.mall.utils.AdHelper;

import android.os.Bundle;

/**
 * 穿山甲激励视频onRewardArrived回调里Bundle携带的奖励信息
 */
public class RewardBundleModel {

    public static final String KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    //本次奖励占全部奖励的比例, 0~1
    public static final String KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";

    private final String rewardName;
    private final int rewardAmount;
    private final float rewardPropose;

    public RewardBundleModel(Bundle bundle) {
        rewardName = bundle.getString(KEY_REWARD_NAME, "");
        rewardAmount = bundle.getInt(KEY_REWARD_AMOUNT, 0);
        rewardPropose = bundle.getFloat(KEY_REWARD_PROPOSE, 0f);
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getRewardPropose() {
        return rewardPropose;
    }
}
