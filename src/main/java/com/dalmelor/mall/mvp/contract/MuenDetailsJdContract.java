/*
 * Declares the goods-list, banner and seckill-list requests. Both goods lists return a
 * MeunGoodsItemJdBean, each through its own callbacks, and banners return as a list of AdBean. The
 * View exposes getCurrent and getElited as Strings.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;

import java.util.List;

public interface MuenDetailsJdContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getGoodsList();

        void getBanner();

        void getGoodsSeckillList();
    }

    interface View extends BaseContract.View {

        void getGoodsListSuccess(MeunGoodsItemJdBean goodsItemJdBeanList);

        void getGoodsListFail(String msg);

        String getCurrent();
        String getElited();

        void getBannerSuccess(List<AdBean> ads_List);

        void getBannertFail(String msg);

        void getGoodsSeckillListSuccess(MeunGoodsItemJdBean goodsItemJdBeanList);

        void getGoodsSeckillListFail(String msg);
    }
}
