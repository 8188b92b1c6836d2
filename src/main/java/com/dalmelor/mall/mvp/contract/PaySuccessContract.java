/*
 * User-info contract for a payment-success screen: one userInfo action, with a UserInfo on success
 * or a message and int code on failure.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.UserInfo;

public interface PaySuccessContract {
    interface View extends BaseContract.View {
        void getUserInfoSuccess(UserInfo userInfo);
        void getUserInfoFail(String msg, int code);
    }

    interface Presenter extends BaseContract.Presenter<PaySuccessContract.View> {
        void userInfo();
    }
}
