/*
 * Sends a pay-password change built from three values read from the view, and reports the server's
 * result or failure message back to the view.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.UpdatePayPwd;
import com.dalmelor.mall.mvp.contract.UpdatePayContract;
import com.dalmelor.mall.utils.RxUtils;

public class UpdatePayPresenter extends BasePresenter<UpdatePayContract.View> implements UpdatePayContract.Presenter {
    @Override
    public void getUpdatePayPwd() {
        // All three values are copied into the request as read, and nothing here checks that the
        // new value and its repeat match.
        UpdatePayPwd updatePayPwd = new UpdatePayPwd();
        updatePayPwd.setOldpayPassword(mView.getOld());
        updatePayPwd.setPayPassword(mView.getNew());
        updatePayPwd.setConfirmPassword(mView.getNewAgain());
        getApiService().getUpdatePayPwd(updatePayPwd).compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                @Override
                protected void onSuccess(BaseResponse<String> response) {
                    mView.getUpdatePaySuccess(response.getResult());
                }
                @Override
                protected void onFail(BaseResponse<String> response) {
                    super.onFail(response);
                    // On failure only the message reaches the view, not the code; with no onError
                    // override, transport errors are handled by BaseObserver alone.
                    mView.getUpdatePayFail(response.getMsg());
                }

                });
    }
}
