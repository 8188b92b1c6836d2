/*
 * Backs a list screen of dynamic entries with three independent requests: loading a page, deleting
 * one entry by id, and collecting a goods item. Each reads its inputs from the view at call time,
 * runs through RxUtils.rxBaseHelper, and reports back through a success or failure callback. None
 * overrides onError, so transport errors go to BaseObserver. Nothing is stored between calls, and
 * nothing here reloads the list after a delete succeeds.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.CollectionGoodsBean;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.mvp.contract.DynamicListContract;
import com.dalmelor.mall.utils.RxUtils;

public class DynamicListPresenter extends BasePresenter<DynamicListContract.View> implements DynamicListContract.Presenter {
    @Override
    public void getDynamicList() {
        // The page comes from mView.getCurrent, with the constant "10" as the second argument.
        getApiService().getDynamicList(mView.getCurrent(),"10")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<DynamicListBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<DynamicListBean> homeBeanBaseResponse) {
                        mView.dynamicListSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<DynamicListBean> response) {
                        super.onFail(response);
                        mView.dynamicListFail(response.getMsg());
                    }
                });
    }

    @Override
    public void deleteDynamic() {
        // Deletion uses the view's current id, and success returns a String result, not an updated
        // list.
        getApiService().deleteDynamicList(mView.getId())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.deleteDynamicSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.deleteDynamicFail(response.getMsg());
                    }
                });
    }

    @Override
    public void CollectionGood() {
        // This is the same nine-field mapping as DetailsPresenter.CollectionGood; every value
        // comes from the view and is copied unchecked, so empty fields are sent as they are.
        CollectionGoodsBean data=new CollectionGoodsBean();
        data.setCouponPrice(mView.getCollection_coupon());
        data.setEstimatedGold(mView.getEstimatedGold());
        data.setGoodsActualPrice(mView.getGoodsActualPrice());
        data.setGoodsName(mView.getCollection_goodsName());
        data.setGoodsPrice(mView.getCollection_goodsPrice());
        data.setGoodsSku(mView.getCollection_goodsSku());
        data.setGoodsThumbnailUrl(mView.getCollection_goodsThumbnailUrl());
        data.setPlatform(mView.getCollection_platform());
        data.setSalesVolume(mView.getCollection_salesVolume());
        getApiService().collectionGood(data)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        // Failure runs the inherited handling first and then passes only the
                        // message to getColletionGoodFail.
                        mView.getColletionGoodSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getColletionGoodFail(response.getMsg());
                    }
                });
    }
}
