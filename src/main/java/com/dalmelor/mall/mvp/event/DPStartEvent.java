/*
 * Same one-flag success event, but extending the app's own BusEvent from the dramafragment
 * package.
 */
package com.dalmelor.mall.mvp.event;

import com.dalmelor.mall.mvp.ui.dramafragment.BusEvent;

public class DPStartEvent extends BusEvent {

    public boolean isSuccess;

    public DPStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
