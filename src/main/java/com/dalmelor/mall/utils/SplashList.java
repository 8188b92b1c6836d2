package com.dalmelor.mall.utils;

import com.baidu.mobads.sdk.api.SplashAd;

/**
 * 持有已加载的百度开屏广告, 供展示与销毁
 */
public class SplashList {

    private static final SplashList INSTANCE = new SplashList();

    private SplashAd splashAd;

    private SplashList() {
    }

    public static SplashList getInstance() {
        return INSTANCE;
    }

    public SplashAd getSplashAd() {
        return splashAd;
    }

    public void setSplashAd(SplashAd splashAd) {
        this.splashAd = splashAd;
    }
}
