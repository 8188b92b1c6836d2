// Stand-in for the ByteDance short-drama SDK widget factory: each widget is a fragment with a TextView.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DJXWidgetFactory {

    // 竖屏短剧流; 替身没有内容服务, 请求成功但没有短剧
    public IDJXWidget createDraw(DJXWidgetDrawParams params) {
        final IDJXDrawListener listener = params.getListener();
        final DJXWidgetFragment fragment = DJXWidgetFragment.newInstance("短剧");
        // Runs on every onViewCreated, so a rebuilt view fires both callbacks again, back to back
        // with empty data, whereas in the SDK success follows a real network reply.
        fragment.setOnShown(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Map<String, Object> map = new HashMap<>();
                    listener.onDJXRequestStart(map);
                    listener.onDJXRequestSuccess(new ArrayList<Map<String, Object>>());
                }
            }
        });
        return widget(fragment);
    }

    // 短剧剧场首页; 替身没有内容服务, 请求成功但没有短剧
    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        final IDJXDramaHomeListener listener = params.getListener();
        final DJXWidgetFragment fragment = DJXWidgetFragment.newInstance("短剧剧场");
        fragment.setOnShown(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Map<String, Object> map = new HashMap<>();
                    listener.onDJXRequestStart(map);
                    listener.onDJXRequestSuccess(new ArrayList<Map<String, Object>>());
                }
            }
        });
        return widget(fragment);
    }

    static IDJXWidget widget(final Fragment fragment) {
        return new IDJXWidget() {
            @Override
            public Fragment getFragment() {
                return fragment;
            }
        };
    }
}
