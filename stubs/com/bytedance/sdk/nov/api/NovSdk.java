// Stand-in for the ByteDance novel SDK entry point: init, start (answers at once, no server) and the widget factory.
package com.bytedance.sdk.nov.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.model.DJXError;

public class NovSdk {
    private static final NovWidgetFactory sFactory = new NovWidgetFactory();
    private static boolean sInit = false;
    private static boolean sStartSuccess = false;

    public static void init(Context context) {
        sInit = true;
    }

    // 回调在主线程; 未 init 时启动失败
    public static void start(final StartListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!sInit) {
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

    public static NovWidgetFactory factory() {
        return sFactory;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
