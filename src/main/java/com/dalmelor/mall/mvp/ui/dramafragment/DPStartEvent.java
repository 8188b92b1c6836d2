/*
 * Bus event carrying one flag that says whether a start attempt succeeded.
 */
package com.dalmelor.mall.mvp.ui.dramafragment;

public class DPStartEvent extends BusEvent {

    public boolean isSuccess;

    public DPStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

}
