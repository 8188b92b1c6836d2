/*
 * Declares the requests for a screen that mixes gold rewards, ad clicks and error reports with
 * order creation and payment. None of the ten Presenter requests takes an argument. The View
 * exposes inputs such as getAddrId, getSkuId, getAmount, getUserCouponsId and getOrderNo, all as
 * Strings. Results return through success and fail callbacks, and getUpdateYueFail and
 * getIntegralFail are the failures that also carry an int code.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;

public interface ImageContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getVideoGold();

        void getGold();

        void clickAd();

        void errorMessage();

        void CreateOrderSelf();

        void UpdateYue();

        void collectAction();

        void CreateOrderSelfZfb();

        void getIntegralTask();

        /**
         * Although it has a Success suffix, this is a request on the Presenter, not a View
         * callback.
         */
        void getPayZfbSuccess();
    }

    interface View extends BaseContract.View {

        String getFileName();

        String getToltalByte();

        String getGameNum();

        String getId();

        String getAppName();

        void getGoldSuccess(GetGoldVideo goldVideo);

        void getGoldFail(String msg);

        void getError();

        void getErrorSuccess(String msg);

        void getErrorFail(String msg);

        void getVideoGoldSuccess(String msg);

        void getVideoGoldFail(String msg);

        String getItemId();

        String getErrorMessage();

        /**
         * getActionSuccess has no matching fail callback in this View.
         */
        void getActionSuccess(NullBean nullBean);

        /**
         * The two order paths produce different beans: WxPayBean here, and ZfbBean in
         * getCreateOrderZfbSuccess.
         */
        void getCreateOrderSuccess(WxPayBean wxPayBean);

        void getCreateOrderFail(String msg);

        void getUpdateYueSuccess(String msg);

        void getUpdateYueFail(String msg, int code);

        String getAddrId();

        String getSkuId();

        String getStep();

        String getAmount();

        String getUserCouponsId();

        String getArticlesId();

        void getListFail(String msg);

        void getIntegralSuccess(String msg);

        void getIntegralFail(String msg, int code);

        void getCreateOrderZfbSuccess(ZfbBean zfbBean);

        void getCreateOrderZfbFail(String msg);

        String getOrderNo();

        void getPayZfbResultSuccess(String msg);

        void getPayZfbResultFail(String msg);

        void getContinueDaysSuccess(String msg);

        void getContinueDaysFail(String msg);

        String getGoldId();

        String getAction();
    }
}
