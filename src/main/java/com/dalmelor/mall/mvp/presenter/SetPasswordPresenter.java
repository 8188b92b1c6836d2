/*
 * Handles resetting the login password. getCodeSetPwd asks for an SMS code, and updatePwd submits
 * the phone number, a code and the new password entered twice, all read from the view. The two
 * requests are independent, and nothing here checks that a code was requested before updatePwd
 * runs. Neither request overrides onError, so stream errors are left to BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.UpdatePwdBean;
import com.dalmelor.mall.mvp.contract.SetPassWordContract;
import com.dalmelor.mall.utils.RxUtils;

public class SetPasswordPresenter extends BasePresenter<SetPassWordContract.View>
        implements SetPassWordContract.Presenter {


    @Override
    public void updatePwd() {
        // The password and its confirmation are forwarded exactly as the view returns them. No
        // comparison or format check happens in this method.
        UpdatePwdBean bean = new UpdatePwdBean();
        bean.setMobile(mView.getPhone());
        bean.setSmsCode(mView.getCode());
        bean.setPassword(mView.getPassword());
        bean.setConfirmPassword(mView.getPasswordAgain());
        getApiService().updatePwd(bean)
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<String> baseResponse) {
                            mView.updateSuccess(baseResponse.getResult());
                        }

                        @Override
                        protected void onFail(BaseResponse<String> errorResponse) {
                            // super.onFail is not invoked here, unlike in getCodeSetPwd, so only
                            // updateFail handles a failed response.
                            mView.updateFail(errorResponse.getMsg());
                        }
                    });

    }

    @Override
    public void getCodeSetPwd() {
        // The SMS request uses getSetPaySms, the same endpoint that SetPayPresenter.getSms calls.
        getApiService().getSetPaySms()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getSmsSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getSmsFail(errorResponse.getMsg());
                    }
                });

    }
}
