/*
 * Requests a page of CollectionBean data through collectionGood and sends disConnection for one
 * id, reporting each outcome to the MyCollectionContract view. Both methods read their input from
 * the view when called. Each runs the Observable through RxUtils.rxBaseHelper bound to that view
 * and subscribes a BaseObserver whose onFail runs the base handling before passing the response
 * message on.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.CollectionBean;
import com.dalmelor.mall.mvp.contract.MyCollectionContract;
import com.dalmelor.mall.utils.RxUtils;

public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.View> implements MyCollectionContract.Presenter {

    /**
     * The presenter keeps no paging state: the page number comes from getCurrent on each call and
     * the page size is fixed at ten, both sent as strings.
     */
    @Override
    public void getGoodsList() {
        String pageNo = mView.getCurrent();
        String  pageSize = "10";
        getApiService().collectionGood(pageNo,pageSize)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<CollectionBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<CollectionBean> baseResponse) {
                        mView.getGoodsListSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<CollectionBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getGoodsListFail(baseResponse.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Stream errors reuse the fail callback with a null message, so
                        // getGoodsListFail must accept null.
                        mView.getGoodsListFail(null);
                    }
                });
    }

    @Override
    public void disCollection() {
        String id = mView.getId();
        getApiService().disConnection(id)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getDisCollectionSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getDisCollectionFail(baseResponse.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Unlike getGoodsList, stream errors here go to the generic getError
                        // rather than to the fail callback.
                        mView.getError();
                    }
                });
    }

}
