/*
 * Sends an invite code. The View exposes the code through getInviteCode and receives getSuccess or
 * getFail, each with a message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface InviteCodeContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void sendIvviteCode();
    }

    interface View extends BaseContract.View {

        String getInviteCode();

        void getSuccess(String msg);

        void getFail(String msg);
    }
}
