/*
 * Links the phone-binding screen to its presenter for three actions: sending a code, phone login
 * with WeChat data and phone login with Douyin data. The View supplies the inputs as string
 * getters (phone, uuid, openid, code, access token, download source and captcha). Each action has
 * its own success and fail callback.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.DyLoginPhoneBean;
import com.dalmelor.mall.bean.WxLoginPhoneBean;

public interface BindPhoneContract {
    interface View extends BaseContract.View {

        String getPhone();

        String getUuid();

        String getOpenid();

        String getCode();

        String getAccessToken();

        String getDownSource();

        String getCaptcha();

        /**
         * getError carries no message, unlike the fail callbacks, which each pass one.
         */
        void getError();

        void sendCodeSuccess(String msg);

        void sendCodeFail(String msg);

        void loginWxPhoneSuccess(WxLoginPhoneBean data);

        void loginWxPhoneFail(String msg);

        void loginDyPhoneSuccess(DyLoginPhoneBean data);

        void loginDyPhoneFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void sendCodeLogin();

        void loginWxPhone();

        void loginDyPhone();

    }
}
