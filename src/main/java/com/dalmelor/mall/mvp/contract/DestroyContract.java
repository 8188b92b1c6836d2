/*
 * Joins the account-deletion view and presenter. The View supplies phone, SMS code, type and
 * reason, and the sendCode and destroyUser steps each have success and fail callbacks.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface DestroyContract {
    interface View extends BaseContract.View {
        String getPhone();
        String getSmsCode();
        String getType();
        String getReason();

        void sendCodeSuccess(String msg);

        void sendCodeFail(String msg);

        /**
         * A message-less error callback, separate from the two fail callbacks.
         */
        void getError();

        void destroyUserSuccess(String msg);

        void destroyUserFail(String msg);


    }

    interface Presenter extends BaseContract.Presenter<View> {

        void sendCode();
        void destroyUser();

    }
}
