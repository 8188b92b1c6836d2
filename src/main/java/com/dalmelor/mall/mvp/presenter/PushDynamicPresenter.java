/*
 * Publishes a shared-goods post. pushDynamic copies prices, goods id and name, platform, sales
 * volume, coupon amount, share URL and the picture list from the view into one DynamicBean, then
 * posts it. The string result goes to pushDynamicSuccess.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DynamicBean;
import com.dalmelor.mall.mvp.contract.PushDynamicContract;
import com.dalmelor.mall.utils.RxUtils;

public class PushDynamicPresenter extends BasePresenter<PushDynamicContract.View> implements PushDynamicContract.Presenter {

    @Override
    public void pushDynamic() {
        DynamicBean dynamicBean = new DynamicBean();
        dynamicBean.setCouponPrice(mView.getCouponPrice());
        dynamicBean.setGoodsId(mView.getGoodsId());
        dynamicBean.setGoodsName(mView.getGoodsName());
        dynamicBean.setOriginalPrice(mView.getOriginalPrice());
        dynamicBean.setPlatform(mView.getPlatform());
        dynamicBean.setSalesVolume(mView.getSalesVolume());
        dynamicBean.setCouponAmount(mView.getCouponAmount());
        dynamicBean.setCouponShareUrl(mView.getCouponShareUrl());
        // The view's picture list is set as the bean's communitySharingGoodsList exactly as the
        // view returns it.
        dynamicBean.setCommunitySharingGoodsList(mView.getPictureList());

        getApiService().pushDynamic(dynamicBean)
                .compose(RxUtils.<BaseResponse<String>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        mView.pushDynamicSuccess(t.getResult());
                    }

                    // A server failure passes only its message to pushDynamicFail, after
                    // BaseObserver's own handling. Stream errors are left to BaseObserver.
                    @Override
                    protected void onFail(BaseResponse<String> t) {
                        super.onFail(t);
                        mView.pushDynamicFail(t.getMsg());
                    }
                });
    }
}
