/*
 * Product-details contract covering three requests: a pay setup, an integral task and a
 * WeChat-style prepay. The View supplies meal id, entry, source and type as Strings and receives
 * each outcome through a success or fail callback.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.WxPayBean;

public interface ProductDetailsContract {
    interface View extends BaseContract.View {
        String getMeallId();
        void getetPaySuccess(PayBean payBean);
        void getSetPayFail(String msg, int code);
        String getEntry();
        String getSource();
        String getType();
        /**
         * The point number is delivered as a String, not a numeric type.
         */
        void getIntegralSuccess(String pointNo);
        void getIntegralFail(String msg, int code);
        void getWxPayPreSuccess(WxPayBean wxPayBean);
        /**
         * Unlike the other two fail callbacks here, this one carries no int code.
         */
        void getWxPayPreFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<ProductDetailsContract.View> {
        void getSetPay();
        void getIntegralTask();
        void getWxPayPre();
    }
}
