/*
 * Bus event holding a single success flag, built on the imported djx bus library's BusEvent.
 */
package com.dalmelor.mall.mvp.event;

import com.bytedance.sdk.djx.utils.bus.BusEvent;

public class DJXStartEvent extends BusEvent {

    public boolean isSuccess;

    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
