/*
 * Keeps the caller's ad listener, which may be null, but overrides no callback, so events get only
 * the base class handling.
 */
package com.bytedance.sdk.demo.djx.utils;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;

/**
 * 短剧流内广告监听: 包住调用方的监听(可以为空). 替身SDK不展示广告, 没有事件.
 */
public class DefaultAdListener extends IDJXAdListener {
    private final IDJXAdListener mListener;

    public DefaultAdListener(IDJXAdListener listener) {
        this.mListener = listener;
    }
}
