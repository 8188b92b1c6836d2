// Stand-in for the ByteDance short-drama SDK entry point: init, start (answers at once, no server) and the widget factory.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public class DJXSdk {
    private static final DJXWidgetFactory sFactory = new DJXWidgetFactory();
    private static DJXSdkConfig sConfig;
    private static boolean sStartSuccess = false;

    // settingFile 是 assets 中的配置文件名, 替身不连服务器, 不读它
    public static void init(Context context, String settingFile, DJXSdkConfig config) {
        sConfig = config;
    }

    // 回调在主线程; 未 init 时启动失败
    public static void start(final StartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sConfig == null) {
                    listener.onStartComplete(false, "sdk not init", new DJXError(-1, "sdk not init"));
                    return;
                }
                sStartSuccess = true;
                listener.onStartComplete(true, "success", null);
            }
        });
    }

    public static boolean isStartSuccess() {
        return sStartSuccess;
    }

    public static DJXWidgetFactory factory() {
        return sFactory;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
