/*
 * Sends one collect action for an item to the API and reports the outcome to the games view.
 * collectAction reads the action and the id from the view when it runs. The request goes through
 * RxUtils.rxBaseHelper bound to the view, and a BaseObserver sends the result on success, or the
 * server message on failure, back to the view.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.mvp.contract.GamesMoreContract;
import com.dalmelor.mall.utils.RxUtils;

public class GamesPresenter extends BasePresenter<GamesMoreContract.View>implements GamesMoreContract.Presenter  {
    @Override
    public void collectAction() {
        // Both values are read at call time, so the view must already hold the current action and
        // ad number. The fixed "2" goes in as the third argument, as in
        // HappyMoneyPresenter.collectAction.
        String action = mView.getActive();
        String id = mView.getadNo();
        getApiService().collectionAction(action,id,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> nullBeanBaseResponse) {
                        mView.getcollectSuccess(nullBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getcollectFail(baseResponse.getMsg());
                    }
                });
    }
}
