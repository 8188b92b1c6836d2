/*
 * Requests a voice ad through SpeechVoiceSdk's manager and reports the result to one
 * OnAdMengListener. The slot carries the caller's resource id and the user id stored in
 * preferences. Success and failure of the load are forwarded; this class has no code path that
 * sends a close event. As in the other wrappers, the listener must be set before loadAd.
 */
package com.dalmelor.mall.utils.AdHelper;

import android.app.Activity;
import android.util.Log;

import com.dalmelor.mall.utils.XUtils;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

public class AdMeng implements Advertise {
    public OnAdMengListener mAdMengListener;

    @Override
    public void loadAd(Activity activity, String mCodeId) {
        AdSlot slot = new AdSlot.Builder()
                .resourceId(mCodeId)
                //透传用户ID
                .setUserId(XUtils.getUserId())
                .build();

        // 请求广告
        SpeechVoiceSdk.getAdManger().loadVoiceAd(activity,
                slot,
                new VoiceAdLoadListener() {
                    @Override
                    public void onAdLoadSuccess(String resourceId) {
                        // The loaded resource id is not passed on; show takes no arguments.
                        mAdMengListener.onAdMengShow();
                    }

                    @Override
                    public void onAdLoadError(int code, String message) {
                        Log.e("----------", "激励视频广告请求失败AdMeng" + message);
                        // Only the message is forwarded; the error code appears in neither the log
                        // nor the listener call.
                        mAdMengListener.onAdMengError(message);
                    }
                });
    }

    @Override
    public void OnAdMengListener(OnAdMengListener listener) {
        this.mAdMengListener = listener;
    }

    @Override
    public void OnAdBaiListener(AdBai.OnAdBaiListener listener) {

    }

    @Override
    public void OnAdChuanListener(AdChuan.OnAdChuanListener listener) {

    }

    @Override
    public void OnAdYouListener(AdYou.OnAdYouListener listener) {

    }

    @Override
    public void OnAdKuaiListener(AdKuai.OnAdKuaiListener listener) {

    }

    /**
     * Show carries no ad object, unlike the other wrappers' listeners.
     */
    public interface OnAdMengListener {
        void onAdMengShow();

        void onAdMengError(String error);

        void onAdMengClose();
    }
}
