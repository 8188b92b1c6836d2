/*
 * Order search contract: the View supplies page, title and platform as Strings and receives an
 * OrderBean or a message. The Presenter declares userOrder.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.OrderBean;

public interface SearchOrderContract {
    interface View extends BaseContract.View {
        void getOrderSuccess(OrderBean orderBean);
        void getOrderFail(String msg);
        String getPageNo();
        String getOrderTitle();
        String getPlatform();
    }

    interface Presenter extends BaseContract.Presenter<SearchOrderContract.View> {
        void userOrder();
    }
}
