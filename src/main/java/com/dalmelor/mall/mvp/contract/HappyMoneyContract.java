/*
 * Declares the requests for the screen that handles gold, video gold, the rush list, sign
 * reminders, ad clicks, error reports and collect actions, along with the View callbacks that
 * answer them. None of the seven Presenter requests takes an argument. The only inputs the
 * contract offers are View getters such as getRemindType, getGameNum, getAction and getItemId.
 * Failures mostly arrive as a message string.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.SignRemindBean;

import java.util.List;

public interface HappyMoneyContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getVideoGold();

        void getGold();

        void getRushList();

        void getSignRemind();

        void clickAd();

        void errorMessage();

        void collectAction();
    }

    interface View extends BaseContract.View {

        String getRemindType();

        String getGameNum();

        String getAppName();

        String getFileName();

        String getId();

        String getToltalByte();

        void getGoldSuccess(GetGoldVideo goldVideo);

        void getGoldFail(String msg);

        /**
         * getError takes no arguments, unlike getErrorSuccess and getErrorFail, which carry a
         * message.
         */
        void getError();

        void getErrorSuccess(String msg);

        void getErrorFail(String msg);

        void getVideoGoldSuccess(String msg);

        void getVideoGoldFail(String msg);

        void getSignRemindFail(String msg);

        void getSignRemindSuccess(List<SignRemindBean> signRemindBeanList);

        void getContinueDaysSuccess(String msg);

        void getContinueDaysFail(String msg);

        void RushListSuccess(List<GoldRushVo> goldRushVoList);

        /**
         * RushListFail is the only failure callback in this View that receives an int code as well
         * as the message.
         */
        void RushListFail(String msg, int code);

        String getAction();

        String getItemId();

        String getErrorMessage();

        void getcollectActionSuccess(NullBean nullBean);

        void getcollectActionFail(String msg);
    }
}
