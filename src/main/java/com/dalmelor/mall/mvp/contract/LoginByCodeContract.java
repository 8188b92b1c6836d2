/*
 * Covers sending a code and the logins named Code, EmailByCode, Wx and Dy. Every input is exposed
 * as a String getter on the View. The Code, Wx and Dy logins each report through their own success
 * bean, while loginEmailByCode has no same-named callback.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.DyLoginBean;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.WxLoginBean;

public interface LoginByCodeContract {

    interface Presenter extends BaseContract.Presenter<View> {

        /**
         * isEmail is the only parameter in this Presenter. Results come back on sendCodeSuccess or
         * sendCodeFail.
         */
        void sendCodeLogin(boolean isEmail);

        void loginByCode();

        void loginWx();

        void loginDy();

        void loginEmailByCode();
    }

    interface View extends BaseContract.View {

        String getPhone();

        String getCaptcha();

        void sendCodeSuccess(String result);

        void sendCodeFail(String msg);

        String getUuid();

        String getCode();

        void loginCodeSuccess(LoginBean loginBean);

        void loginCodeFail(String msg);

        void loginWxSuccess(WxLoginBean wxLoginBean);

        void loginWxFail(String msg);

        void loginDySuccess(DyLoginBean dyLoginBean);

        void loginDyFail(String msg);

        void getError();

        String getDyCode();

        String getEmail();

        String getLoginCode();
    }
}
