/*
 * Lazily created singleton that holds a support flag plus the splash ad, splash view and decor
 * view between setSplashInfo and clearSplashStaticData, and runs the shrink animation.
 * startSplashClickEyeAnimation works only on the views passed to it, not on the stored ones. Its
 * callback hears the duration first and the end once the animation finishes.
 */
package com.dalmelor.mall.config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛: 开屏结束时把开屏 View 缩小移到屏幕右下角.
 */
public class SplashClickEyeManager {
    //缩小动画时长 ms
    private static final int ANIMATION_TIME = 300;
    //缩小后的宽度占屏幕宽度的比例
    private static final float EYE_SCALE = 0.3f;
    private static SplashClickEyeManager sInstance;

    /**
     * False until setSupportSplashClickEye is called.
     */
    private boolean mIsSupportSplashClickEye;
    private CSJSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        if (sInstance == null) {
            sInstance = new SplashClickEyeManager();
        }
        return sInstance;
    }

    public void setSupportSplashClickEye(boolean isSupport) {
        mIsSupportSplashClickEye = isSupport;
    }

    public boolean isSupportSplashClickEye() {
        return mIsSupportSplashClickEye;
    }

    public void setSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    /**
     * Nulls the stored references so this singleton no longer points at the ad or views after the
     * splash ends.
     */
    public void clearSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }

    /**
     * 以容器右下角为中心把开屏 View 缩小到点睛大小.
     */
    public void startSplashClickEyeAnimation(View splashView, ViewGroup splashContainer, final AnimationCallBack callBack) {
        // The pivot is in the splash view's own coordinates, so it lands on the container's
        // bottom-right corner when the view fills the container. With EYE_SCALE 0.3, a 1080 by
        // 1920 view ends at 324 by 576.
        splashView.setPivotX(splashContainer.getWidth());
        splashView.setPivotY(splashContainer.getHeight());
        // Called before the animation starts, always with 300.
        callBack.animationStart(ANIMATION_TIME);
        // animate reuses the view's single property animator, so a later call on the same view
        // replaces this run and its listener.
        splashView.animate()
                .scaleX(EYE_SCALE)
                .scaleY(EYE_SCALE)
                .setDuration(ANIMATION_TIME)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callBack.animationEnd();
                    }
                })
                .start();
    }

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }
}
