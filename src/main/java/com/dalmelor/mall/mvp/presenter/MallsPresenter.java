/*
 * Loads mall data for the view: it sends the view's current and size values to getMalls, then
 * returns the MallBean through getMallsSuccess or the message through getMallsFail.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.MallBean;
import com.dalmelor.mall.mvp.contract.MallsContract;
import com.dalmelor.mall.utils.RxUtils;

public class MallsPresenter extends BasePresenter<MallsContract.View> implements MallsContract.Presenter{
    @Override
    public void getMalls() {
        // Both values are read as strings from the view at call time and passed on unchanged;
        // nothing here parses or checks them.
        String current=mView.getCurrent();
        String size=mView.getSize();
        getApiService().getMalls(current,size)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MallBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MallBean> response) {
                        mView.getMallsSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MallBean> response) {
                        super.onFail(response);
                        mView.getMallsFail(response.getMsg());
                    }
                });
    }

    @Override
    public void getMallGoods() {

    }
}
