// Stand-in for Klevin's interstitial ad object; the app only keeps a field of this type.
package com.tencent.klevin.ads.ad;

public class InterstitialAd {
}
