/*
 * Fetches a goods list. The View exposes getCurrent and getElited as Strings, and the single
 * request, getGoodsList, answers with a MeunGoodsItemJdBean or a failure message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;

public interface JdListContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getGoodsList();
    }

    interface View extends BaseContract.View {

        String getCurrent();

        String getElited();

        void getGoodsListSuccess(MeunGoodsItemJdBean goodsItemJdBean);

        void getGoodsListFail(String msg);


    }
}
