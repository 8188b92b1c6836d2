/*
 * Receives the drama SDK's request to open a drama's detail page and only writes a debug log with
 * the drama's id and title; nothing is opened.
 */
package com.bytedance.sdk.demo.djx.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.djx.IDJXRouter;
import com.bytedance.sdk.djx.model.DJXDrama;

/**
 * 自定义路由: 短剧SDK要打开短剧详情时交给这里. 应用没有自己的详情页, 只记录日志.
 */
public class DJXRouterImpl implements IDJXRouter {
    private static final String TAG = "DJXRouterImpl";

    @Override
    public void openDramaDetail(Context context, DJXDrama drama) {
        Log.d(TAG, "openDramaDetail: " + (drama == null ? null : drama.id + ", " + drama.title));
    }
}
