/*
 * Pay-password contract: the View supplies phone, code, pay password twice and email, and receives
 * results for pay setup, phone binding login and SMS. The Presenter declares three actions.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.LoginBean;

public interface SetPayContract {
    interface View extends BaseContract.View {
        String getPhone();
        String getCode();
        String getPayPwd();
        String getPayPwdAgain();
        String getEmail();
        void getsetPaySuccess(String payBean);
        void getSetPayFail(String msg);
        /**
         * Both login callbacks take a trailing int, named outo on success and auto on failure.
         */
        void loginCodeSuccess(LoginBean loginBean, int outo);
        void loginCodeFail(String msg, int auto);
        void getSmsSuccess(String msg);
        void getSmsFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<SetPayContract.View> {
        void getPayPwd();
        void bindPhone();
        void getSms();
    }
}
