/*
 * Loads and shows a single rewarded video ad through the Pangle ad SDK and passes the results to
 * one caller-supplied callback. loadRewardVideoAd builds an ad slot, rebuilds both SDK listeners
 * and requests an ad. The load listener stores the returned ad and reports it through
 * mAdGMRewardedAdListener. showRewardVideoAd then attaches the interaction listener and plays the
 * stored ad. Of the playback events, only a close is passed back to the caller. Callers must load,
 * wait for the success callback, then show, and finally call onAdDestroy.
 */
package com.dalmelor.mall.utils.AdHelper

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dalmelor.mall.config.TTAdManagerHolder

class NewRewardManager {
    /**
     * Set only by the load and cache callbacks, so it stays null until a load succeeds. It is
     * never cleared after a show or a destroy, so a later show replays the last stored ad.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Read when each SDK callback fires, so it must be set before loading; if it is still null
     * then, the event is only logged.
     */
    var mAdGMRewardedAdListener: OnAdGMRewardedAdListener? = null

    /**
     * Both listeners are rebuilt by initListeners on every load; the interaction listener reaches
     * the SDK only when showRewardVideoAd runs.
     */
    private var mRewardVideoListener: TTAdNative.RewardVideoAdListener? = null
    private var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener?= null

    private var needInitDra = true

    /**
     * mMediaId is the ad slot code id, and orientation 1 is passed through unchanged.
     */
    fun loadRewardVideoAd(activity: Activity, mMediaId:String) {
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(mMediaId) //广告代码位ID
            .setOrientation(1)
            .build()
        val ttAdNative: TTAdNative = TTAdManagerHolder.get().createAdNative(activity)
        // Must come before the request; on the first load the listener field is still null until
        // this call fills it.
        initListeners()
        ttAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener)
    }

    /**
     * Before a load callback has stored an ad, this only logs a message and returns; nothing is
     * shown.
     */
    fun showRewardVideoAd(activity: Activity) {
        if (mTTRewardVideoAd == null) {
            //提示加载
            Log.d("-------------", "请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        if (mTTRewardVideoAd != null)
            // The listener is attached before playback starts so that the close event can reach
            // the caller.
            mTTRewardVideoAd!!.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        if (mTTRewardVideoAd != null) {
            mTTRewardVideoAd!!.showRewardVideoAd(activity)
        }
    }

    private  fun initListeners(){
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                if (mAdGMRewardedAdListener != null) {
                    mAdGMRewardedAdListener!!.onAdGMRewardedAdError(message)
                }
                Log.i("-------------", "reward load fail: errCode: $code, errMsg: $message")
            }

            // A successful load is reported through onAdGMRewardedAdShow, even though nothing is
            // on screen yet.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                Log.i("-------------", "reward load success")
                mTTRewardVideoAd = ad
                if (mAdGMRewardedAdListener != null) {
                    mAdGMRewardedAdListener!!.onAdGMRewardedAdShow(ad)
                }
            }

            override fun onRewardVideoCached() {
                Log.i("-------------", "reward cached success")
            }

            // The cached callback stores the ad again and reports it a second time, so one load
            // can call onAdGMRewardedAdShow twice.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                Log.i("-------------", "reward cached success 2")
                mTTRewardVideoAd = ttRewardVideoAd
                if (mAdGMRewardedAdListener != null) {
                    mAdGMRewardedAdListener!!.onAdGMRewardedAdShow(ttRewardVideoAd)
                }
            }
        }

        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                Log.i("-------------", "reward show")
            }

            override fun onAdVideoBarClick() {
                Log.i("-------------", "reward click")
            }

            // Close is the only playback event forwarded to the caller; reward verification,
            // reward arrival, skips and errors are logged only.
            override fun onAdClose() {
                if (mAdGMRewardedAdListener != null) {
                    mAdGMRewardedAdListener!!.onAdGMRewardedAdClose()
                }
                Log.i("-------------", "reward close")
            }

            override fun onVideoComplete() {
                Log.i("-------------", "reward onVideoComplete")
            }

            override fun onVideoError() {
                Log.i("-------------", "reward onVideoError")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                Log.i("-------------", "reward onRewardVerify")
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                Log.i("-------------", "reward onRewardArrived")
            }

            override fun onSkippedVideo() {
                Log.i("-------------", "reward onSkippedVideo")
            }
        }
    }

    /**
     * Destroys the mediation manager of the held ad, if there is one; the ad reference itself is
     * kept.
     */
    fun onAdDestroy() {
        if (mTTRewardVideoAd != null) {
            if (mTTRewardVideoAd!!.getMediationManager() != null) {
                mTTRewardVideoAd!!.getMediationManager().destroy()
            }
        }
    }

    /**
     * onAdGMRewardedAdError receives the SDK error message, onAdGMRewardedAdShow receives the
     * loaded or cached ad, and onAdGMRewardedAdClose fires when the ad screen closes.
     */
    interface OnAdGMRewardedAdListener {
        fun onAdGMRewardedAdError(error: String?) //拉取失败
        fun onAdGMRewardedAdShow(ad: TTRewardVideoAd?) //拉取成功
        fun onAdGMRewardedAdClose() //点击了关闭
    }

}
