/*
 * Static holder around TTAdSdk. init builds the config with the app name from resources and debug
 * off, start is a separate call the caller makes after init, and get returns the SDK's manager.
 */
package com.dalmelor.mall.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.dalmelor.mall.R;

/**
 * 穿山甲广告 SDK 的初始化与取用. init 只做一次, start 启动 SDK, get 取广告管理器.
 */
public class TTAdManagerHolder {
    //穿山甲应用 ID (占位)
    private static final String APP_ID = "CSJ_APP_ID_PLACEHOLDER";
    /**
     * Static, so a second init in the same process skips TTAdSdk.init.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context, Callback callback) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(APP_ID)
                    .appName(context.getString(R.string.app_name))
                    .debug(false)
                    .build());
            sInit = true;
        }
        // Runs on every call, whether or not init ran this time, so callers can always wait on
        // onFinish.
        callback.onFinish();
    }

    public static void start(TTAdSdk.Callback callback) {
        TTAdSdk.start(callback);
    }

    public interface Callback {
        void onFinish();
    }
}
