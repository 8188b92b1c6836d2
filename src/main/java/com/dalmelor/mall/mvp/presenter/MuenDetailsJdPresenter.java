/*
 * Loads the banner and product lists for the screen tied to MuenDetailsJdContract. getJdBanner
 * feeds the banner. getJdGoodsList is used twice: once with paging values from the view, and once
 * with fixed arguments for the seckill list. Each call applies RxUtils.rxBaseHelper(mView) and
 * forwards the unwrapped result, or only the message on failure, to its own view callback.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.mvp.contract.MuenDetailsJdContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class MuenDetailsJdPresenter extends BasePresenter<MuenDetailsJdContract.View> implements MuenDetailsJdContract.Presenter {
    @Override
    public void getBanner() {
        // Fetches the List of AdBean; failures go to getBannertFail, spelled that way in the
        // contract.
        getApiService().getJdBanner()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AdBean>> response) {
                        mView.getBannerSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<AdBean>> response) {
                        super.onFail(response);
                        mView.getBannertFail(response.getMsg());
                    }
                });
    }

    @Override
    public void getGoodsList() {
        // current and elited are read from the view as strings, and the third argument is fixed at
        // "20". For example, a view returning "2" sends ("2", elited, "20").
        String current=mView.getCurrent();
        String elited=mView.getElited();
        getApiService().getJdGoodsList(current,elited,"20")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsItemJdBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsItemJdBean> response) {
                        mView.getGoodsListSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MeunGoodsItemJdBean> response) {
                        super.onFail(response);
                        mView.getGoodsListFail(response.getMsg());
                    }
                });
    }

    @Override
    public void getGoodsSeckillList() {
        // Hits the same endpoint as getGoodsList, but with the fixed arguments "1", "33" and "4"
        // and nothing from the view. Its results go to the seckill callbacks, so the two lists
        // reach the view separately even though they share MeunGoodsItemJdBean.
        getApiService().getJdGoodsList("1","33","4")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MeunGoodsItemJdBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<MeunGoodsItemJdBean> response) {
                        mView.getGoodsSeckillListSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MeunGoodsItemJdBean> response) {
                        super.onFail(response);
                        mView.getGoodsSeckillListFail(response.getMsg());
                    }
                });
    }
}
