/*
 * Declares the main screen's requests for user info, the app version, user mode, skins, bar skins,
 * user models and getSheRed, plus error reporting. None of the Presenter requests takes an
 * argument. getModeType and getErrorMessage are the View's only input getters. The failures for
 * user info, app version and skin carry an int code beside the message, while the others carry a
 * message alone.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.AppVersion;
import com.dalmelor.mall.bean.NavigationBarBean;
import com.dalmelor.mall.bean.SkinBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.UserModelBean;

import java.util.List;

public interface MainContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void userInfo();

        void getAppVersion();

        void updateUserMode();

        void getSkin();

        void errorMessage();

        /**
         * Bar-skin results arrive as a list of NavigationBarBean, separate from getSkin's list of
         * SkinBean.
         */
        void barSkin();

        void getUserModel();

        void getSheRed();
    }

    interface View extends BaseContract.View {

        void getUserInfoSuccess(UserInfo userInfo);

        void getUserInfoFail(String msg, int code);

        void geAppVersionSuccess(AppVersion appVersion);

        void getAppVersionFail(String msg, int code);

        String getModeType();

        void getupdateUserModeSuccess(String msg);

        void getupdateUserModeFail(String msg);

        void getSkinSuccess(List<SkinBean> skinBeanList);

        void getSkinFail(String msg, int code);

        /**
         * getError takes no arguments, unlike getErrorSuccess and getErrorFail, which carry a
         * message.
         */
        void getError();

        void getErrorSuccess(String msg);

        void getErrorFail(String msg);

        String getErrorMessage();

        void getbarSkinSuccess(List<NavigationBarBean> navigationBarBeanList);

        void getbarSkinFail(String msg);

        void getUserModelSuccess(List<UserModelBean> modelBeanList);

        void getUserModelFail(String msg);

        void getSheRedSuccess(String msg);

        void getSheRedFail(String msg);
    }
}
