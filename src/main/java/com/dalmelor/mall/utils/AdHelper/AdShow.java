/*
 * Sends a reward-video ad to the show call of the matching SDK, chosen by a platform code string.
 * showPlamter picks one of three helpers by that code. Each helper checks its own ad object and
 * either shows it or shows a short toast with the box_msg string. The ad objects must already be
 * loaded by the caller, because nothing here loads them.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.AdSettingHelper;

public class AdShow {
    /**
     * Only the codes "1", "2" and "5" do anything. A null or empty code returns at once, and any
     * other code falls through the switch with no toast. For example, "2" routes to showYou with
     * rewardVideoAD and ignores the other two objects, which may then be null.
     */
    public static void showPlamter(String ad, Activity activity, TTRewardVideoAd ttRewardVideoAd, RewardVideoAD rewardVideoAD,RewardVideoAd rewardVideoAd){
        if (TextUtils.isEmpty(ad))return;
        switch (ad){
            case "1": // 穿山甲
                showChuan(activity,ttRewardVideoAd);
                break;
            case "2": // 优量汇
                showYou(activity,rewardVideoAD);
                break;
            case "5": // 百度
                showBai(activity,rewardVideoAd);
                break;
        }
    }

    // 穿山甲
    public static void showChuan(Activity activity,TTRewardVideoAd ttRewardVideoAd){
        if (ttRewardVideoAd!=null) {
            // The activity passed in hosts the ad, which is shown under the customize scene with a
            // fixed scene label.
            ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
        }
    }

    // 优量汇
    public static void showYou(Activity activity,RewardVideoAD rewardVideoAD){
        // A non-null ad that has already been shown also takes the toast branch, so the same
        // loaded object is never shown twice.
        if (rewardVideoAD != null && !rewardVideoAD.hasShown()) {// 广告已加载且尚未展示过
            rewardVideoAD.showAD();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
        }
    }

    // 百度
    public static void showBai(Activity activity,RewardVideoAd rewardVideoAd){
        if (rewardVideoAd != null ){
            // 跳过时是否弹窗提示
            rewardVideoAd.setShowDialogOnSkip(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog",false));
            // Both flags are read from settings on every call, with false passed as the fallback.
            // They are set before show() so they apply to this showing.
            rewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown",false));
            rewardVideoAd.show();
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
        }
    }

}
