/*
 * Logs in with a user name and password. Both are encoded before sending, and on success the
 * returned token is saved to preferences before the view is told. Failures reach the view as the
 * server message.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.LoginByUserNameBean;
import com.dalmelor.mall.mvp.contract.LoginContract;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.XUtils;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {


    @Override
    public void login() {

        // Neither value is checked for emptiness here, so empty input is still sent to the server.
        String userName = mView.getUserName();
        String password = mView.getPassword();


        LoginByUserNameBean LoginByUserNameBean = new LoginByUserNameBean();
        // Each credential is passed twice through MD5Utils.StringToBase64, the same treatment
        // LoginByCodePresenter gives the phone and code.
        LoginByUserNameBean.setPassword(MD5Utils.StringToBase64(MD5Utils.StringToBase64(password)));
        LoginByUserNameBean.setMobile(MD5Utils.StringToBase64(MD5Utils.StringToBase64(userName)));

        getApiService().loginUserName(LoginByUserNameBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<LoginBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<LoginBean> o) {
                        // Only the token is stored, and onError is not overridden, so network
                        // errors are left to BaseObserver.
                        XUtils.setSP("token", o.getResult().getToken());
                        mView.loginSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<LoginBean> response) {
                        super.onFail(response);
                        mView.loginFail(response.getMsg());
                    }
                });
    }
}
