// Stand-in for the xlx voice-ad SDK's load listener.
package com.xlx.speech.voicereadsdk.entrance;

public interface VoiceAdLoadListener {
    void onAdLoadSuccess(String resourceId);

    void onAdLoadError(int code, String message);
}
