// Stand-in for Baidu's reward video: loads at once (loaded, video downloaded), and a show calls
// shown, reward verified, play completion and closed on the main thread; no media, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final boolean useSurfaceView;
    private int downloadAppConfirmPolicy;
    private String userId;
    private String extraInfo;
    private boolean showDialogOnSkip;
    private boolean useRewardCountdown;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
        this.useSurfaceView = useSurfaceView;
    }

    /**
     * These settings are only stored, so no download prompt, skip dialog or countdown is shown,
     * and the user id and extra info reach no server.
     */
    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setShowDialogOnSkip(boolean showDialogOnSkip) {
        this.showDialogOnSkip = showDialogOnSkip;
    }

    public void setUseRewardCountdown(boolean useRewardCountdown) {
        this.useRewardCountdown = useRewardCountdown;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                listener.onRewardVerify(true);
                listener.playCompletion();
                // A play scale of 1 reports a full watch, and the skip and failure callbacks never
                // come.
                listener.onAdClose(1f);
            }
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onAdFailed(String reason);

        void onRewardVerify(boolean verify);

        void onAdLoaded();
    }
}
