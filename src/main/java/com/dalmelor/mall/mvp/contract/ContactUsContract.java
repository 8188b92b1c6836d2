/*
 * Carries a contact or feedback submission: the View supplies phone, name and options text, and
 * sendOptions reports the outcome.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface ContactUsContract {
    interface View extends BaseContract.View {

        String getPhone();
        String getName();
        String getOptions();

        void sendOptionsSuccess(String msg);

        /**
         * The failure callback also carries an int code, so the view can react to the kind of
         * failure and not only show its message.
         */
        void sendOptionsFail(String msg, int code);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void sendOptions();

    }
}
