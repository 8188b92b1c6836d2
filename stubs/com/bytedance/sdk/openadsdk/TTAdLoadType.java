// Stand-in for the ByteDance ad SDK load type.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
