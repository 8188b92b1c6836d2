/*
 * Handles three requests for the Zfb binding screen: sending an SMS code, binding an account, and
 * loading the current Zfb data. Each goes through getApiService(), composed with
 * RxUtils.rxBaseHelper(mView), and a BaseObserver. Its onSuccess passes the result on, onFail runs
 * the base handling then forwards the message, and onError only calls the view's getError().
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.BindZfbInfo;
import com.dalmelor.mall.bean.ZfbInfo;
import com.dalmelor.mall.mvp.contract.BindZfbContract;
import com.dalmelor.mall.utils.RxUtils;

public class BindZfbPresenter extends BasePresenter<BindZfbContract.View> implements BindZfbContract.Presenter {

    /**
     * Uses getSetPaySms, the counterpart of the Wx screen's getSetPaySmsWx, and reads nothing from
     * the view.
     */
    @Override
    public void getSms() {
        getApiService().getSetPaySms()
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
     * Collects the SMS code, account and real name from the view into a BindZfbInfo and posts it
     * with bindZfb.
     */
    @Override
    public void bindZfb() {
        BindZfbInfo bindZfbInfo = new BindZfbInfo();
        // The view's getCode() value fills the smsCode field, and getName() fills realName below.
        bindZfbInfo.setSmsCode(mView.getCode());
        bindZfbInfo.setAccount(mView.getAccount());
        bindZfbInfo.setRealName(mView.getName());
        getApiService().bindZfb(bindZfbInfo)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.bindZfbSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.bindZfbFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Fetches the stored Zfb data as a ZfbInfo and hands it to the view, which is what the view
     * uses to show an existing binding.
     */
    @Override
    public void getZfb() {
        getApiService().getZfbData()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ZfbInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ZfbInfo> baseResponse) {
                        mView.getZfbSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ZfbInfo> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getZfbFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

}
