/*
 * Validates a contact form and posts it. Name, phone and content are checked in that order, and
 * the first empty one shows a toast and stops the request. Only a fully filled form is sent, with
 * a fixed channel, and the outcome goes back to the view with the message and response code.
 */
package com.dalmelor.mall.mvp.presenter;

import android.text.TextUtils;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.SendOptionsBean;
import com.dalmelor.mall.mvp.contract.ContactUsContract;
import com.dalmelor.mall.utils.RxUtils;

public class ContactUsPresenter extends BasePresenter<ContactUsContract.View> implements ContactUsContract.Presenter {


    @Override
    public void sendOptions() {
        String name = mView.getName();
        String phone = mView.getPhone();
        String content = mView.getOptions();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing field is rejected the
        // same way as a blank one.
        if (TextUtils.isEmpty(name)) {
            mView.showToast(getString(R.string.send_you_name_null));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(getString(R.string.send_you_phone_null));
            return;
        }
        if (TextUtils.isEmpty(content)) {
            mView.showToast(getString(R.string.send_you_options_null));
            return;
        }
        SendOptionsBean bean = new SendOptionsBean();
        // Channel is always "2" for submissions from this presenter.
        bean.setChannel("2");
        bean.setContent(content);
        bean.setName(name);
        bean.setPhoneNumber(phone);
        // The form goes through the API method named updatePwd, which takes the SendOptionsBean
        // here.
        getApiService().updatePwd(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.sendOptionsSuccess(baseResponse.getResult());
                    }

                    // The fail path passes the response code too, so the view can tell failure
                    // kinds apart. No onError override, so network errors keep BaseObserver's
                    // default handling.
                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.sendOptionsFail(baseResponse.getMsg(), baseResponse.getCode());
                    }
                });
    }

}
