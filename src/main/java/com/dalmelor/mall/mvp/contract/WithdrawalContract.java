/*
 * Declares the view and presenter interfaces for a withdrawal screen. The view hands inputs to the
 * presenter as strings through its getters, such as gold amount, type, action, id, error text,
 * total bytes and file name. It receives each outcome through a success callback and a matching
 * fail callback. The presenter exposes twelve request methods that take no arguments, so every
 * input must already be available from the view when one is called.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.WithItemBean;
import com.dalmelor.mall.bean.WithdrawalGoldBean;
import com.dalmelor.mall.bean.WithdrawalResultBean;
import com.dalmelor.mall.bean.WxInfo;
import com.dalmelor.mall.bean.ZfbInfo;

import java.util.List;

public interface WithdrawalContract {

    //View
    interface View extends BaseContract.View {

        /**
         * String getters feeding request parameters; each returns text, so numeric values such as
         * gold amounts travel as strings.
         */
        String getAppName();

        String getGoldAmount();

        String getDoubleGold();

        String getType();

        String getAction();

        String getWithdrawType();

        String getId();

        String getErrorMessage();

        String getToltalByte();

        String getFileName();

        void getZfbSuccess(ZfbInfo result);
        void getZfbFail(String msg);
        void getWxSuccess(WxInfo result);
        void getWxFail(String msg);
        void getContinueDaysSuccess(String result);
        void getContinueDaysFail(String msg);
        /**
         * These two withdrawal fail callbacks are the only ones here that receive the response
         * code along with the message, so the view can react to specific codes.
         */
        void getWithSuccess(WithdrawalResultBean result);
        void getWithFail(String msg, int code);
        void getWithWxSuccess(WithdrawalResultBean result);
        void getWithWxFail(String msg, int code);
        void getErrorSuccess(String result);
        void getErrorFail(String msg);
        void getDoubleGoldSuccess(String result);
        void getDoubleGoldiFail(String msg);
        void getDoubleForgetSuccess(String result);
        void getDoubleForgetiFail(String msg);
        void getdoubleTiSuccess(String result);
        void getdoubleTiFail(String msg);
        /**
         * Takes no argument and is separate from the per-request fail callbacks, which carry a
         * message.
         */
        void getError();
        void getwithListSuccess(List<WithItemBean> result);
        void getwithListFail(String msg);
        void getListFail(String msg);
        void getActionSuccess(NullBean result);

        /**
         * Gold data arrives as a WithdrawalGoldBean, while most other success callbacks here
         * receive a plain string or list.
         */
        void getUserGodSuccess(WithdrawalGoldBean result);
        void getUserGodFail(String msg);
    }

    //Presenter
    interface Presenter extends BaseContract.Presenter<WithdrawalContract.View> {
        void withList();
        void getZfb();
        void getWx();
        void getWithWx();
        void getWith();
        void errorMessage();
        void doubleGold();
        void doubleForget();
        void doubleTi();
        void collectAction();
        void clickAd();
        void getUserGod();
    }
}
