/*
 * Reports a game action to the presenter: the View supplies an ad number and an active value, and
 * collectAction answers with a NullBean or a failure message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.NullBean;

public interface GameContract {
    interface View extends BaseContract.View {
        String getadNo();

        String getActive();

        void getcollectSuccess(NullBean msg);

        void  getcollectFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void collectAction();
    }
}
