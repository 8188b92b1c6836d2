/*
 * Sends phone-binding login requests for two account kinds, loginWxPhone and loginDyPhone, and
 * requests a login SMS code after validating phone and captcha. The login requests are built from
 * view getters and sent through getApiService(), composed with RxUtils.rxBaseHelper(mView). A
 * BaseObserver then routes the outcome to a matching view callback. Both login paths store the
 * returned token under the "token" key with XUtils.setSP before the view is told of success, so
 * the view's handler can rely on it being saved.
 */
package com.dalmelor.mall.mvp.presenter;

import android.text.TextUtils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DyLoginPhoneBean;
import com.dalmelor.mall.bean.DyPhoneBean;
import com.dalmelor.mall.bean.WxLoginPhoneBean;
import com.dalmelor.mall.bean.WxPhoneBean;
import com.dalmelor.mall.mvp.contract.BindPhoneContract;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.ValidationUtils;
import com.dalmelor.mall.utils.XUtils;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {


    /**
     * Builds a WxPhoneBean from the view's phone, access token, openid, SMS code and download
     * source, then posts it with loginWxPhone.
     */
    @Override
    public void loginWxPhone() {
        String phone = mView.getPhone();
        String accessToken = mView.getAccessToken();
        String downSource = mView.getDownSource();
        String openid = mView.getOpenid();
        WxPhoneBean bean = new WxPhoneBean();
        // The phone goes through MD5Utils.StringToBase64 twice, and the SMS code gets the same two
        // passes below, so the request never carries either value as typed.
        bean.setMobile(MD5Utils.StringToBase64(MD5Utils.StringToBase64(phone)));
        bean.setAccessToken(accessToken);
        bean.setOpenid(openid);
        bean.setSmsCode(MD5Utils.StringToBase64(MD5Utils.StringToBase64(mView.getCode())));
        bean.setDownSource(downSource);
        getApiService().loginWxPhone(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WxLoginPhoneBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WxLoginPhoneBean> baseResponse) {
                        // Saving the token before calling the view matters: the success callback
                        // may open screens that read "token" from preferences.
                        XUtils.setSP("token", baseResponse.getResult().getToken());
                        mView.loginWxPhoneSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WxLoginPhoneBean> baseResponse) {
                        // super.onFail runs the shared BaseObserver failure handling first, then
                        // the screen-specific callback gets the message.
                        super.onFail(baseResponse);
                        mView.loginWxPhoneFail(baseResponse.getMsg());
                    }

                    // Overriding onError without calling super replaces the base error handling;
                    // the view only learns of the error through getError().
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Mirrors loginWxPhone field for field, but uses DyPhoneBean, the loginDyPhone endpoint and
     * the Dy view callbacks.
     */
    @Override
    public void loginDyPhone() {
        String phone = mView.getPhone();
        String accessToken = mView.getAccessToken();
        String downSource = mView.getDownSource();
        String openid = mView.getOpenid();
        DyPhoneBean bean = new DyPhoneBean();
        // The same double StringToBase64 step is applied to phone and SMS code as on the Wx path.
        bean.setMobile(MD5Utils.StringToBase64(MD5Utils.StringToBase64(phone)));
        bean.setAccessToken(accessToken);
        bean.setOpenid(openid);
        bean.setSmsCode(MD5Utils.StringToBase64(MD5Utils.StringToBase64(mView.getCode())));
        bean.setDownSource(downSource);
        getApiService().loginDyPhone(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<DyLoginPhoneBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<DyLoginPhoneBean> baseResponse) {
                        // Token is persisted before the view callback, as on the Wx path.
                        XUtils.setSP("token", baseResponse.getResult().getToken());
                        mView.loginDyPhoneSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<DyLoginPhoneBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.loginDyPhoneFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Runs three checks in order and stops at the first failure with a toast. The checks are an
     * empty phone, a phone that fails ValidationUtils.isMobile, and an empty image captcha. Only
     * if all pass is a request sent.
     */
    @Override
    public void sendCodeLogin() {
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.showToast(getString(R.string.register_hint_phone));
            return;
        }
        // An empty phone never reaches this check, because the empty test above returns first and
        // gives its own message.
        if (!ValidationUtils.isMobile(mView.getPhone())) {
            mView.showToast(getString(R.string.check_phone));
            return;
        }
        if (TextUtils.isEmpty(mView.getCaptcha())) {
            mView.showToast(getString(R.string.register_hint_phone_code_image));
            return;
        }
        // Sends the captcha together with the view's uuid, so the server can match the typed
        // characters to the captcha image it issued.
        getApiService().sendCodeLogin(mView.getPhone(), mView.getUuid(), mView.getCaptcha())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.sendCodeSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.sendCodeFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

}
