/*
 * Declares fourteen argument-less requests covering user info, earnings, draws, amounts, member
 * info and expiry, center images, background colors and several Red-named checks. getPlamter is
 * the View's only input getter. Every success callback has a matching fail callback, and
 * getUserInfoFail is the only one that adds an int code to the message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.CenterImageBean;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.MemberOpenBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.MyMemberInfo;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.UserDraw;
import com.dalmelor.mall.bean.UserEarnings;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.WithSwithBean;

import java.util.List;

public interface MyContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void userInfo();

        /**
         * Answers through getWithSuccess with a WithSwithBean, not through a callback named after
         * Swith.
         */
        void getSwith();

        void userEarnings();

        void userDraw();

        /**
         * getAmount, getReadInfo, getTaskRed and getJiangRed report plain strings on success,
         * while the other requests deliver beans or lists.
         */
        void getAmount();

        void getReadInfo();

        void getTaskRed();

        void getEarnRed();

        void getOrderRed();

        void getMyMemberInfo();

        /**
         * Its success callback receives a MemberOpenBean, which is a different type from the
         * MyMemberInfo that getMyMemberInfo delivers.
         */
        void getMyMemberExpired();

        void getJiangRed();

        void getCenterImage();

        void getMyBgColor();
    }

    interface View extends BaseContract.View {

        void getUserInfoSuccess(UserInfo userInfo);

        void getUserInfoFail(String msg, int code);

        void getWithSuccess(WithSwithBean SwithBean);

        void getWithFail(String msg);

        void getUserEarningsSuccess(UserEarnings userEarnings);

        void getUserEarningsFail(String msg);

        void getUserDrawSuccess(UserDraw userDraw);

        void getUserDrawFail(String msg);

        void getAmountSuccess(String msg);

        void getAmountFail(String msg);

        String getPlamter();

        void getReadInfoSuccess(String msg);

        void getReadInfoFail(String msg);

        void getTaskRedSuccess(String msg);

        void getTaskRedFail(String msg);

        void getEarnRedSuccess(EarnRedBean earnRedBean);

        void getEarnRedFail(String msg);

        void getOrderRedSuccess(OrderRedBean orderRedBean);

        void getOrderRedFail(String msg);

        void getMyMemberInfoSuccess(MyMemberInfo myMemberInfo);

        void getMyMemberInfoFail(String msg);

        void getJiangRedSuccess(String msg);

        void getJiangRedFail(String msg);

        void getMyMemberExpiredSuccess(MemberOpenBean memberOpenBean);

        void getMyMemberExpiredFail(String msg);

        void getCenterImageSuccess(List<CenterImageBean> centerImageBeanList);

        void getCenterImageFail(String msg);

        void getMyBgColorSuccess(List<MyColorBean> myColorBeanList);

        void getMyBgColorFail(String msg);
    }
}
