/*
 * Loads a KsRewardVideoAd through KsAdSDK and reports to one OnAdKuaiListener. loadAd clears the
 * previous ad, builds a sound-enabled play config and a scene from the numeric code id, then
 * starts the SDK and requests ads. On success it takes the first ad, passes it with the config to
 * the listener, and then attaches an interaction listener that reports page dismissal as a close.
 * The listener must be set before loadAd, since the callbacks call it directly.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;
import android.util.Log;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;

public class AdKuai implements Advertise {
    public OnAdKuaiListener mAdKuaiListener;
    /**
     * Cleared at the start of each load so that showRewardVideoAd never sees an ad from an earlier
     * request.
     */
    private KsRewardVideoAd mRewardVideoAd_ks;
    private KsVideoPlayConfig videoPlayConfig;

    @Override
    public void OnAdKuaiListener(OnAdKuaiListener listener) {
        this.mAdKuaiListener = listener;
    }

    @Override
    public void OnAdChuanListener(AdChuan.OnAdChuanListener listener) {

    }

    @Override
    public void OnAdBaiListener(AdBai.OnAdBaiListener listener) {

    }

    @Override
    public void OnAdMengListener(AdMeng.OnAdMengListener listener) {

    }

    @Override
    public void OnAdYouListener(AdYou.OnAdYouListener listener) {

    }

    @Override
    public void loadAd(Activity activity, String mCodeId) {
        // Resetting first means a failed or empty load leaves this null, and showRewardVideoAd
        // then only logs.
        mRewardVideoAd_ks = null;
        videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
        // The code id must parse as a long. A non-numeric id such as "abc" throws
        // NumberFormatException here, before any SDK call, and the listener hears nothing. The
        // orientation value 1 is passed through as is.
        KsScene scene = new KsScene.Builder(Long.parseLong(mCodeId))
                .screenOrientation(1)
                .build();
        KsAdSDK.start();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                mAdKuaiListener.onAdKuaiError(msg);
                Log.e("----------", "激励视频广告请求失败AdKuai" + code + msg);
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }
            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list is ignored silently, so the listener gets neither show nor
                // error in that case.
                if (list != null && list.size() > 0) {
                    mRewardVideoAd_ks = list.get(0);
                    // The listener is notified before the interaction listener is attached on the
                    // next line.
                    mAdKuaiListener.onAdKuaiShow(mRewardVideoAd_ks, videoPlayConfig);
                    showRewardVideoAd(videoPlayConfig, activity);
                }
            }
        });
    }

    /**
     * Despite its name, this method only registers the interaction listener. Without that
     * registration, dismissing the ad page would not reach onAdKuaiClose.
     */
    private void showRewardVideoAd(KsVideoPlayConfig videoPlayConfig, Activity BasicLoadadActivity) {
        // Skips registration when no ad was stored or the SDK reports the ad as not enabled.
        if (mRewardVideoAd_ks == null || !mRewardVideoAd_ks.isAdEnable()) {
            Log.e("----------", "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        mRewardVideoAd_ks.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override

            public void onAdClicked() {
            }

            @Override
            public void onPageDismiss() {
                // Dismissing the ad page is the only interaction event forwarded; play errors are
                // only logged.
                mAdKuaiListener.onAdKuaiClose();

            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                Log.e("----------", "激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
            }

            @Override
            public void onVideoPlayStart() {
            }

            @Override
            public void onVideoSkipToEnd(long l) {
            }

            @Override
            public void onRewardVerify(Map<String, Object> map) {
            }

            @Override
            public void onRewardVerify() {
            }

            @Override
            public void onRewardStepVerify(int i, int i1) {

            }

            @Override
            public void onExtraRewardVerify(int i) {
            }
        });
    }

    /**
     * Show carries the loaded ad and the play config built in loadAd.
     */
    public interface OnAdKuaiListener {
        void onAdKuaiShow(KsRewardVideoAd ksRewardVideoAd_ks, KsVideoPlayConfig videoPlayConfig);

        void onAdKuaiError(String error);

        void onAdKuaiClose();
    }
}
