/*
 * Defines the content screen's contract for video settings, video gold, action collection and
 * error reporting. The View supplies an id, an action and an error message. Each Presenter request
 * has its own success and fail callback.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;

public interface ContentAllContract {
    interface View extends BaseContract.View {
        String getId();

        String getAction();

        /**
         * Video settings arrive as a VideoSet, and a collected action returns a NullBean.
         */
        void getVideoSetSuccess(VideoSet result);

        void getVideoSetFail(String msg);

        void getVideoGoldSuccess(String msg);

        void getVideoGoldFail(String msg);

        void getActionSuccess(NullBean result);

        void getActionFail(String msg);

        void getErrorSuccess(String msg);

        void getErrorFail(String msg);

        /**
         * Supplies the text that errorMessage sends; its result comes back through getErrorSuccess
         * or getErrorFail.
         */
        String  getErrorMessage();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getVideoSet();

        void getVideoGold();

        void collectAction();

        void errorMessage();
    }
}
