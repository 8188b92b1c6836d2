/*
 * Wraps a RewardVideoAd from the imported ads library behind the Advertise interface. loadAd
 * builds and starts the request, passing this same object as the library's callback listener. The
 * callbacks forward three outcomes (ready, error, closed) to one OnAdBaiListener. That listener
 * must be registered through OnAdBaiListener before loadAd, because the forwarding callbacks call
 * it with no null check. The setters for the other providers' listeners do nothing here.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.dalmelor.mall.utils.AdSettingHelper;

public class AdBai implements Advertise, RewardVideoAd.RewardVideoAdListener {
    /**
     * Set only through OnAdBaiListener(...); it is read by onAdClose, onVideoDownloadSuccess,
     * onVideoDownloadFailed and onAdFailed.
     */
    public OnAdBaiListener mAdBaiListener;
    private RewardVideoAd mRewardVideoAd;

    @Override
    public void loadAd(Activity context, String mCodeId) {
        // The third argument is this object, so this class receives the ad's callbacks. The
        // surface flag comes from settings and defaults to false when "reward_use_surface" is
        // unset.
        mRewardVideoAd = new RewardVideoAd(context,
                mCodeId,
                AdBai.this,
                AdSettingHelper.getInstance().getBooleanFromSetting("reward_use_surface", false));
        // Read from settings with a default of 3 and passed to the library unchanged.
        int confirm = AdSettingHelper.getInstance().getIntFromSetting("reward_download_confirm_policy", 3);
        mRewardVideoAd.setDownloadAppConfirmPolicy(confirm);
        mRewardVideoAd.setUserId("user123456");
        mRewardVideoAd.setExtraInfo("aa?=bb&cc?=dd");
        // Nothing is returned. The outcome comes back later through the callback methods below.
        mRewardVideoAd.load();
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose(float playScale) {
        mAdBaiListener.onAdBaiClose();
    }

    @Override
    public void onVideoDownloadSuccess() {
        // The listener is handed the held ad only after its video download succeeds, not when
        // onAdLoaded fires.
        mAdBaiListener.onAdBaiShow(mRewardVideoAd);
    }

    @Override
    public void onVideoDownloadFailed() {
        mAdBaiListener.onAdBaiError("百度视频下载失败");
    }

    @Override
    public void playCompletion() {
    }

    @Override
    public void onAdSkip(float playScale) {
    }

    @Override
    public void onAdFailed(String s) {
        // The library's message is passed through unchanged, then logged.
        mAdBaiListener.onAdBaiError(s);
        Log.e("----------", "激励视频广告请求失败onAdBaiError" + s);
    }

    @Override
    public void onRewardVerify(boolean verify) {
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void OnAdBaiListener(OnAdBaiListener listener) {
        this.mAdBaiListener = listener;
    }

    @Override
    public void OnAdMengListener(AdMeng.OnAdMengListener listener) {

    }

    @Override
    public void OnAdYouListener(AdYou.OnAdYouListener listener) {

    }

    @Override
    public void OnAdKuaiListener(AdKuai.OnAdKuaiListener listener) {

    }

    @Override
    public void OnAdChuanListener(AdChuan.OnAdChuanListener listener) {

    }

    /**
     * Receiver for this wrapper's outcomes. Show carries the RewardVideoAd created in loadAd.
     */
    public interface OnAdBaiListener {
        void onAdBaiShow(RewardVideoAd result);

        void onAdBaiError(String error);

        void onAdBaiClose();
    }
}
