// Stand-in for Baidu's splash: load "succeeds" at once, and show puts a plain View in the
// container and calls present, exposed and dismissed on the main thread; no media, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final RequestParameters parameters;
    private SplashAdListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.parameters = parameters;
        this.listener = listener;
    }

    public void setListener(SplashInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Load always ends in onADLoaded with no request made, unlike the Baidu SDK, whose load can
     * report a failure.
     */
    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                listener.onADLoaded();
            }
        });
    }

    public void show(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || !(listener instanceof SplashInteractionListener)) {
                    return;
                }
                SplashInteractionListener l = (SplashInteractionListener) listener;
                l.onAdPresent();
                l.onAdExposed();
                l.onAdDismissed();
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
