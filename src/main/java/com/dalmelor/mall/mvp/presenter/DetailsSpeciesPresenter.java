/*
 * Loads one page of Tb goods for a category screen. It reads the current position and the material
 * from the view, calls getTbGoodsList with the constant "20" as third argument, and hands the
 * result bean or failure message back.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;
import com.dalmelor.mall.mvp.contract.DetailsSpeciesContract;
import com.dalmelor.mall.utils.RxUtils;

public class DetailsSpeciesPresenter extends BasePresenter<DetailsSpeciesContract.View> implements DetailsSpeciesContract.Presenter {
    @Override
    public void getGoodsList() {

        String current = mView.getCurrent();
        String metraial = mView.getMetraial();

        // onError is not overridden here, so transport errors are left to BaseObserver's inherited
        // handling.
        getApiService().getTbGoodsList(current,metraial,"20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsItemTbBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsItemTbBean> homeBeanBaseResponse) {
                        mView.getGoodsListSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<MeunGoodsItemTbBean> response) {
                        super.onFail(response);
                        mView.getGoodsListFail(response.getMsg());
                    }
                });
    }
}
