// Stand-in for the ByteDance ad SDK manager: hands out ad loaders; asks for no permission.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // 替身不读设备信息, 无需申请权限
    public void requestPermissionIfNecessary(Context context) {
    }
}
