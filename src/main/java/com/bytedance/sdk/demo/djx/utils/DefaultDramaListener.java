/*
 * Keeps the caller's drama listener, which may be null, but overrides no callback, so nothing ever
 * reaches it.
 */
package com.bytedance.sdk.demo.djx.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;

/**
 * 短剧播放监听: 包住调用方的监听(可以为空). 替身SDK不播放短剧, 没有事件.
 */
public class DefaultDramaListener extends IDJXDramaListener {
    private final IDJXDramaListener mListener;

    public DefaultDramaListener(IDJXDramaListener listener) {
        this.mListener = listener;
    }
}
