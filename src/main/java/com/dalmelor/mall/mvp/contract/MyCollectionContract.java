/*
 * Declares getGoodsList, which answers with a CollectionBean, and disCollection, which answers
 * with a message. The View exposes getCurrent and getId as Strings, plus an argument-less
 * getError.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.CollectionBean;

public interface MyCollectionContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getGoodsList();

        void disCollection();

    }

    interface View extends BaseContract.View {

        void getGoodsListSuccess(CollectionBean collectionBean);

        void getGoodsListFail(String msg);

        String getCurrent();

        String getId();

        void getDisCollectionSuccess(String msg);

        void getDisCollectionFail(String msg);

        void getError();

    }
}
