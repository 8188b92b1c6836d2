// Stand-in for the ByteDance video-feed SDK widget factory: each widget is a fragment with a TextView.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DPWidgetFactory {

    // 沉浸式小视频; 替身没有内容服务, 请求成功但没有视频
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        final IDPDrawListener listener = params.getListener();
        final DPWidgetFragment fragment = DPWidgetFragment.newInstance("小视频");
        // Runs on every onViewCreated until destroy clears it, so a rebuilt view repeats both
        // callbacks back to back, whereas in the SDK success follows a network reply.
        fragment.setOnShown(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDPRequestStart(new HashMap<String, Object>());
                    listener.onDPRequestSuccess(new ArrayList<Map<String, Object>>());
                }
            }
        });
        return widget(fragment);
    }

    // 宫格视频; 替身没有内容服务, 请求成功但没有视频
    public IDPWidget createGrid(DPWidgetGridParams params) {
        final IDPGridListener listener = params.getListener();
        final DPWidgetFragment fragment = DPWidgetFragment.newInstance("视频");
        fragment.setOnShown(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDPRequestStart(new HashMap<String, Object>());
                    listener.onDPRequestSuccess(new ArrayList<Map<String, Object>>());
                }
            }
        });
        return widget(fragment);
    }

    private static IDPWidget widget(final DPWidgetFragment fragment) {
        return new IDPWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }

            // 不再通知宿主
            @Override
            public void destroy() {
                fragment.setOnShown(null);
            }
        };
    }
}
