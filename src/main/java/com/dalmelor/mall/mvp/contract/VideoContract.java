/*
 * Video contract: video settings, video gold, action collection, active main data and error
 * reporting. The View supplies the ads id, action and error text as Strings and receives each
 * outcome through a success or fail callback.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;

public interface VideoContract {
    interface View extends BaseContract.View {
        void getVideoSetSuccess(VideoSet videoSet);
        void getVideoSetFail(String msg);
        String getAdsId();
        /**
         * Video gold is delivered as a String.
         */
        void getVideoGoldSuccess(String videoGold);
        void getVideoGoldFail(String msg);
        void getActionSuccess(NullBean nullBean);
        void getActionFail(String msg);
        String getAction();
        String getErrorMessage();
        /**
         * Active main data arrives as an ActiveMainBean; only this contract among the video ones
         * declares it.
         */
        void getActiveMainSuccess(ActiveMainBean activeMainBean);
        void getActiveMainFail(String msg);
        void getErrorSuccess(String msg);
        void getErrorFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<VideoContract.View> {
        void getVideoSet();
        void getVideoGold();
        void collectAction();
        void getActiveMain();
        void errorMessage();
    }
}
