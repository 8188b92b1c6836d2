/*
 * Settings contract with three actions. The View gets a UserInfo and a PayBean on success, each
 * failure carrying a message and int code, and logout reports message strings.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.UserInfo;

public interface SetContract {
    interface View extends BaseContract.View {
        void getUserInfoSuccess(UserInfo userBean);
        void getUserInfoFail(String msg, int code);

        void getSetPaySuccess(PayBean payBean);
        void getSetPayFail(String msg, int code);
        void logoutSuccess(String msg);
        /**
         * The logout failure carries no int code, unlike the other two failures here.
         */
        void logoutFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<SetContract.View> {
        void userInfo();
        void getSetPay();
        void logout();
    }
}
