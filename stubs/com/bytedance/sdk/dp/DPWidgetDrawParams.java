// Stand-in for the ByteDance video-feed SDK draw (full-screen feed) widget parameters.
package com.bytedance.sdk.dp;

import android.view.View;

/**
 * Only the listener is read back, so ad ids, offset, close hiding and ad listener do nothing, and
 * closeListener never fires, unlike the SDK.
 */
public class DPWidgetDrawParams {
    private String liveAdCodeId;
    private String liveNativeAdCodeId;
    private int adOffset;
    private boolean hideClose;
    private View.OnClickListener closeListener;
    private IDPDrawListener listener;
    private IDPAdListener adListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams liveAdCodeId(String liveAdCodeId) {
        this.liveAdCodeId = liveAdCodeId;
        return this;
    }

    public DPWidgetDrawParams liveNativeAdCodeId(String liveNativeAdCodeId) {
        this.liveNativeAdCodeId = liveNativeAdCodeId;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetDrawParams adListener(IDPAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DPWidgetDrawParams adOffset(int adOffset) {
        this.adOffset = adOffset;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hideClose, View.OnClickListener closeListener) {
        this.hideClose = hideClose;
        this.closeListener = closeListener;
        return this;
    }

    public IDPDrawListener getListener() {
        return listener;
    }
}
