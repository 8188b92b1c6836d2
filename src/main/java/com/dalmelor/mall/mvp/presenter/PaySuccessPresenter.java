/*
 * Requests the current UserInfo with no parameters. The result goes to getUserInfoSuccess, and a
 * server failure passes both its message and its code to getUserInfoFail.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.mvp.contract.PaySuccessContract;
import com.dalmelor.mall.utils.RxUtils;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter {

    @Override
    public void userInfo() {
        getApiService().getUserInfo()
                .compose(RxUtils.<BaseResponse<UserInfo>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserInfo> t) {
                        mView.getUserInfoSuccess(t.getResult());
                    }

                    // onError is not overridden here, so stream errors are handled only by
                    // BaseObserver.
                    @Override
                    protected void onFail(BaseResponse<UserInfo> t) {
                        super.onFail(t);
                        mView.getUserInfoFail(t.getMsg(), t.getCode());
                    }
                });
    }
}
