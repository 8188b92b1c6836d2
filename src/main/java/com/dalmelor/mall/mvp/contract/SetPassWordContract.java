/*
 * Password reset contract: the View supplies phone, code and the password twice, and it receives
 * outcomes for the SMS code request and the update.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;

public interface SetPassWordContract {
    interface View extends BaseContract.View {
        String getPhone();
        String getCode();
        String getPassword();
        /**
         * The password is entered twice, and any check that both entries match lives outside these
         * interfaces.
         */
        String getPasswordAgain();
        void getSmsSuccess(String msg);
        void getSmsFail(String msg);
        void updateSuccess(String msg);
        void updateFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<SetPassWordContract.View> {
        void getCodeSetPwd();
        void updatePwd();
    }
}
