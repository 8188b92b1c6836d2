// Stand-in for the xlx voice-ad SDK's show listener.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdListener {
    void onAdShow();

    void onAdClose();

    void onAdError(int code);

    void onRewardVerify(String rewardId, String rewardName, String rewardAmount);
}
