/*
 * Pairs a goods-detail View with a Presenter bound to it through BaseContract.Presenter<View>.
 * None of the seven Presenter requests takes an argument, so the only inputs the contract provides
 * are the View's String getters, such as getItemId, getCouponUrl and the Collection_ fields. Each
 * request has a success and a fail callback on the View, and the fail side carries only a message
 * string.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetailTb;

import java.util.List;

public interface GoodsContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getDetailsOrderJd();

        void getDetailsTb();

        void getJumpUrlJd();

        void getJumpUrlPdd();

        void getDyamicList();

        void getPraise();

        void CollectionGood();
    }

    interface View extends BaseContract.View {

        String getItemId();

        /**
         * The Collection_ getters, including price, sales volume and coupon, are typed as String
         * here rather than as numbers.
         */
        String getCollection_platform();

        String getCollection_goodsSku();

        String getCollection_goodsName();

        String getCollection_goodsPrice();

        String getCollection_salesVolume();

        String getCollection_coupon();

        String getCollection_goodsThumbnailUrl();

        void getDetailsTbSuccess(ProductDetailTb productDetailTbGrand);

        void getDetailstTbFail(String msg);

        void getDetailsOrderJdSuccess(List<DetailsJdBean> detailsJdBeanList);

        void getDetailstOrderJdFail(String msg);

        /**
         * The two jump callbacks differ in type: getJdSuccess receives a plain String, while
         * getPddSuccess receives a PddJumpBean.
         */
        void getJdSuccess(String jumpBean);

        void getJdFail(String msg);

        String getCouponUrl();

        void getPddSuccess(PddJumpBean jumpBean);

        void getPddFail(String msg);

        String getMaterialUrl();

        String getGoodsActualPrice();

        String getCurrent();

        void getDyamicListSuccess(DynamicListBean dynamicListBean);

        void getDyamicListFail(String msg);

        void getPraiseSuccess(String msg);

        void getPraiseFail(String msg);

        String getEstimatedGold();

        void getColletionGoodSuccess(String msg);

        void getColletionGoodFail(String msg);
    }
}
