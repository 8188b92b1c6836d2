// Stand-in for the ByteDance short-drama SDK drama-home widget parameters.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * Only the listener is read back, so the back button and detail config do nothing here, unlike the
 * SDK.
 */
public class DJXWidgetDramaHomeParams {
    private DJXDramaDetailConfig detailConfig;
    private boolean showBackBtn = true;
    private IDJXDramaHomeListener listener;

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        DJXWidgetDramaHomeParams params = new DJXWidgetDramaHomeParams();
        params.detailConfig = detailConfig;
        return params;
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
        return this;
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        this.listener = listener;
        return this;
    }

    public IDJXDramaHomeListener getListener() {
        return listener;
    }
}
