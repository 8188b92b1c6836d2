/*
 * Joins the Alipay-binding view and presenter. getZfb returns its data as a ZfbInfo, while getSms
 * and bindZfb report plain messages. The View supplies the code, account and name.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.ZfbInfo;

public interface BindZfbContract {
    interface View extends BaseContract.View {

        void getZfbSuccess(ZfbInfo msg);

        void getZfbFail(String msg);

        String getCode();

        String  getAccount();

        String  getName();

        void getError();

        void getSmsSuccess(String msg);

        void getSmsFail(String msg);

        void bindZfbSuccess(String msg);

        void bindZfbFail(String msg);


    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getZfb();
        void getSms();
        void bindZfb();


    }
}
