/*
 * Runs the code-based and third-party logins. sendCodeLogin validates the input and asks for a
 * verification code by phone or by email. loginByCode and loginEmailByCode then exchange that code
 * for a LoginBean, and loginWx and loginDy exchange a platform code for a token. Successful logins
 * write the returned token, and for the code logins also "canary", into preferences through
 * XUtils.setSP before notifying the view. Each request overrides onError, so network errors reach
 * the view only as getError().
 */
package com.dalmelor.mall.mvp.presenter;

import android.text.TextUtils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DyLoginBean;
import com.dalmelor.mall.bean.DyLoginToeknBean;
import com.dalmelor.mall.bean.EmailLoginBean;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.LoginByCodeBean;
import com.dalmelor.mall.bean.LoginByCodeEmailBean;
import com.dalmelor.mall.bean.WxLoginBean;
import com.dalmelor.mall.bean.WxLoginToeknBean;
import com.dalmelor.mall.mvp.contract.LoginByCodeContract;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.ValidationUtils;
import com.dalmelor.mall.utils.XUtils;

public class LoginByCodePresenter extends BasePresenter<LoginByCodeContract.View> implements LoginByCodeContract.Presenter {


    @Override
    public void sendCodeLogin(boolean login) {
        // Three checks run in order, and each one stops at the first problem with its own toast:
        // an empty input, an input that is neither a mobile number nor an email, and an empty
        // captcha.
        String phoneNumber = mView.getPhone();
        if (TextUtils.isEmpty(phoneNumber)) {
            mView.showToast(getString(R.string.register_hint_phone));
            return;
        }
        if (!ValidationUtils.isMobile(phoneNumber) && !ValidationUtils.isEmail(phoneNumber)) {
            mView.showToast(getString(R.string.check_phone));
            return;
        }

        // The captcha is required on both branches, even though only the phone branch sends it.
        if (TextUtils.isEmpty(mView.getCaptcha())) {
            mView.showToast(getString(R.string.register_hint_phone_code_image));
            return;
        }

        // The caller's flag picks the channel. With true, the phone, uuid and captcha are sent.
        // With false, the same input value is placed in an email bean and sent without the
        // captcha.
        if (login) {

            getApiService().sendCodeLogin(phoneNumber, mView.getUuid(), mView.getCaptcha())
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<String> o) {
                            mView.sendCodeSuccess(o.getResult());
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
        } else {
            EmailLoginBean emailLoginBean = new EmailLoginBean();
            emailLoginBean.setEmail(phoneNumber);
            getApiService().sendCodeLoginByEmail(emailLoginBean)
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<String> o) {
                            mView.sendCodeSuccess(o.getResult());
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
    }

    @Override
    public void loginByCode() {

        // Only the code is checked here. The phone value is used as the view returns it and is not
        // validated again.
        String phoneNumber = mView.getPhone();
        String code = mView.getLoginCode();

        if (TextUtils.isEmpty(code)) {
            mView.showToast(getString(R.string.register_hint_phone_code));
            return;
        }

        LoginByCodeBean loginByCodeBean = new LoginByCodeBean();
        // The phone number and the code are each passed twice through MD5Utils.StringToBase64
        // before being sent.
        loginByCodeBean.setMobile(MD5Utils.StringToBase64(MD5Utils.StringToBase64(phoneNumber)));
        loginByCodeBean.setSmsCode(MD5Utils.StringToBase64(MD5Utils.StringToBase64(code)));
        // The download source is always the fixed string shown, whatever the install channel.
        loginByCodeBean.setDownSource("yingyongbao");
        getApiService().loginCode(loginByCodeBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<LoginBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<LoginBean> o) {

                        // The token and canary are stored before the view is told, so anything the
                        // view starts on success can already read them. getResult() is
                        // dereferenced without a null check.
                        XUtils.setSP("token", o.getResult().getToken());
                        XUtils.setSP("canary", o.getResult().getCanary());
                        mView.loginCodeSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<LoginBean> response) {
                        super.onFail(response);
                        mView.loginCodeFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.getError();
                    }
                });
    }


    /**
     * 邮箱登录
     */

    @Override
    public void loginEmailByCode() {

        String email = mView.getPhone();
        String code = mView.getLoginCode();

        if (TextUtils.isEmpty(code)) {
            mView.showToast(getString(R.string.register_hint_phone_code));
            return;
        }

        LoginByCodeEmailBean loginByCodeEmailBean = new LoginByCodeEmailBean();
        loginByCodeEmailBean.setEmail(email);
        loginByCodeEmailBean.setEmailCode(code);
        getApiService().loginEmailCode(loginByCodeEmailBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<LoginBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<LoginBean> o) {

                        // Unlike loginByCode, both values are stored only when the token is
                        // non-empty, but the view is notified in either case.
                        if (!TextUtils.isEmpty(o.getResult().getToken())) {
                            XUtils.setSP("token", o.getResult().getToken());
                            XUtils.setSP("canary", o.getResult().getCanary());
                        }
                        mView.loginCodeSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<LoginBean> response) {
                        super.onFail(response);
                        mView.loginCodeFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.getError();
                    }
                });
    }


    /**
     * 微信登录通过code获取token
     */

    @Override
    public void loginWx() {

        // The platform code from the view is wrapped in a bean with no empty check.
        String code = mView.getCode();

        WxLoginToeknBean wxLoginToeknBean = new WxLoginToeknBean();
        wxLoginToeknBean.setCode(code);

        getApiService().loginWx(wxLoginToeknBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WxLoginBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WxLoginBean> o) {

                        // Only the token is stored for this login; "canary" is left as it was.
                        XUtils.setSP("token", o.getResult().getToken());
                        mView.loginWxSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WxLoginBean> response) {
                        super.onFail(response);
                        mView.loginWxFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * 抖音登录通过code获取token
     */

    @Override
    public void loginDy() {

        // This follows the same pattern as loginWx: the code goes in, and on success only the
        // token is stored before loginDySuccess runs.
        String code = mView.getDyCode();

        DyLoginToeknBean dyLoginToeknBean = new DyLoginToeknBean();
        dyLoginToeknBean.setCode(code);

        getApiService().loginDy(dyLoginToeknBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<DyLoginBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<DyLoginBean> o) {

                        XUtils.setSP("token", o.getResult().getToken());
                        mView.loginDySuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<DyLoginBean> response) {
                        super.onFail(response);
                        mView.loginDyFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                       mView.getError();
                    }
                });
    }
}
