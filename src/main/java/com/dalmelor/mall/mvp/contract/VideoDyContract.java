/*
 * Contract for a video feed: one video request, video gold, action collection and error reporting.
 * The View supplies action, item id, ad id and error text as Strings.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.NullBean;

public interface VideoDyContract {
    interface View extends BaseContract.View {
        /**
         * The success receives the nested GoldRushVo.GoldRushDto type, not GoldRushVo itself.
         */
        void videoSuccess(GoldRushVo.GoldRushDto goldRushVo);
        void videoFail(String msg);
        void getVideoGoldSuccess(String videoGold);
        void getVideoGoldFail(String msg);
        void getActionSuccess(NullBean nullBean);
        String getAction();
        String getItemId();
        String getAdId();
        /**
         * This takes no message, while getListFail and getErrorFail each take one.
         */
        void getError();
        void getListFail(String msg);
        String getErrorMessage();
        void getErrorSuccess(String msg);
        void getErrorFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<VideoDyContract.View> {
        void getVideo();
        void getVideoGold();
        void collectAction();
        void errorMessage();
    }
}
