/*
 * Wraps the caller's drama home listener: each of the three overridden callbacks writes a debug
 * log first, then forwards the same arguments to the wrapped listener, skipping the forward when
 * it is null. Callbacks not overridden here are never forwarded.
 */
package com.bytedance.sdk.demo.djx.utils;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

/**
 * 短剧剧场监听: 记录日志后转给调用方的监听, 调用方的监听可以为空.
 */
public class DefaultDramaHomeListener extends IDJXDramaHomeListener {
    private static final String TAG = "DefaultDramaHomeListener";
    private final IDJXDramaHomeListener mListener;

    public DefaultDramaHomeListener(IDJXDramaHomeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onDJXRequestStart(Map<String, Object> map) {
        Log.d(TAG, "onDJXRequestStart: " + map);
        if (mListener != null) {
            mListener.onDJXRequestStart(map);
        }
    }

    @Override
    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
        // Only the item count is logged, 0 for a null list, and a null list is still forwarded
        // unchanged.
        Log.d(TAG, "onDJXRequestSuccess: " + (list == null ? 0 : list.size()));
        if (mListener != null) {
            mListener.onDJXRequestSuccess(list);
        }
    }

    @Override
    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
        Log.d(TAG, "onItemClick: " + (drama == null ? null : drama.id + ", " + drama.title));
        if (mListener != null) {
            mListener.onItemClick(drama, map);
        }
    }
}
