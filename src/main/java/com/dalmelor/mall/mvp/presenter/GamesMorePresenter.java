/*
 * Posts a collect action from a games screen, taking the action from getActive and the target id
 * from getadNo and passing both with the constant "2" to collectionAction.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.mvp.contract.GamesContract;
import com.dalmelor.mall.utils.RxUtils;

public class GamesMorePresenter extends BasePresenter<GamesContract.View> implements GamesContract.Presenter {
    @Override
    public void collectAction() {
        String action = mView.getActive();
        String id = mView.getadNo();
        // This matches GamePresenter.collectAction except for the GamesContract view type, so a
        // change to the request must be made in both; onError is left to BaseObserver.
        getApiService().collectionAction(action,id,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> homeBeanBaseResponse) {
                        mView.getcollectSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        super.onFail(response);
                        mView.getcollectFail(response.getMsg());
                    }
                });
    }
}
