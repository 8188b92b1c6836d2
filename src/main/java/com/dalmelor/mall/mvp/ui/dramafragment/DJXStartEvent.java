/*
 * Bus event carrying one flag that says whether a start attempt succeeded.
 */
package com.dalmelor.mall.mvp.ui.dramafragment;

public class DJXStartEvent extends BusEvent {
    public boolean isSuccess;
    public DJXStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
