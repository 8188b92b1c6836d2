/*
 * Loads the banner and product list for the screen tied to MuenDetailsContract, through
 * getTbBanner and getTbGoodsList. Each call applies RxUtils.rxBaseHelper(mView) and forwards the
 * result, or only the message on failure, to the view.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;
import com.dalmelor.mall.mvp.contract.MuenDetailsContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class MuenDetailsPresenter extends BasePresenter<MuenDetailsContract.View> implements MuenDetailsContract.Presenter{
    @Override
    public void getBanner() {
        // Fetches the List of AdBean for the banner; the view gets it with no null check, and
        // failures go to getBannertFail.
        getApiService().getTbBanner()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AdBean>> response) {
                        mView.getBannerSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<AdBean>> response) {
                        super.onFail(response);
                        mView.getBannertFail(response.getMsg());
                    }
                });
    }

    @Override
    public void getGoodsList() {
        // Only current comes from the view; "3756" and "20" are fixed, so every page requests with
        // the same values. For example, current "3" sends ("3", "3756", "20").
        String current=mView.getCurrent();
        getApiService().getTbGoodsList(current,"3756","20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsItemTbBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsItemTbBean> response) {
                        mView.getGoodsListSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MeunGoodsItemTbBean> response) {
                        super.onFail(response);
                        mView.getGoodsListFail(response.getMsg());
                    }
                });
    }
}
