/*
 * Joins the forgotten-password view and presenter in two steps: sending a code to the phone, then
 * setting a new password from the code, password and repeated password the View supplies.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface ForgetPasswordContract {
    interface View extends BaseContract.View {

        String getPhone();

        /**
         * A message-less error callback, separate from the fail callbacks.
         */
        void getError();

        String getPwd();

        String getPwdAgain();

        String getCode();

        void sendCodeSuccess(String msg);

        void sendCodeFail(String msg);

        void setSuccess(String msg);

        void setFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getCodeForgetPwd();

        void setForgetPwd();

    }
}
