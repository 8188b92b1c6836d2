// Stand-in for the ByteDance video-feed SDK entry point: the widget factory (no server behind it).
package com.bytedance.sdk.dp;

public class DPSdk {
    private static final DPWidgetFactory sFactory = new DPWidgetFactory();

    public static DPWidgetFactory factory() {
        return sFactory;
    }
}
