/*
 * Requests invite information for the view's invite code and hands back either the result string
 * or the failure message.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.mvp.contract.InviteContract;
import com.dalmelor.mall.utils.RxUtils;

public class InvitePresenter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter{



    @Override
    public void getInvite() {

        // The code goes straight from the view to the request. onError is not overridden, so
        // network errors go through BaseObserver only.
        getApiService().getInvite(mView.getInviteCode())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getInviteSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getInviteFail(response.getMsg());
                    }
                });
    }
}
