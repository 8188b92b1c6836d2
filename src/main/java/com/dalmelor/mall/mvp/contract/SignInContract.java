/*
 * Sign-in contract for a check-in screen. It covers daily sign-in, renewal cards, reminders, the
 * sign pop window, ads, video views, action collection and error reporting. The View exposes its
 * inputs as String getters and receives each outcome through a success or fail callback. The
 * Presenter declares fifteen actions with no arguments.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.FillCheckBean;
import com.dalmelor.mall.bean.FillCheckCardBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignPopBean;
import com.dalmelor.mall.bean.SignRemindBean;
import com.dalmelor.mall.bean.SignSingleBean;

import java.util.List;

public interface SignInContract {
    interface View extends BaseContract.View {
        /**
         * Consecutive days arrive as a String rather than a number.
         */
        void getContinueDaysSuccess(String continueDays);
        void getContinueDaysFail(String msg);
        void getSignSuccess(SignBean signBean);
        /**
         * Only this failure and getSignError below stand apart: this one adds an int code, and
         * getSignError takes a message outside the success and fail pairs.
         */
        void getSignFail(String msg,int code);
        /**
         * Renewal sign and signSuccess both deliver a SignSingleBean, while getSignSuccess
         * delivers a SignBean.
         */
        void getRenewalSignSuccess(SignSingleBean signBean);
        void getRenewalSignFail(String msg);
        void getSignRemindSuccess(List<SignRemindBean> signRemindBean);
        void getSignRemindFail(String msg);
        void getFillCheckSuccess(FillCheckBean cardBean);
        void getFillCheckFail(String msg);
        /**
         * Renewal cards arrive as a list of FillCheckCardBean, whereas fill check returns a single
         * FillCheckBean.
         */
        void getRenewalCardSuccess(List<FillCheckCardBean> cardBean);
        void getRenewalCardFail(String msg);
        void getSignWindowSuccess(SignPopBean signPopBean);
        void getSignWindowFail(String msg);
        void getAdsSuccess(List<AdverBean> adverBeans);
        void getAdsFail(String msg);
        void getClickAdFail(String msg);
        void getClickAdSuccess(String msg);
        void getcollectFail(String msg);
        void getcollectSuccess(NullBean nullBean);
        void getLookVideoSuccess(String msg);
        void getLookVideoFail(String msg);
        void getErrorSuccess(String msg);
        void getErrorFail(String msg);
        void signSuccess(SignSingleBean signSingleBean);
        void signFail(String msg);
        /**
         * The renewal card count is reported as a String message.
         */
        void getRenewalCardNumSuccess(String msg);
        void getRenewalCardNumFail(String msg);
        /**
         * Renewal type, date and days are all Strings, so date formats and day counts are not
         * checked by the type.
         */
        String getRenewalType();
        String getRenewalDate();
        String getDays();
        /**
         * File name and total byte count are Strings as well.
         */
        String getFileName();
        String getToltalByte();
        String getActive();
        String getadNo();
        String getErrorMessage();
        /**
         * It takes no message, unlike getSignError below.
         */
        void getError();
        String getSignSource();
        void getSignError(String msg);
        String getAppName();
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getContinueDays();
        void getSignRemind();
        void getRenewalCard();
        void getRenewalCardNum();
        void getRenewalCardSet();
        void signIn();
        void getRenewalSign();
        void getSignWindow();
        void selectAllAdver();
        void clickAd();
        void collectAction();
        void getLookVideoAdd();
        void errorMessage();
        void getLookVideo();
        void getSignDate();
    }
}
