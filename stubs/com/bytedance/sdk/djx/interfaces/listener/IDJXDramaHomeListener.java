// Stand-in for the ByteDance short-drama SDK drama-home listener: content request and item clicks.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaHomeListener {

    public void onDJXRequestStart(Map<String, Object> map) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onItemClick(DJXDrama drama, Map<String, Object> map) {
    }
}
