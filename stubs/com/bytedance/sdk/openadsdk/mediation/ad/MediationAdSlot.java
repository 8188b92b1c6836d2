// Stand-in for the ByteDance ad SDK mediation request options: mute, volume and bid notify.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    /**
     * Nothing reads these, so mute and volume change nothing here, unlike the real SDK.
     */
    private boolean muted;
    private float volume;
    private boolean bidNotify;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
