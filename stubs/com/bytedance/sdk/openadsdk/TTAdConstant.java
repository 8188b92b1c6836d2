// Stand-in for the ByteDance ad SDK constants used by the app.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    // 竖屏
    public static final int VERTICAL = 1;
    // 下载类广告
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
