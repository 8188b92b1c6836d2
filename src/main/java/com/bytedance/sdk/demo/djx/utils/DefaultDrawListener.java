/*
 * Wraps the caller's draw listener: the request start and success callbacks write a debug log,
 * then pass the same arguments on when the wrapped listener is not null.
 */
package com.bytedance.sdk.demo.djx.utils;

import android.util.Log;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;

import java.util.List;
import java.util.Map;

/**
 * 竖屏短剧流监听: 记录日志后转给调用方的监听, 调用方的监听可以为空.
 */
public class DefaultDrawListener extends IDJXDrawListener {
    private static final String TAG = "DefaultDrawListener";
    private final IDJXDrawListener mListener;

    public DefaultDrawListener(IDJXDrawListener listener) {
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
        // A null list logs as a count of 0 instead of failing, and is still forwarded as null.
        Log.d(TAG, "onDJXRequestSuccess: " + (list == null ? 0 : list.size()));
        if (mListener != null) {
            mListener.onDJXRequestSuccess(list);
        }
    }
}
