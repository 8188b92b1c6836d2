/*
 * Defines the two roles for an order screen. The View exposes query inputs as String getters and
 * receives each outcome through a success or fail callback, and the Presenter declares the request
 * actions. Every fail callback here takes only a message string, while getError takes nothing at
 * all.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.IncomeBean;
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.RedTitleBean;

import java.util.List;

public interface OrderContract {
    interface View extends BaseContract.View {
        void getOrderSuccess(OrderBean orderBean);
        void getOrderFail(String msg);
        /**
         * Dates, page number and filter values all come back as String, so whoever reads them must
         * parse them and check their ranges.
         */
        String getEndDate();
        String getStartDate();
        String getPageNo();
        String getOrderTitle();
        String getPlatform();
        String getPlamter();
        /**
         * The Jd jump result arrives as a bare URL string, while the Pdd result arrives as a
         * PddJumpBean.
         */
        void getJdSuccess(String jumpUrl);
        void getJdFail(String msg);
        void getPddSuccess(PddJumpBean pddJumpBean);
        void getPddFail(String msg);
        void getOrderRedSuccess(OrderRedBean orderRedBean);
        void getOrderRedFail(String msg);
        void getOrderRedTitleSuccess(List<RedTitleBean> titleBean);
        void getOrderRedTitleFail(String msg);
        void getUserIncomeSuccess(IncomeBean incomeBean);
        void getUserIncomeFail(String msg);
        void getDetailsTbSuccess(ProductDetailTb productDetailTb);
        void getDetailstTbFail(String msg);
        void getError();
        void getDetailsOrderJdSuccess(List<DetailsJdBean> productDetailTb);
        void getDetailstOrderJdFail(String msg);
        String getGoodsSign();
        String getMaterialUrl();
        String getCouponUrl();
        String getDivideGrade();
        String getOrderStatus();
        String getIncomeStatus();
    }

    /**
     * Each action takes no arguments and returns void, so none of them hands a result back
     * directly to its caller.
     */
    interface Presenter extends BaseContract.Presenter<OrderContract.View> {
        void userOrder();
        void getJumpUrlJd();
        void getJumpUrlPdd();
        void getJumpUrlTb();
        void getOrderRed();
        void getOrderTitleRed();
        void userIncome();
        void getDetailsTb();
        void getDetailsOrderJd();
    }
}
