/*
 * Backs a settings screen with three independent requests: loading the user profile, loading
 * payment-setting state, and logging out. Each one forwards its result or failure to the view. The
 * profile and payment failures include the response code as well as the message, while logout
 * passes only the message. No onError is overridden here.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.mvp.contract.SetContract;
import com.dalmelor.mall.utils.RxUtils;

public class SetPresenter extends BasePresenter<SetContract.View>
        implements SetContract.Presenter{

    @Override
    public void userInfo() {
        // Takes no arguments; the UserInfo result is forwarded as it is to getUserInfoSuccess.
        getApiService().getUserInfo()
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<UserInfo>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<UserInfo> baseResponse) {
                            mView.getUserInfoSuccess(baseResponse.getResult());
                        }

                        @Override
                        protected void onFail(BaseResponse<UserInfo> errorResponse) {
                            super.onFail(errorResponse);
                            // The code is passed with the message so the view can act on specific
                            // failure codes.
                            mView.getUserInfoFail(errorResponse.getMsg(),errorResponse.getCode());
                        }
                    });

    }

    @Override
    public void getSetPay() {
        // Loads the PayBean that describes the payment settings, with no input from the view.
        getApiService().getSetPay()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PayBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PayBean> baseResponse) {
                        mView.getSetPaySuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<PayBean> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getSetPayFail(errorResponse.getMsg(),errorResponse.getCode());
                    }
                });
    }

    @Override
    public void logout() {
        // This method clears nothing stored locally; it only forwards the String result to
        // logoutSuccess.
        getApiService().logout()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.logoutSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> errorResponse) {
                        super.onFail(errorResponse);
                        mView.logoutFail(errorResponse.getMsg());
                    }
                });
    }
}
