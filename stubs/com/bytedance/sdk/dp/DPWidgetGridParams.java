// Stand-in for the ByteDance video-feed SDK grid widget parameters.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    private IDPGridListener listener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }

    public IDPGridListener getListener() {
        return listener;
    }
}
