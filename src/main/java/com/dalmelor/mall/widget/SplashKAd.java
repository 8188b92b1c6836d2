/*
 * A static holder for one KsSplashScreenAd that any screen can reach; it starts out null.
 */
package com.dalmelor.mall.widget;

import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * 持有当前快手开屏广告, 展示出错、点击或开屏页销毁后置空
 */
public class SplashKAd {

    public static KsSplashScreenAd ksSplashScreenAd;
}
