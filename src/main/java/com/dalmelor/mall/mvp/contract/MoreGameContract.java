/*
 * Empty Presenter and View types that do nothing beyond binding to each other through
 * BaseContract.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface MoreGameContract {

    interface Presenter extends BaseContract.Presenter<View> {

    }

    interface View extends BaseContract.View {


    }
}
