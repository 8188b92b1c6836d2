// Stand-in for the xlx voice-ad SDK's ad slot: resource id and user id of a voice-ad request.
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    private final String resourceId;
    private final String userId;

    private AdSlot(Builder builder) {
        this.resourceId = builder.resourceId;
        this.userId = builder.userId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private String resourceId;
        private String userId;

        public Builder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
