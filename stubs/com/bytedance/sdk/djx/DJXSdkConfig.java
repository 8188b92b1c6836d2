// Stand-in for the ByteDance short-drama SDK config: debug and new-user flags, privacy controller, router.
package com.bytedance.sdk.djx;

/**
 * Nothing reads these back, so all four settings do nothing here, unlike the SDK.
 */
public class DJXSdkConfig {
    private boolean debug;
    private boolean newUser;
    private IDJXPrivacyController privacyController;
    private IDJXRouter router;

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public void setRouter(IDJXRouter router) {
        this.router = router;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
