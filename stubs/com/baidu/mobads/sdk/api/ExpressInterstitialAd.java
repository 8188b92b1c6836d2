// Stand-in for Baidu's express interstitial: loads at once (loaded, cached), and a show calls
// exposed and closed on the main thread; no media, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ExpressInterstitialAd {
    // 本地替身不参与竞价，价格等级为空
    private static final String NO_ECPM_LEVEL = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private ExpressInterstitialListener loadListener;
    private InterAdDownloadWindowListener downloadListener;
    private RequestParameters requestParameters;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.loadListener = listener;
    }

    /**
     * Both the download listener and the request parameters are only stored, so no download
     * window, permission or privacy callback is ever made, and nothing is sent.
     */
    public void setDownloadListener(InterAdDownloadWindowListener listener) {
        this.downloadListener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public String getECPMLevel() {
        return NO_ECPM_LEVEL;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onADLoaded();
                loadListener.onAdCacheSuccess();
            }
        });
    }

    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadListener.onADExposed();
                loadListener.onAdClose();
            }
        });
    }

    // 销毁后不再回调尚未送出的加载和展示
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface InterAdDownloadWindowListener {
        void adDownloadWindowShow();

        void adDownloadWindowClose();

        void onADPermissionShow();

        void onADPermissionClose();

        void onADPrivacyClick();

        void onADPrivacyClose();
    }
}
