// Stand-in for the ByteDance short-drama SDK unlock mode.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
