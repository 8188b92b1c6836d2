// Stand-in for the ByteDance ad SDK entry point: init and start answer at once, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();
    private static boolean sInit = false;

    public static void init(Context context, TTAdConfig config) {
        // The config is ignored, unlike the real SDK, which needs its app id.
        sInit = true;
    }

    // 启动成功回调在主线程, 未 init 时回调失败
    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (sInit) {
                    callback.success();
                } else {
                    callback.fail(4000, "sdk not init");
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
