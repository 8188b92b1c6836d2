/*
 * Contract for posting a dynamic entry: the View supplies a picture list plus goods fields, all as
 * Strings, and receives a success or failure message. The Presenter declares pushDynamic.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.CommunitySharingGoodsListBean;

import java.util.List;

public interface PushDynamicContract {
    interface View extends BaseContract.View {
        void pushDynamicFail(String msg);
        void pushDynamicSuccess(String message);
        /**
         * This is the only getter here that does not return a String; it returns a list of bean
         * objects.
         */
        List<CommunitySharingGoodsListBean> getPictureList();
        String getGoodsId();
        String getPlatform();
        String getGoodsName();
        String getCouponAmount();
        String getOriginalPrice();
        String getCouponPrice();
        String getSalesVolume();
        String getCouponShareUrl();
    }

    /**
     * The unqualified View resolves to the nested PushDynamicContract.View by Java scoping.
     */
    interface Presenter extends BaseContract.Presenter<View> {
        void pushDynamic();
    }
}
