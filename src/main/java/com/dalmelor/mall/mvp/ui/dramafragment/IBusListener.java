/*
 * Callback contract for objects that receive BusEvent instances through onBusEvent.
 */
package com.dalmelor.mall.mvp.ui.dramafragment;

public interface IBusListener {
    void onBusEvent(BusEvent event);
}
