/*
 * One argument-less request, getInvite, with a single String getter, getInviteCode, and a success
 * and fail pair that both carry messages.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface InviteContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getInvite();
    }

    interface View extends BaseContract.View {

        String getInviteCode();

        void getInviteSuccess(String msg);

        void getInviteFail(String msg);
    }
}
