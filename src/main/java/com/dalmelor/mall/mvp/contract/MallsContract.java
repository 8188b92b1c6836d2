/*
 * getMalls answers with a MallBean and getMallGoods with a GoodsInfoBean. The View's getCurrent
 * and getSize supply their values as Strings, and both failures carry only a message.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.MallBean;

public interface MallsContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getMalls();

        void getMallGoods();
    }

    interface View extends BaseContract.View {

        void getMallsSuccess(MallBean mallBean);

        void getMallsFail(String msg);

        String getCurrent();

        String getSize();

        void getMallGoodsSuccess(GoodsInfoBean goodsInfoBean);

        void getMallGoodsFail(String msg);
    }
}
