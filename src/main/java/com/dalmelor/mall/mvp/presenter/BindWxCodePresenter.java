/*
 * Requests an SMS code and then binds an account with a code plus that SMS code, through
 * getApiService() composed with RxUtils.rxBaseHelper(mView). Each BaseObserver runs the base
 * onFail before forwarding the message, and routes network errors only to the view's getError().
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.BindWxInfo;
import com.dalmelor.mall.mvp.contract.BindWxCodeContract;
import com.dalmelor.mall.utils.RxUtils;

public class BindWxCodePresenter extends BasePresenter<BindWxCodeContract.View> implements BindWxCodeContract.Presenter {

    /**
     * Needs no input from the view; it calls getSetPaySmsWx and passes the result string to
     * getSmsSuccess.
     */
    @Override
    public void getSms() {
        getApiService().getSetPaySmsWx()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getSmsSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getSmsFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Copies the view's code and SMS code into a BindWxInfo and posts it with bindWx. The values
     * are sent exactly as the view returns them.
     */
    @Override
    public void bindWx() {
        BindWxInfo bindWxInfo = new BindWxInfo();
        bindWxInfo.setCode(mView.getCode());
        bindWxInfo.setSmsCode(mView.getSmsCode());
        getApiService().bindWx(bindWxInfo)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.bindWxSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.bindWxFail(baseResponse.getMsg());
                    }

                    // No super call, so the base onError handling is skipped and only getError()
                    // is signalled.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

}
