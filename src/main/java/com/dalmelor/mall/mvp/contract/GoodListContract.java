/*
 * Joins the goods search view and presenter. The View supplies the keyword plus paging and filter
 * values (tag id, page, size, hot flag, option id, sort type). Search results come as a
 * GoodsInfoBean and tags as a list of GoodsTagBean.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.GoodsTagBean;

import java.util.List;

public interface GoodListContract {
    interface View extends BaseContract.View {

        void getError();

        String getKeyword();

        /**
         * These getters return boxed Integer, so an implementation can return null to leave a
         * value unset.
         */
        Integer getActivityTagId();

        Integer getCurrent();

        Integer getSize();

        Integer getIsHot();

        Integer getOptId();

        Integer getSortType();

        void getGoodsSearchSuccess(GoodsInfoBean msg);

        void getGoodsSearchFail(String msg);

        void getGoodsTagSuccess(List<GoodsTagBean> msg);

        void getGoodsTagFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getGoodsSearch();

        void getGoodsTag();

    }
}
