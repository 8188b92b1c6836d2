// Stand-in for Baidu's splash interaction listener (load results plus show events).
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener extends SplashAdListener {
    void onLpClosed();

    void onAdDismissed();

    void onAdPresent();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdExposed();

    void onAdCacheFailed();

    void onAdSkip();
}
