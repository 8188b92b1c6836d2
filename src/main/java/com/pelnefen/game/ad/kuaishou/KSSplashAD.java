/*
 * Loads a Kuaishou splash-screen ad and displays it by committing the Fragment the SDK supplies
 * into mContainer. onInit, load and show each require the context to be a FragmentActivity and
 * report onFailed when it is not. onInit builds the scene and the load listener, and load() sends
 * the request. On success the listener stores the ad, reports onAdLoaded, gets a Fragment wired to
 * an interaction listener and adds it to the container, so the ad is displayed from the load
 * callback rather than from show().
 */
package com.pelnefen.game.ad.kuaishou;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mgc.leto.game.base.be.BaseAd;
import com.mgc.leto.game.base.be.IAdListener;
import com.mgc.leto.game.base.be.bean.AdConfig;
import com.mgc.leto.game.base.trace.LetoTrace;

@Keep
public class KSSplashAD extends BaseAd {

    private static final String TAG = KSSplashAD.class.getSimpleName();

    /**
     * Built from mPosId in onInit; it stays null if onInit returned early or threw.
     */
    KsScene mSceneAd;
    KsLoadManager.SplashScreenAdListener mSplashADListener;
    KsSplashScreenAd.SplashScreenAdInteractionListener mSplashADInteractionListener;
    /**
     * Set by the load callback from the ad the SDK returns.
     */
    KsSplashScreenAd mSplashScreenAd;

    public KSSplashAD(Context context, ViewGroup container, AdConfig adInfo, int showType, IAdListener videoAdListener) {
        super(context, container, adInfo, showType, videoAdListener);
    }

    @Override
    public void destroy() {

    }

    /**
     * load() starts no timeout, so this hook has nothing to handle.
     */
    @Override
    protected void handlerTimeOut() {

    }

    @Override
    public void load() {
        // Display relies on getSupportFragmentManager, so a plain Context is rejected before any
        // request is made.
        if(!( mContext instanceof FragmentActivity)){
            if(mAdListener!=null){
                mAdListener.onFailed(mAdInfo, " context need FragmentActivity");
            }
            return;
        }
        // The request is asynchronous, and both success and display happen later inside
        // mSplashADListener.
        KsAdSDK.getLoadManager().loadSplashScreenAd(mSceneAd, mSplashADListener);
    }

    @Override
    protected void onInit() {
        try {
            if(!(mContext instanceof FragmentActivity)){
                if(mAdListener!=null){
                    mAdListener.onFailed(mAdInfo, " context need FragmentActivity");
                }
                return;
            }
            // A null or non-numeric id makes parseLong throw, and the catch below reports onFailed
            // with an init error.
            long posId = Long.parseLong(mPosId);
            mSceneAd = new KsScene.Builder(posId)
                    .build();
            mSplashADListener = new KsLoadManager.SplashScreenAdListener(){

                @Override
                public void onError(int i, String s) {
                    LetoTrace.d(TAG, "onError: " + s);
                    // Only mFailed is updated here; this class keeps no loaded or loading flags.
                    mFailed = true;
                    if(mAdListener!=null){
                        mAdListener.onFailed(mAdInfo, s);
                    }
                }

                @Override
                public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
                    LetoTrace.d(TAG, "onSplashScreenAdLoad");
                    // onAdLoaded is reported before the Fragment is created or attached.
                    mSplashScreenAd = ksSplashScreenAd;
                    if(mAdListener!=null){
                        mAdListener.onAdLoaded(mAdInfo,1);
                    }
                    // Both onAdShowEnd and onSkippedAd map to onDismissed, so the listener cannot
                    // tell a skip from a normal end.
                    Fragment fragment = mSplashScreenAd.getFragment(new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            LetoTrace.d(TAG, "onAdClicked");
                            if(mAdListener!=null){
                                mAdListener.onClick(mAdInfo);
                            }
                        }

                        @Override
                        public void onAdShowEnd() {
                            LetoTrace.d(TAG, "onAdShowEnd");
                            if(mAdListener!=null){
                                mAdListener.onDismissed(mAdInfo);
                            }
                        }

                        @Override
                        public void onAdShowError(int i, String extra) {
                            // The error code i is only logged; the listener receives the extra
                            // message.
                            LetoTrace.d(TAG, "onAdShowError: " + i + ", extra: " + extra);
                            if(mAdListener!=null){
                                mAdListener.onFailed(mAdInfo, "show error: " + extra);
                            }
                        }

                        @Override
                        public void onAdShowStart() {
                            LetoTrace.d(TAG, "onAdShowStart");
                            if(mAdListener!=null){
                                mAdListener.onPresent(mAdInfo);
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            LetoTrace.d(TAG, "onSkippedAd");
                            if(mAdListener!=null){
                                mAdListener.onDismissed(mAdInfo);
                            }
                        }
                    });
                    // FragmentTransaction.add needs the container's id to match a view in this
                    // activity's layout. commit() only schedules the transaction. If mContainer is
                    // null, the ad counts as loaded but is never displayed and no further callback
                    // fires.
                    if(mContainer!=null&&mContext!=null&&(mContext instanceof FragmentActivity)){
                        ((FragmentActivity)mContext).getSupportFragmentManager().beginTransaction()
                                .add(mContainer.getId(), fragment)
                                .commit();
                    }
                }
            };
        } catch (Throwable e) {
            e.printStackTrace();
            if(mAdListener!=null){
                mAdListener.onFailed(mAdInfo, "init splash ad  error");
            }
        }
    }

    @Override
    public void show() {
        // When the context is valid this method does nothing, because the Fragment was already
        // committed in the load callback.
        if(!(mContext instanceof FragmentActivity)){
            if(mAdListener!=null){
                mAdListener.onFailed(mAdInfo, " context need FragmentActivity");
            }
        }
    }
}
