// Stand-in for Kuaishou's ad request scene: position id and screen orientation.
package com.kwad.sdk.api;

public class KsScene {
    private final long posId;
    private final int screenOrientation;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.screenOrientation = builder.screenOrientation;
    }

    public static class Builder {
        private final long posId;
        private int screenOrientation;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder screenOrientation(int orientation) {
            this.screenOrientation = orientation;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
