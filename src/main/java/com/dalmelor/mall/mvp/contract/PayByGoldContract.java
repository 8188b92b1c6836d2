/*
 * Pay-with-gold contract: the View exposes order, member, source, entry and password values as
 * Strings and gets a success message or a failure message with an int code, and the Presenter
 * declares payGold.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface PayByGoldContract {
    interface View extends BaseContract.View {
        String getOrderSource();
        String getMemberId();
        String getSource();
        String getEntry();
        String getPassWord();
        void payGoldSuccess(String msg);
        void payGoldFail(String msg,int code);
    }

    interface Presenter extends BaseContract.Presenter<PayByGoldContract.View> {
        void payGold();
    }
}
