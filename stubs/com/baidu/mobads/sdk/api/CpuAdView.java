// Stand-in for Baidu's content feed view (CpuAdView): a plain empty FrameLayout; no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class CpuAdView extends FrameLayout {
    public CpuAdView(Context context) {
        super(context);
    }
}
