// Stand-in for Kuaishou's interstitial: a show calls shown, closed and page dismissed on the main
// thread; no media, no network.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class KsInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final KsScene scene;
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        this.scene = scene;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, no screen opens: one posted task reports shown, closed and dismissed at
     * once, and the activity and config are ignored.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
