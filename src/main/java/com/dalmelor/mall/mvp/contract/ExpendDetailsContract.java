/*
 * Fetches one spending record by the id the View supplies and returns it as a SpendDetailBean or a
 * failure message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.SpendDetailBean;

public interface ExpendDetailsContract {
    interface View extends BaseContract.View {

        String getSpendId();

        void getSpendDetailSuccess(SpendDetailBean msg);

        void getSpendDetailFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getSpendDetail();

    }
}
