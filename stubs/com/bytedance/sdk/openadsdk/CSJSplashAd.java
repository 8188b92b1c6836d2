// Stand-in for the ByteDance ad SDK splash ad: a plain TextView; shown, then closed at once.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CSJSplashAd {
    // 倒计时结束关闭
    private static final int CLOSE_TYPE_COUNT_DOWN_OVER = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView splashView;
    private SplashAdListener splashAdListener;

    CSJSplashAd(Context context) {
        splashView = new TextView(context);
        splashView.setGravity(Gravity.CENTER);
        splashView.setText("广告");
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    // 把开屏 View 放进容器, 展示后关闭
    public void showSplashView(ViewGroup container) {
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Show and close go out in one task, so the splash ends at once with the countdown-over
        // type and is never clicked; the real ad stays until skipped or counted down.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (splashAdListener == null) {
                    return;
                }
                splashAdListener.onSplashAdShow(CSJSplashAd.this);
                splashAdListener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_COUNT_DOWN_OVER);
            }
        });
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
