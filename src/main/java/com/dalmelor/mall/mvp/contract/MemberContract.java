/*
 * Declares requests for user info, the member list, pay types and the WxPayPre, SetPay and PayZfb
 * payment steps. None of the Presenter requests takes an argument. The View provides getMeallId,
 * getOrderNo and orderType as inputs. getUserInfoFail and getSetPayFail are the failures that also
 * carry an int code.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.Member;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.PayTypeBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;

import java.util.List;

public interface MemberContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void userInfo();

        void getMemberList();

        void getWxPayPre();

        void getPayType();

        void getSetPay();

        void getPayZfb();

        /**
         * This is declared on the Presenter even though it is named like a callback. It is
         * distinct from the View's getPayZfbSuccess(ZfbBean), which shares the name but not the
         * parameters.
         */
        void getPayZfbSuccess();
    }

    interface View extends BaseContract.View {
        String getMeallId();

        void getUserInfoSuccess(UserInfo userInfo);

        void getUserInfoFail(String msg, int code);

        void getMemberListSuccess(List<Member> memberBeanList);

        void getMemberListFail(String msg);

        void getWxPayPreSuccess(WxPayBean wxPayBean);

        void getWxPayPreFail(String msg);

        void getPayTypeSuccess(PayTypeBean payTypeBean);

        void getPayTypeFail(String msg);

        void getSetPaySuccess(PayBean payBean);

        void getSetPayFail(String msg, int code);

        void getPayZfbSuccess(ZfbBean zfbBean);

        void getPayZfbFail(String msg);

        String getOrderNo();

        void getPayZfbResultSuccess(String msg);

        void getPayZfbResultFail(String msg);

        void getError();

        String orderType();

    }
}
