/*
 * Has the same members as GamesContract: an ad number and an active value go in, and a NullBean or
 * a failure message comes back from collectAction.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.NullBean;

public interface GamesMoreContract {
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
