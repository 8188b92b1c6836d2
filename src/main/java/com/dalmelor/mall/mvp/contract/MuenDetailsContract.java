/*
 * Declares a goods-list request and a banner request. The list returns as one MeunGoodsItemTbBean
 * and the banner as a list of AdBean, and getCurrent is the View's only input.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;

import java.util.List;

public interface MuenDetailsContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getGoodsList();

        void getBanner();
    }

    interface View extends BaseContract.View {

        void getGoodsListSuccess(MeunGoodsItemTbBean goodsItemTbBeanList);

        void getGoodsListFail(String msg);

        String getCurrent();

        void getBannerSuccess(List<AdBean> ads_List);

        void getBannertFail(String msg);
    }
}
