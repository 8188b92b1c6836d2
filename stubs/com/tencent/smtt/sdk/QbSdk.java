// Stand-in for the X5 (Tencent TBS) QbSdk: no X5 kernel is fetched, initialisation reports that the system WebView is used.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {

    /** 不下载 X5 内核，此设置不起作用 */
    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    /** 不下载 X5 内核，所以监听不会被回调 */
    public static void setTbsListener(TbsListener listener) {
    }

    /**
     * 在主线程依次回调 onCoreInitFinished 和 onViewInitFinished(false)：没有 X5 内核，WebView 用系统内核。
     */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCoreInitFinished();
                    callback.onViewInitFinished(false);
                }
            }
        });
    }

    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5);

        void onCoreInitFinished();
    }
}
