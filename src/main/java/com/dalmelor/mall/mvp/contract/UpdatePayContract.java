/*
 * Pay-password change contract: the View supplies old, new and repeated new passwords and receives
 * a message on success or failure.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface UpdatePayContract {
    interface View extends BaseContract.View {
        String getOld();
        String getNew();
        String getNewAgain();
        void getUpdatePaySuccess(String msg);
        void getUpdatePayFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<UpdatePayContract.View> {
        void getUpdatePayPwd();
    }
}
