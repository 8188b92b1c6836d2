/*
 * Contract with video settings, gold, action collection and error reporting. Each outcome arrives
 * through a success or fail callback, and the View supplies an id, action and error text as
 * Strings.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;

public interface VideoDyAContract {
    interface View extends BaseContract.View {
        void getVideoSetSuccess(VideoSet videoSet);
        void getVideoSetFail(String msg);
        String getId();
        void getVideoGoldSuccess(String videoGold);
        void getVideoGoldFail(String msg);
        /**
         * The action success carries a NullBean, so it gives no data to read.
         */
        void getActionSuccess(NullBean nullBean);
        void getActionFail(String msg);
        String getAction();
        String getErrorMessage();
        void getErrorSuccess(String msg);
        void getErrorFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<VideoDyAContract.View> {
        void getVideoSet();
        void getVideoGold();
        void collectAction();
        void errorMessage();
    }
}
