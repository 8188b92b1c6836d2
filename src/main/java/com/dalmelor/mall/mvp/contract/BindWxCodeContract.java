/*
 * Joins the WeChat-binding view and presenter. The View supplies an SMS code and a code and has
 * success and fail callbacks for fetching the SMS and for binding.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface BindWxCodeContract {
    interface View extends BaseContract.View {

        String getSmsCode();

        String getCode();

        void getError();

        void getSmsSuccess(String msg);

        void getSmsFail(String msg);

        void bindWxSuccess(String msg);

        void bindWxFail(String msg);


    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getSms();
        void bindWx();


    }
}
