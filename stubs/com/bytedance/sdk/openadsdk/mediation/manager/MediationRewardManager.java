// Stand-in for the ByteDance ad SDK mediation manager of a reward video: only destroy.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationRewardManager {

    // 替身不持有任何资源
    public void destroy() {
    }
}
