/*
 * login takes no arguments. The View exposes getUserName and getPassword, and the result arrives
 * on loginSuccess with a LoginBean or on loginFail with a message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.LoginBean;

public interface LoginContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void login();
    }

    interface View extends BaseContract.View {

        String getUserName();

        String getPassword();

        void loginSuccess(LoginBean loginBean);

        void loginFail(String msg);
    }
}
