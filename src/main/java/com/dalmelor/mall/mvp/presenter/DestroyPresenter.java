/*
 * Runs a two-step account removal: sendCode requests an SMS code, then destroyUser posts the
 * reason, that SMS code and a type from the view. Both calls use getApiService(), composed with
 * RxUtils.rxBaseHelper(mView), and a BaseObserver. Failures run the base onFail before forwarding
 * the message, and network errors only reach the view through getError().
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.UserLogoutDto;
import com.dalmelor.mall.mvp.contract.DestroyContract;
import com.dalmelor.mall.utils.RxUtils;

public class DestroyPresenter extends BasePresenter<DestroyContract.View> implements DestroyContract.Presenter {

    /**
     * Reads nothing from the view; the SMS code request depends only on the current session.
     */
    @Override
    public void sendCode() {
        getApiService().destroySendCode()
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

    /**
     * Packs reason, SMS code and type into a UserLogoutDto with no local validation, so empty
     * values are sent as they are.
     */
    @Override
    public void destroyUser() {
        UserLogoutDto dto = new UserLogoutDto();
        dto.setReason(mView.getReason());
        dto.setSmsCode(mView.getSmsCode());
        dto.setType(mView.getType());
        getApiService().destroyUser(dto)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.destroyUserSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.destroyUserFail(baseResponse.getMsg());
                    }

                    // Skips super.onError, so the view's getError() is the only reaction to a
                    // transport failure.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

}
