/*
 * An empty View and a Presenter typed to it, which add nothing beyond BaseContract.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface PayContract {
    interface View extends BaseContract.View {
    }

    interface Presenter extends BaseContract.Presenter<PayContract.View> {
    }
}
