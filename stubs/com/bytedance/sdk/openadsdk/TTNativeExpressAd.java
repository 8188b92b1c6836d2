// Stand-in for the ByteDance ad SDK express (template) ad: a plain TextView; render and show answer at once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTNativeExpressAd {
    // 替身广告只是一个 View, 不是下载类
    private static final int INTERACTION_TYPE_VIEW = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView expressView;
    private final float width;
    private final float height;
    private final DislikeInfo dislikeInfo = new DislikeInfo();
    private AdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dislikeDialog;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        expressView = new TextView(context);
        expressView.setGravity(Gravity.CENTER);
        expressView.setText("广告");
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public int getInteractionType() {
        // Always 0, never a download type, whatever the ad; the real SDK reports the served ad's
        // type.
        return INTERACTION_TYPE_VIEW;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        // The reason list stays empty here, while real ads carry their dislike reasons.
        return dislikeInfo;
    }

    public void setDislikeDialog(Dialog dialog) {
        this.dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        // The activity is ignored; callback and dialog are only stored, never shown or called,
        // unlike the real dislike menu.
        this.dislikeCallback = callback;
    }

    // 渲染即成功, 尺寸为请求的模板宽高
    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    interactionListener.onRenderSuccess(expressView, width, height);
                }
            }
        });
    }

    // 插屏展示后立即关闭
    public void showInteractionExpressAd(Activity activity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener == null) {
                    return;
                }
                interactionListener.onAdShow(expressView, INTERACTION_TYPE_VIEW);
                interactionListener.onAdDismiss();
            }
        });
    }

    // 销毁后不再回调尚未送出的渲染和展示
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
