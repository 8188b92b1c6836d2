/*
 * Runs phone registration in two steps. sendCode checks the phone and asks the server to send a
 * code. register checks every form field locally and then posts a RegisterBean. Each failed check
 * shows a string resource as a toast and returns before any request is made.
 */
package com.dalmelor.mall.mvp.presenter;

import android.text.TextUtils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.RegisterBean;
import com.dalmelor.mall.mvp.contract.RegisterContract;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.ValidationUtils;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Override
    public void sendCode() {
        String phone = mView.getPhone();
        // The empty check comes first, so the mobile-format message appears only for non-empty
        // input.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(getString(R.string.register_hint_phone));
            return;
        }
        if (!ValidationUtils.isMobile(phone)) {
            mView.showToast(getString(R.string.check_phone));
            return;
        }
        // The server's result is passed unchanged to sendCodeSuccess. No code is stored here, and
        // register later compares its argument with the view's phone-code field.
        getApiService().sendCode(phone)
                .compose(RxUtils.<BaseResponse<String>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        mView.sendCodeSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> t) {
                        super.onFail(t);
                        mView.sendCodeFail(t.getMsg());
                    }
                });
    }

    @Override
    public void register(String code) {
        String phone = mView.getPhone();
        String phoneCode = mView.getPhoneCode();
        String pwd = mView.getPassword();
        String nickname = mView.getNickName();
        String username = mView.getUserName();

        // Checks run in a fixed order: phone present, phone format, password, nickname, username,
        // phone code, then code match. Only the first failure is reported, so a valid phone with
        // an empty password and an empty nickname shows check_pwd alone.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(getString(R.string.register_hint_phone));
            return;
        }
        if (!ValidationUtils.isMobile(phone)) {
            mView.showToast(getString(R.string.check_phone));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            mView.showToast(getString(R.string.check_pwd));
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            mView.showToast(getString(R.string.check_nickname));
            return;
        }
        if (TextUtils.isEmpty(username)) {
            mView.showToast(getString(R.string.check_username));
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            mView.showToast(getString(R.string.register_hint_phone_code));
            return;
        }
        // phoneCode is already known to be non-empty here. equals is exact, so "1234" and "1234 "
        // do not match.
        if (TextUtils.isEmpty(code) || !code.equals(phoneCode)) {
            mView.showToast(getString(R.string.check_code));
            return;
        }
        // The single pwd value fills both password and confirmPassword. The code passed in is sent
        // as the SMS code.
        RegisterBean registerBean = new RegisterBean();
        registerBean.setMobile(phone);
        registerBean.setPassword(pwd);
        registerBean.setUsername(username);
        registerBean.setSmsCode(code);
        registerBean.setNickName(nickname);
        registerBean.setConfirmPassword(pwd);
        getApiService().register(registerBean)
                .compose(RxUtils.<BaseResponse<NullBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    // The reply type is NullBean, so success only triggers registerSuccess and
                    // carries no data.
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> t) {
                        mView.registerSuccess();
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> t) {
                        super.onFail(t);
                        mView.registerFail(t.getMsg());
                    }
                });

    }
}
