/*
 * Drives a password reset in two steps. getCodeForgetPwd checks the phone and asks the server to
 * send a code. setForgetPwd then checks the code and both password entries and submits them with
 * the phone. A failed check shows a string-resource toast and returns before any request, so in
 * that case the view gets neither a success nor a failure callback. The phone is read again at
 * submit time rather than kept from the first step.
 */
package com.dalmelor.mall.mvp.presenter;

import android.text.TextUtils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.UpdatePwdBean;
import com.dalmelor.mall.mvp.contract.ForgetPasswordContract;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.ValidationUtils;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View> implements ForgetPasswordContract.Presenter {
    @Override
    public void getCodeForgetPwd() {
        // Emptiness is checked first, so an empty phone gets register_hint_phone rather than
        // check_phone.
        String phone = mView.getPhone();
        // 检查手机号
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(getString(R.string.register_hint_phone));
            return;
        } else if (!ValidationUtils.isMobile(phone)) {
            mView.showToast(getString(R.string.check_phone));
            return;
        }
        getApiService().sendCodeForgetPwd(phone)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.sendCodeSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.sendCodeFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void setForgetPwd() {

        // The phone is not checked again here; only getCodeForgetPwd tests its format.
        String phone = mView.getPhone();
        String code = mView.getCode();
        String pwdStr;
        String pwdAgainStr;

        // 检查验证码
        if (TextUtils.isEmpty(code)) {
            mView.showToast(getString(R.string.check_code));
            return;
        }
        // 检查密码
        pwdStr = mView.getPwd();
        if (TextUtils.isEmpty(pwdStr)) {
            mView.showToast(getString(R.string.login_hint_password));
            return;
        }

        pwdAgainStr = mView.getPwdAgain();
        // A missing confirmation and a mismatch share one message. For example, "abc1" and "abc2"
        // stop here, while the first password is only checked for being empty.
        if (TextUtils.isEmpty(pwdAgainStr) || !pwdStr.equals(pwdAgainStr)) {
            mView.showToast(getString(R.string.login_hint_password_again));
            return;
        }

        UpdatePwdBean data = new UpdatePwdBean();
        data.setMobile(phone);
        data.setSmsCode(code);
        data.setPassword(pwdStr);
        // Both password fields are sent, even though they are equal by this point.
        data.setConfirmPassword(pwdAgainStr);

        getApiService().updatePwd(data)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.setSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.setFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
}
