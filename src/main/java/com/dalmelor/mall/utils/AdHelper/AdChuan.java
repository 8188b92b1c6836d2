/*
 * Requests a TTRewardVideoAd through TTAdNative and reports it to one OnAdChuanListener. loadAd
 * runs in order: it gets the manager from TTAdManagerHolder, calls init and start, asks for
 * permissions, then builds an AdSlot and issues the load. The load callback stores the ad in a
 * field and attaches interaction and download listeners to it. The later cached callback then
 * hands that stored ad to the listener, so the two callbacks share state through mttRewardVideoAd.
 * The listener must be set before loadAd, since error, cached and close callbacks call it
 * directly.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dalmelor.mall.config.TTAdManagerHolder;

public class AdChuan implements Advertise {
    public OnAdChuanListener mAdChuanListener;
    /**
     * Written in onRewardVideoAdLoad and read in onRewardVideoCached(), so it holds the most
     * recently loaded ad.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    /**
     * Set to true on the first download progress event and reset by onIdle.
     */
    private boolean mHasShowDownloadActive = false;
    private boolean mIsExpress = false;//是否请求模板广告
    private boolean isCache = false;
    private String mVerticalCodeId;//视频广告id(基本都是模板渲染)
    /**
     * Always true here, so the reward check in onRewardArrived depends only on mRewardAdvancedInfo
     * being set.
     */
    private boolean isEnableAdvancedReward = true;
    private RewardAdvancedInfo mRewardAdvancedInfo;

    @Override
    public void loadAd(Activity activity, String mCodeId) {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // The init callback is empty, so loadAd carries on without waiting for it.
        TTAdManagerHolder.init(activity, new TTAdManagerHolder.Callback() {
            @Override
            public void onFinish() {
            }
        });
        // Both start callbacks only log. A start failure does not stop the ad request that
        // follows.
        TTAdManagerHolder.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.e("----------", "激励视频广告请求成功onAdChuansuccessstart");
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("----------", "激励视频广告请求失败onAdChuanError" + msg + code);
            }
        });
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity); //穿山甲申请权限
        //step2:创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = ttAdManager.createAdNative(activity);
        //读取Intent中的额外参数
        getExtraInfo(activity);
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                //模板广告需要设置期望个性化模板广告的大小
                .setExpressViewAcceptedSize(500, 500)
                .build();
        //step4:请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the message reaches the listener; the numeric code is only logged.
                mAdChuanListener.onAdChuanError(message);
                Log.e("----------", "激励视频广告请求失败onAdChuanError" + message + code);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                // Relies on onRewardVideoAdLoad having already stored the ad in mttRewardVideoAd;
                // this callback's own signature carries no ad.
                mAdChuanListener.onAdChuanShow(mttRewardVideoAd);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            //视频广告素材加载到后回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                // A fresh RewardAdvancedInfo is created per loaded ad, so reward state from an
                // earlier ad is not reused.
                mRewardAdvancedInfo = new RewardAdvancedInfo();
                //step5:设置广告互动监听回调
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing is the only interaction event passed on; the show, click, error,
                        // complete and skip hooks are empty.
                        mAdChuanListener.onAdChuanClose();
                    }
                    //视频播放出错回调
                    @Override
                    public void onVideoError() {
                    }
                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    //视频跳过回调
                    @Override
                    public void onSkippedVideo() {
                    }
                    //奖励验证回调：rewardVerify是否有效，rewardAmount奖励数量，rewardName奖励名称，errorCode错误码，具体含义参考文档
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
                                               String errorMsg) {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                        // The reward Bundle is wrapped whether or not isRewardValid is true, and
                        // is then handed to mRewardAdvancedInfo with false as the second argument.
                        RewardBundleModel rewardBundleModel = new RewardBundleModel(bundle);
                        if (isEnableAdvancedReward && mRewardAdvancedInfo != null) {
                            //设置高级奖励
                            mRewardAdvancedInfo.proxyRewardModel(rewardBundleModel,false);
                        }
                    }
                });

                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The guard keeps the flag change to the first progress event of a
                        // download; later onDownloadActive calls leave it true.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    public void onInstalled(String fileName, String appName) {
                    }

                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }
                });
            }
        });

    }
    /**
     * If the Activity has no Intent, both fields keep their previous values (false and null on a
     * fresh instance).
     */
    private void getExtraInfo(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        mVerticalCodeId = intent.getStringExtra("vertical_rit");
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    @Override
    public void OnAdChuanListener(OnAdChuanListener listener) {
        this.mAdChuanListener = listener;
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
    public void OnAdKuaiListener(AdKuai.OnAdKuaiListener listener) {

    }

    /**
     * Show carries the cached TTRewardVideoAd stored by the load callback.
     */
    public interface OnAdChuanListener {
        void onAdChuanShow(TTRewardVideoAd result);

        void onAdChuanError(String error);

        void onAdChuanClose();
    }
}
