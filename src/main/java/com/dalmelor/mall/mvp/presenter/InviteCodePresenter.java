/*
 * Submits the invite code the user entered and reports the server's answer to the view. The result
 * string goes to getSuccess, or the failure message goes to getFail after the base failure
 * handling.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.mvp.contract.InviteCodeContract;
import com.dalmelor.mall.utils.RxUtils;

public class InviteCodePresenter extends BasePresenter<InviteCodeContract.View> implements InviteCodeContract.Presenter {


    @Override
    public void sendIvviteCode() {

        // The code is sent as read, with no empty check. The server's response decides whether it
        // is accepted.
        String code = mView.getInviteCode();
        getApiService().getInviteCode(code)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getFail(response.getMsg());
                    }
                });


    }


}
