/*
 * Loads a reward video through the SDK and passes its lifecycle on to a single OnAdYouListener.
 * loadAd builds the ad with this object as the SDK listener. After that, onVideoCached, onADClose
 * and onError forward to mAdYouListener, and the other SDK callbacks do nothing.
 * OnAdYouListener(...) must be called before loadAd, because the forwarding callbacks use the
 * listener with no null check.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 优量汇激励广告
 */
public class AdYou implements Advertise, RewardVideoADListener {

    /**
     * Set through OnAdYouListener(...). It is read directly by the SDK callbacks that forward
     * events.
     */
    public OnAdYouListener mAdYouListener;

    private RewardVideoAD mRewardVideoAD;

    @Override
    public void loadAd(Activity mActivity,String mAid) {
        // Each call replaces the previous ad object, and this instance registers itself as the SDK
        // listener.
        mRewardVideoAD = new RewardVideoAD(mActivity, mAid, this);
        mRewardVideoAD.loadAD();
    }

    // 广告接口设置监听
    @Override
    public void OnAdChuanListener(AdChuan.OnAdChuanListener onAdChuanListener) {

    }

    @Override
    public void OnAdYouListener(OnAdYouListener onAdYouListener) {
        this.mAdYouListener = onAdYouListener;
    }

    @Override
    public void OnAdKuaiListener(AdKuai.OnAdKuaiListener onAdKuaiListener) {

    }

    @Override
    public void OnAdBaiListener(AdBai.OnAdBaiListener onAdBaiListener) {

    }

    @Override
    public void OnAdMengListener(AdMeng.OnAdMengListener onAdMengListener) {

    }

    @Override
    public void onADLoad() {

    }

    @Override
    public void onVideoCached() {
        // The ad is handed over only once its video is cached, not at onADLoad, so the receiver
        // gets an object it can show, for example through AdShow.showYou.
        mAdYouListener.onAdYouShow(mRewardVideoAD);
    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward(Map<String, Object> map) {

    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {
        mAdYouListener.onAdYouClose();
    }

    /**
     * 广告错误
     * @param adError
     */
    @Override
    public void onError(AdError adError) {
        // The SDK error message is passed to the listener and is also written to the error log.
        mAdYouListener.onAdYouError(adError.getErrorMsg());
        Log.e("----------", "激励视频广告请求失败AdYou" + adError.getErrorMsg());
    }

    /**
     * 设置广告返回接口
     */
    public interface OnAdYouListener {
        void onAdYouShow(RewardVideoAD rewardVideoAD);

        void onAdYouCache(boolean cache);

        void onAdYouClose();

        void onAdYouError(String msg);
    }
}
