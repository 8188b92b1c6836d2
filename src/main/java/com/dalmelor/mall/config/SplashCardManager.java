/*
 * Lazily created singleton whose card methods are stubs. init accepts its arguments and keeps none
 * of them.
 */
package com.dalmelor.mall.config;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏卡片: 开屏关闭后在下一个页面内展示的小卡片, 需要广告 SDK 给出卡片素材.
 * 广告 SDK 不提供卡片素材, 所以不展示卡片, 开屏关闭后按正常流程跳转.
 */
public class SplashCardManager {
    private static SplashCardManager sInstance;

    public static SplashCardManager getInstance() {
        if (sInstance == null) {
            sInstance = new SplashCardManager();
        }
        return sInstance;
    }

    public void init(Activity activity, CSJSplashAd splashAd, View splashView, Callback callback) {
        //没有卡片素材, 不展示, 也就不回调 onStart/onClose
    }

    /**
     * Callers always get false, so any branch that shows a card never runs.
     */
    public boolean canShowInnerActivityCard() {
        return false;
    }

    /**
     * Never invoked by this class, since init returns without calling it.
     */
    public interface Callback {
        void onStart();

        void onClose();
    }
}
