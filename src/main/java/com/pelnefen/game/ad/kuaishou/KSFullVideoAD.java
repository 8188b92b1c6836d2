/*
 * Loads and plays a Kuaishou full-screen video ad behind the Leto BaseVideoAd contract. onInit
 * must run first: it parses mPosId into a KsScene and builds the load listener that load() hands
 * to the SDK, after which load() marks the ad as loading and starts a timeout. When the SDK
 * answers, the listener clears the timeout, updates the loaded, loading and mFailed flags, keeps
 * the first returned ad and reports onAdLoaded or onFailed. show() picks a play config from
 * mOrientation, and showRewardVideoAd attaches a listener that forwards click, start, skip, end,
 * error and dismiss events to mVideoAdListener before playing the ad in the Activity.
 */
package com.pelnefen.game.ad.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mgc.leto.game.base.be.BaseVideoAd;
import com.mgc.leto.game.base.be.IVideoAdListener;
import com.mgc.leto.game.base.be.bean.AdConfig;
import com.mgc.leto.game.base.trace.LetoTrace;

import java.util.List;

@Keep
public class KSFullVideoAD extends BaseVideoAd {

    private static final String TAG = KSFullVideoAD.class.getSimpleName();

    /**
     * Built from mPosId in onInit and reused by every load(); it stays null if onInit threw.
     */
    KsScene mSceneAd;
    /**
     * Created once in onInit and passed to every load request, so all load results arrive in that
     * one anonymous listener.
     */
    KsLoadManager.FullScreenVideoAdListener mRewardVideoADListener;
    /**
     * Holds the first ad of the last successful load; destroy() sets it to null, after which
     * showRewardVideoAd reports failure.
     */
    private KsFullScreenVideoAd mRewardVideoAd;

    public KSFullVideoAD(Context context, ViewGroup container, AdConfig adInfo, int showType, IVideoAdListener videoAdListener) {
        super(context, container, adInfo, showType, videoAdListener);
    }

    /**
     * Plays only when an ad is held and the SDK still reports it enabled; otherwise it reports
     * onFailed with a fixed message. A new interaction listener replaces the old one on each call.
     */
    private void showRewardVideoAd(KsVideoPlayConfig config) {
        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LetoTrace.d(TAG, "onAdClicked");
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onClick(mAdInfo);
                    }
                }

                @Override
                public void onPageDismiss() {
                    LetoTrace.d(TAG, "onPageDismiss");
                    // Dismissal also sets the play-end flag, so closing the page counts as ended
                    // even if onVideoPlayEnd never fired.
                    if(mAdInfo!=null){
                        mAdInfo.setVideoPlayEnd(true);
                    }
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onDismissed(mAdInfo);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LetoTrace.d(TAG, "onSkippedVideo");
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onVideoSkip(mAdInfo);
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LetoTrace.d(TAG, "onVideoPlayEnd");
                    if(mAdInfo!=null){
                        mAdInfo.setVideoPlayEnd(true);
                    }
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onVideoComplete(mAdInfo);
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Only the extra code is logged and reported; the what code is dropped.
                    LetoTrace.d(TAG, "onVideoPlayError: " + extra);
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onFailed(mAdInfo,"onVideoPlayError: " + extra);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    LetoTrace.d(TAG, "onVideoPlayStart");
                    // Play start fires two callbacks, onPresent first and then onVideoStart.
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onPresent(mAdInfo);
                    }
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onVideoStart(mAdInfo);
                    }
                }
            });
            // showFullScreenVideoAd needs an Activity; with any other context nothing is shown and
            // no callback fires.
            if (mContext instanceof Activity) {
                mRewardVideoAd.showFullScreenVideoAd(((Activity)mContext), config);
            }
        } else {
            if(mVideoAdListener!=null){
                mVideoAdListener.onFailed(mAdInfo, "暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            }
        }
    }

    @Override
    public void destroy() {
        try {
            // Resets the load flags and cancels any pending timeout; exceptions are printed rather
            // than thrown.
            loaded = false;
            loading = false;
            if(mRewardVideoAd!=null){
                mRewardVideoAd = null;
            }
            clearTimeout();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void handlerTimeOut() {
        // Timeout hook: reports failure but leaves loaded and loading unchanged.
        if(mVideoAdListener!=null){
            mVideoAdListener.onFailed(mAdInfo, "load time out");
        }
    }

    @Override
    public void load() {
        try {
            // The request is asynchronous and its result arrives in mRewardVideoADListener. If
            // this call throws, the loading flag and the timeout are never set.
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(mSceneAd, mRewardVideoADListener);
            loading = true;
            startTimeout();
        }catch (Exception e){
            e.printStackTrace();
        }
        
    }

    @Override
    protected void onInit() {

        try {
            // A null or non-numeric id makes parseLong throw, which the catch below turns into
            // onFailed with an init error.
            long posId = Long.parseLong(mPosId);
            mSceneAd = new KsScene.Builder(posId)
                    .build();
            mRewardVideoADListener = new KsLoadManager.FullScreenVideoAdListener(){

                @Override
                public void onError(int i, String s) {
                    // The SDK error code i is only logged; the listener receives the message s.
                    LetoTrace.d(TAG, "全屏视频广告请求失败" + i + s);
                    mFailed = true;
                    loaded = false;
                    loading = false;
                    clearTimeout();
                    if(mVideoAdListener!=null){
                        mVideoAdListener.onFailed(mAdInfo, s);
                    }
                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                    LetoTrace.d(TAG, "全屏视频广告请求成功");
                    // loaded is set to true even when the list turns out empty, in which case the
                    // listener then gets onFailed rather than onAdLoaded.
                    loaded = true;
                    loading = false;
                    mFailed = false;
                    clearTimeout();
                    if (list != null && list.size() > 0) {
                        // Only the first ad is kept, so onAdLoaded always reports a count of 1.
                        mRewardVideoAd = list.get(0);
                        if(mVideoAdListener!=null){
                            mVideoAdListener.onAdLoaded(mAdInfo,1);
                        }
                    }else {
                        if(mVideoAdListener!=null){
                            mVideoAdListener.onFailed(mAdInfo, "no suit ad");
                        }
                    }
                }
            };
        } catch (Throwable e) {
            // Throwable is caught so that SDK linkage errors also become an onFailed callback
            // instead of a crash.
            e.printStackTrace();
            if(mVideoAdListener!=null){
                mVideoAdListener.onFailed(mAdInfo, "init video ad  error");
            }
        }
    }

    @Override
    public void show() {
        try{
            // 2 = landscape orientation
            if(this.mOrientation==2){
                // Any other orientation value passes a null config to showFullScreenVideoAd.
                showRewardVideoAd(new KsVideoPlayConfig.Builder().showLandscape(true).build());
            }else {
                showRewardVideoAd(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
