/*
 * Pairs a View and a Presenter that add nothing to BaseContract's.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface AboutMeContract {
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {
    }
}
