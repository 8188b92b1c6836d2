/*
 * Stores an unlock count and the caller's unlock listener, which may be null, but overrides no
 * callback, so neither value is read in this class.
 */
package com.bytedance.sdk.demo.djx.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

/**
 * 剧集解锁监听: 每次解锁 unlockCount 集, 包住调用方的监听(可以为空). 替身SDK没有要解锁的剧集, 没有事件.
 */
public class DefaultDramaUnlockListener extends IDJXDramaUnlockListener {
    private final int mUnlockCount;
    private final IDJXDramaUnlockListener mListener;

    public DefaultDramaUnlockListener(int unlockCount, IDJXDramaUnlockListener listener) {
        this.mUnlockCount = unlockCount;
        this.mListener = listener;
    }
}
