/*
 * Common contract for the ad platform wrappers: one listener setter per platform plus loadAd. Any
 * wrapper can therefore be held as an Advertise, and an implementation may leave the other
 * platforms' setters empty, as AdYou does.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;

/**
 * 定义广告商接口
 */
public interface Advertise {

    void OnAdChuanListener(AdChuan.OnAdChuanListener onAdChuanListener);

    void OnAdYouListener(AdYou.OnAdYouListener onAdYouListener);

    void OnAdKuaiListener(AdKuai.OnAdKuaiListener onAdKuaiListener);

    void OnAdBaiListener(AdBai.OnAdBaiListener onAdBaiListener);

    void OnAdMengListener(AdMeng.OnAdMengListener onAdMengListener);

    /**
     * Loads the ad unit mAid for the given activity. For AdYou, the matching listener must be set
     * first.
     */
    void loadAd(Activity mActivity, String mAid);

}
