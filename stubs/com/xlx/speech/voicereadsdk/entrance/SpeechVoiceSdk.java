// Stand-in for the xlx voice-ad SDK (SpeechVoiceSdk and its ad manager): a load "succeeds" at once,
// and showing the loaded ad calls shown, reward verified and closed on the main thread; no audio,
// no network.
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.AdSlot;

public class SpeechVoiceSdk {
    // 没有已加载的广告时展示的错误码
    private static final int ERROR_NO_AD = -1;
    private static final SpeechVoiceSdk AD_MANAGER = new SpeechVoiceSdk();

    private final Handler handler = new Handler(Looper.getMainLooper());
    // 最近一次加载成功、尚未展示的广告位
    private AdSlot loadedSlot;

    public static SpeechVoiceSdk getAdManger() {
        return AD_MANAGER;
    }

    public void loadVoiceAd(Context context, final AdSlot slot, final VoiceAdLoadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadedSlot = slot;
                listener.onAdLoadSuccess(slot.getResourceId());
            }
        });
    }

    public void showVoiceAd(Context context, final VoiceAdListener listener) {
        final AdSlot slot = loadedSlot;
        loadedSlot = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (slot == null) {
                    listener.onAdError(ERROR_NO_AD);
                    return;
                }
                listener.onAdShow();
                listener.onRewardVerify(slot.getResourceId(), slot.getUserId(), "");
                listener.onAdClose();
            }
        });
    }
}
