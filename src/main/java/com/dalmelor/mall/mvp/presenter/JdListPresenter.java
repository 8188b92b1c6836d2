/*
 * Loads one page of goods for a chosen elite id and passes the parsed MeunGoodsItemJdBean, or the
 * failure message, back to the view.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.mvp.contract.JdListContract;
import com.dalmelor.mall.utils.RxUtils;

public class JdListPresenter extends BasePresenter<JdListContract.View> implements JdListContract.Presenter {


    @Override
    public void getGoodsList() {

        // Both values are kept as strings exactly as the view supplies them. The view owns the
        // paging position, and this presenter does not advance or reset it.
        String current = mView.getCurrent();
        String eliteId = mView.getElited();

        // The fixed "20" is always sent as the third argument, so callers cannot change it through
        // the view.
        getApiService().getJdGoodsList(current, eliteId, "20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsItemJdBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsItemJdBean> o) {
                        mView.getGoodsListSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MeunGoodsItemJdBean> response) {
                        super.onFail(response);
                        mView.getGoodsListFail(response.getMsg());
                    }

                });
    }
}
