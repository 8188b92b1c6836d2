/*
 * Loads a page of goods for a material: the View supplies the material and current page values,
 * and the results come back as a MeunGoodsItemTbBean.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;

public interface DetailsSpeciesContract {
    interface View extends BaseContract.View {
        String getMetraial();

        String getCurrent();

        void getGoodsListSuccess(MeunGoodsItemTbBean msg);

        void getGoodsListFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getGoodsList();

    }
}
