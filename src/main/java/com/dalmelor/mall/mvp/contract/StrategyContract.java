/*
 * Contract for a strategy or home screen with eight requests. They cover sign data, strategy list,
 * user info, hot news, notifications, the sign week, goods collection and today's data. Each
 * request has a success callback with a typed bean or list and a fail callback with a message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.AppNotification;
import com.dalmelor.mall.bean.HotNewsListBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignWeekListBean;
import com.dalmelor.mall.bean.StrategyBean;
import com.dalmelor.mall.bean.TodayUserInfo;
import com.dalmelor.mall.bean.UserGoodsCollection;
import com.dalmelor.mall.bean.UserInfo;

import java.util.List;

public interface StrategyContract {
    interface View extends BaseContract.View {
        void getSignSuccess(SignBean signBean);
        /**
         * Sign and user-info failures carry an int code, while the other failures carry only a
         * message.
         */
        void getSignFail(String msg,int code);
        void getStrategySuccess(List<StrategyBean> strategyBean);
        void getStrategyFail(String msg);
        void getUserInfoSuccess(UserInfo userInfo);
        void getUserInfoFail(String msg,int code);
        void getHotNewsSuccess(HotNewsListBean hotNewsListBean);
        void getHotNewsFail(String msg);
        /**
         * Notifications and goods collection arrive as lists, and the week and today data arrive
         * as single beans.
         */
        void getAppNotificationSuccess(List<AppNotification> appNotification);
        void getAppNotificationFail(String msg);
        void getSignWeekSuccess(SignWeekListBean signWeekListBean);
        void getSignWeekFail(String msg);
        void getUserGoodsCollectionSuccess(List<UserGoodsCollection> collectionList);
        void getUserGoodsCollectionFail(String msg);
        void getTodayDateSuccess(TodayUserInfo today);
        void getTodayDateFail(String msg);
    }

    /**
     * The Presenter's action names do not match the callback names one to one, for example
     * getUserCon and getTodayDate.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void getSignDate();
        void getStrategy();
        void userInfo();
        void getHotNews();
        void getAppNotification();
        void getSignWeekDate();
        void getUserCon();
        void getTodayDate();
    }
}
