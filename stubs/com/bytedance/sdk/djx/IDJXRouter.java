// Stand-in for the ByteDance short-drama SDK router: the host opens a drama's detail page its own way.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;

public interface IDJXRouter {
    void openDramaDetail(Context context, DJXDrama drama);
}
