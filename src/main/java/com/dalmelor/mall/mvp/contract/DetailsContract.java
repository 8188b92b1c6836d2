/*
 * Lays out the product detail screen's contract. The View exposes the ids, URLs, codes and
 * collection fields of the current product as string getters, and the Presenter has one request
 * per operation. Each request answers through its own pair of callbacks: detail data per platform
 * (generic, Taobao, JD), JD order details, jump URLs for JD, Pinduoduo and Taobao, Taobao binding
 * and check, integral tasks, action collection and collecting the good.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetail;
import com.dalmelor.mall.bean.ProductDetailJd;
import com.dalmelor.mall.bean.ProductDetailTb;

import java.util.List;

public interface DetailsContract {
    interface View extends BaseContract.View {
        String getId();

        String getUrl();

        String getItemId();

        String getSearchId();

        String getSkuId();

        String getType();

        /**
         * The collection getters describe the product to save: coupon, platform, name, price, SKU,
         * thumbnail URL and sales volume.
         */
        String getCollection_coupon();

        String getCollection_platform();

        String getCollection_goodsName();

        String getCollection_goodsPrice();

        String getCollection_goodsSku();

        String getCollection_goodsThumbnailUrl();

        String getCollection_salesVolume();

        String getGoodsId();

        String getEntry();


        String getEstimatedGold();

        void getColletionGoodSuccess(String msg);

        void getColletionGoodFail(String msg);

        String getGoodsSign();

        String getGoodsActualPrice();

        String getTbCode();

        /**
         * Integral and generic detail failures carry an int code; the other fail callbacks carry
         * only a message.
         */
        void getIntegralSuccess(String msg);

        void getIntegralFail(String msg, int code);

        String getAction();

        void getActionSuccess(NullBean result);

        void getListFail(String msg);

        /**
         * Generic details come as a ProductDetail, Taobao as a ProductDetailTb and JD as a
         * ProductDetailJd. JD order details come as a list of DetailsJdBean.
         */
        void getDetailsSuccess(ProductDetail result);

        void getDetailsOrderJdSuccess(List<DetailsJdBean> result);

        void getDetailstFail(String msg, int code);

        void getDetailstOrderJdFail(String msg);

        void getError();

        void getJdSuccess(String msg);

        void getJdFail(String msg);

        void getTbSuccess(String msg);

        void getTbFail(String msg);

        void getTbChheckSuccess(String msg);

        void getTbChheckFail(String msg);

        void getBindTbkSuccess(String msg);

        void getBindTbkFail(String msg);


        void getDetailsTbSuccess(ProductDetailTb msg);

        void getDetailstTbFail(String msg);


        void getDetailsJdSuccess(ProductDetailJd msg);

        void getDetailstJdFail(String msg);

        /**
         * The Pinduoduo jump result arrives as a PddJumpBean, while the JD and Taobao jump
         * callbacks get a plain string.
         */
        void getPddSuccess(PddJumpBean msg);

        void getPddFail(String msg);

        String getCouponUrl();

        String getMaterialUrl();

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void collectAction();

        void getDetails();

        void getDetailsOrderJd();

        void getDetailsTb();

        void getDetailsJd();

        void getJumpUrlJd();

        void getJumpUrlPdd();

        void getJumpUrlTb();

        void BindTbk();

        void Tbcheck();

        void getIntegralTask();

        void CollectionGood();
    }
}
