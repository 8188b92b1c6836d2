/*
 * Registration contract: the View supplies phone, code, password and name fields and receives
 * outcomes for sending a code and for registering.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface RegisterContract {
    interface View extends BaseContract.View {
        String getPhone();
        String getPhoneCode();
        String getPassword();
        String getNickName();
        String getUserName();
        void registerSuccess();
        void registerFail(String msg);
        void sendCodeSuccess(String phone);
        void sendCodeFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * This is the only action here that takes an argument, a String code, even though the View
         * also exposes getPhoneCode.
         */
        void register(String code);
        void sendCode();
    }
}
