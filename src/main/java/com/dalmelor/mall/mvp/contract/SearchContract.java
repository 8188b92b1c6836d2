/*
 * Goods-search contract across Tb, Pdd and Jd sources, plus history and hot search terms. The View
 * exposes the keyword, sort fields, page and coupon flags, and it receives a bean per source or a
 * List of String for terms. The Presenter declares six actions with no arguments.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.bean.MeunGoodsPddBean;
import com.dalmelor.mall.bean.SearchGoodsItemTbBean;

import java.util.List;

public interface SearchContract {
    interface View extends BaseContract.View {
        /**
         * The coupon filter appears twice: as a boolean here and as the String getIsCoupon below.
         * A caller must keep the two consistent.
         */
        boolean getHasCoupon();
        void getTbGoodsSuccess(SearchGoodsItemTbBean searchGoodsBean);
        void getTbGoodsSearchFail(String msg);
        void getPddGoodsSuccess(MeunGoodsPddBean indexGoodsBean);
        void getPddGoodsSearchFail(String msg);
        void getJdGoodsSuccess(MeunGoodsItemJdBean indexGoodsBean);
        void getJdGoodsSearchFail(String msg);
        String getKeyword();
        /**
         * Tb and Jd each have their own sort getters, and getSortType is separate from both.
         */
        String getTbSort();
        String getTbSortType();
        String getJdSortName();
        String getJdSort();
        String getCurrent();
        String getSortType();
        String getIsCoupon();
        void getError();
        /**
         * History and hot search results both come back as plain lists of term strings.
         */
        void getHistorySearchSuccess(List<String> stringList);
        void getHistorySearchFail(String msg);
        void getHotSearchSuccess(List<String> stringList);
        void getHotSearchFail(String msg);
        /**
         * Deleting history reports a String result rather than a bean.
         */
        void deleteHistorySearchSuccess(String result);
        void deleteHistorySearchFail(String msg);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getTbGoods();
        void getPddGoods();
        void getJdGoods();
        void getHistorySearch();
        void getHotSearch();
        void deleteHistorySearch();
    }
}
