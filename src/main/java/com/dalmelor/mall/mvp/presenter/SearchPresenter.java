/*
 * Drives a product search screen. It covers the hot keyword list, the history list, clearing
 * history, and keyword searches against three separate endpoints: searchPdd, searchTb and
 * searchJd. Each search method reads the page, keyword, coupon setting and sort settings from the
 * view, sends them with a fixed "20" as the last argument, and passes the result bean for that
 * platform to its own success callback. Every request here overrides onError to call
 * mView.getError(), and every onFail calls super first. The presenter keeps no page or filter
 * state, so the view must supply the current values on each call.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.bean.MeunGoodsPddBean;
import com.dalmelor.mall.bean.SearchGoodsItemTbBean;
import com.dalmelor.mall.mvp.contract.SearchContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContract.View>
        implements SearchContract.Presenter{

    @Override
    public void getHotSearch() {
        // Takes no arguments. The List<String> of keywords is forwarded as it is to
        // getHotSearchSuccess.
        getApiService().getHotSearch()
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<List<String>> baseResponse) {
                            mView.getHotSearchSuccess(baseResponse.getResult());
                        }

                        @Override
                        protected void onFail(BaseResponse<List<String>> errorResponse) {
                            super.onFail(errorResponse);
                            mView.getHotSearchFail(errorResponse.getMsg());
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.getError();
                        }
                    });
    }

    @Override
    public void getHistorySearch() {
        // Like getHotSearch, but reads the history list and reports to the history callbacks.
        getApiService().getHistorySearch()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<String>> baseResponse) {
                        mView.getHistorySearchSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<String>> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getHistorySearchFail(errorResponse.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }

    @Override
    public void deleteHistorySearch() {
        // Takes no arguments, so the request itself does not say which entries to remove. The
        // String result goes to deleteHistorySearchSuccess.
        getApiService().deleteHistorySearch()
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<String> baseResponse) {
                            mView.deleteHistorySearchSuccess(baseResponse.getResult());
                        }

                        @Override
                        protected void onFail(BaseResponse<String> errorResponse) {
                            super.onFail(errorResponse);
                            mView.deleteHistorySearchFail(errorResponse.getMsg());
                        }
                        @Override
                        public void onError(Throwable e) {
                            mView.getError();
                        }
                    });
    }

    @Override
    public void getPddGoods() {
        // All four inputs are read before the request is built, so the values sent are the ones
        // the view holds at call time.
        String page = mView.getCurrent();
        String titile = mView.getKeyword();
        boolean isCoupon = mView.getHasCoupon();
        String sortType = mView.getSortType();

        // The arguments go in this order: page, the coupon boolean, sortType, keyword, then "20".
        // Several of them are Strings, so swapping two would still compile, and the order must
        // match the API method exactly.
        getApiService().searchPdd(page,isCoupon,sortType,titile,"20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsPddBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsPddBean> baseResponse) {
                        mView.getPddGoodsSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MeunGoodsPddBean> errorResponse) {
                        super.onFail(errorResponse);
                        // A failure is reported to getPddGoodsSearchFail, while a success goes to
                        // getPddGoodsSuccess.
                        mView.getPddGoodsSearchFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });


    }




    @Override
    public void getTbGoods() {
        String page = mView.getCurrent();
        String titile = mView.getKeyword();
        boolean isCoupon = mView.getHasCoupon();
        // The Tb search differs from the Pdd search by sending two sort values, read from the
        // Tb-specific getters getTbSort and getTbSortType.
        String sort = mView.getTbSort();
        String sortType = mView.getTbSortType();

        // The two sort values sit between the coupon flag and the keyword. The result comes back
        // as a SearchGoodsItemTbBean.
        getApiService().searchTb(page,isCoupon,sort,sortType,titile,"20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SearchGoodsItemTbBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SearchGoodsItemTbBean> baseResponse) {
                        mView.getTbGoodsSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SearchGoodsItemTbBean> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getTbGoodsSearchFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }

    @Override
    public void getJdGoods() {
        String page = mView.getCurrent();
        String titile = mView.getKeyword();
        // The Jd search reads its coupon setting through getIsCoupon as a String, while the other
        // two searches use the boolean from getHasCoupon.
        String isCoupon = mView.getIsCoupon();
        String sort = mView.getJdSort();
        String sortName = mView.getJdSortName();

        // The Jd sort values come from getJdSort and getJdSortName and follow the same slot order
        // as searchTb.
        getApiService().searchJd(page,isCoupon,sort,sortName,titile,"20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsItemJdBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsItemJdBean> baseResponse) {
                        mView.getJdGoodsSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MeunGoodsItemJdBean> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getJdGoodsSearchFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }
}
