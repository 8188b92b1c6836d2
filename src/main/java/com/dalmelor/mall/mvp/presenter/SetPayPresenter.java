/*
 * Handles three flows from the view: requesting an SMS code, setting a payment password, and
 * binding a phone number and email. Successful binding returns a LoginBean, whose token and canary
 * are written with XUtils.setSP before the view is told. No request overrides onError, so stream
 * errors are left to BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.BindPhoneDto;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.UpdatePayPwdUserDto;
import com.dalmelor.mall.mvp.contract.SetPayContract;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.XUtils;

public class SetPayPresenter extends BasePresenter<SetPayContract.View>
        implements SetPayContract.Presenter{

    @Override
    public void getSms() {
        // Takes no arguments; the String result goes to getSmsSuccess.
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

    @Override
    public void getPayPwd() {
        // No phone number is sent with the pay password, only the SMS code, the new pay password
        // and its confirmation.
        UpdatePayPwdUserDto dto = new UpdatePayPwdUserDto();
        dto.setSmsCode(mView.getCode());
        dto.setPayPassword(mView.getPayPwd());
        dto.setConfirmPassword(mView.getPayPwdAgain());
        getApiService().getSetPayPwd(dto)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getsetPaySuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getSetPayFail(errorResponse.getMsg());
                    }
                });
    }

    @Override
    public void bindPhone() {
        // Only the mobile number and email from the view go into the BindPhoneDto.
        BindPhoneDto dto = new BindPhoneDto();
        dto.setMobile(mView.getPhone());
        dto.setEmail(mView.getEmail());
        getApiService().getBindPhone(dto)
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<LoginBean>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<LoginBean> baseResponse) {
                            // The response code is checked again even inside onSuccess. Only code
                            // 0 stores the values and calls loginCodeSuccess; any other code ends
                            // with no view callback at all.
                            if (baseResponse.getCode()==0){
                                // The token and canary are both written before loginCodeSuccess is
                                // called. The method reads getResult() three times, so a null
                                // result at this point would throw.
                                XUtils.setSP("token", baseResponse.getResult().getToken());
                                XUtils.setSP("canary", baseResponse.getResult().getCanary());
                                mView.loginCodeSuccess(baseResponse.getResult(),baseResponse.getCode());
                            }

                        }

                        @Override
                        protected void onFail(BaseResponse<LoginBean> errorResponse) {
                            super.onFail(errorResponse);
                            // Unlike the other fail callbacks in this file, loginCodeFail receives
                            // both the message and the code.
                            mView.loginCodeFail(errorResponse.getMsg(),errorResponse.getCode());
                        }
                    });
    }
}
