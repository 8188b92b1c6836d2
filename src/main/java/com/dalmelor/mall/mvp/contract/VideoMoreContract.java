/*
 * Contract with video gold, action collection and error reporting. The View supplies action, item
 * id, ad id and error text as Strings.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.NullBean;

public interface VideoMoreContract {
    interface View extends BaseContract.View {
        void getVideoGoldSuccess(String videoGold);
        void getVideoGoldFail(String msg);
        void getActionSuccess(NullBean nullBean);
        String getAction();
        String getItemId();
        String getAdId();
        /**
         * getError takes no argument, separate from the message-carrying getListFail and
         * getErrorFail.
         */
        void getError();
        void getListFail(String msg);
        String getErrorMessage();
        void getErrorSuccess(String msg);
        void getErrorFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<VideoMoreContract.View> {
        void getVideoGold();
        void collectAction();
        void errorMessage();
    }
}
