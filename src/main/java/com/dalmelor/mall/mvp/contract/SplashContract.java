/*
 * Splash-screen contract: it asks for user mode and app mode, collects an action and loads ads.
 * The View supplies id, client and action as Strings, and the Presenter declares four actions.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.AppModeBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.UserModeBean;

import java.util.List;

public interface SplashContract {
    interface View extends BaseContract.View {
        void getModeByUserSuccess(UserModeBean userModeBean);
        /**
         * The action outcome carries only a NullBean.
         */
        void getActionSuccess(NullBean nullBean);
        void getModeByAppSuccess(List<AppModeBean> appModeBean);
        void getModeByUserFail(String msg);
        /**
         * This is the only failure here with an int code.
         */
        void getLoginFail(String msg, int code);
        void getModeByAppFail(String msg);
        void getAdsSuccess(List<AdverBean> adverBeans);
        void getAdsFail(String msg);
        String getId();
        String getClient();
        String getAction();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getModeByUser();
        void collectAction();
        void getModeByApp();
        void selectAllAdver();
    }
}
