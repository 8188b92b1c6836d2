/*
 * Fetches one spend record for a detail screen. The view supplies the spend id, getExpendDetail is
 * called through RxUtils.rxBaseHelper, and the SpendDetailBean or the failure message returns to
 * the view.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.SpendDetailBean;
import com.dalmelor.mall.mvp.contract.ExpendDetailsContract;
import com.dalmelor.mall.utils.RxUtils;

public class ExpendDetailsPresenter extends BasePresenter<ExpendDetailsContract.View> implements ExpendDetailsContract.Presenter {
    @Override
    public void getSpendDetail() {
        getApiService().getExpendDetail(mView.getSpendId())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SpendDetailBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SpendDetailBean> homeBeanBaseResponse) {
                        mView.getSpendDetailSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<SpendDetailBean> response) {
                        // The inherited handling runs before the view callback, and the code is
                        // not forwarded; transport errors stay with the inherited onError.
                        super.onFail(response);
                        mView.getSpendDetailFail(response.getMsg());
                    }
                });
    }
}
