/*
 * Makes three independent server calls: payment settings, a Wx pay pre-order and an integral task
 * keyed by a numeric type. The pre-order is built from the view's member id, entry and source.
 * Each reply goes to a matching success or failure callback on the view, and none of the observers
 * overrides onError, so stream errors stay with BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.mvp.contract.ProductDetailsContract;
import com.dalmelor.mall.utils.RxUtils;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsContract.View> implements ProductDetailsContract.Presenter {

    @Override
    public void getSetPay() {
        getApiService().getSetPay()
                .compose(RxUtils.<BaseResponse<PayBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PayBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PayBean> t) {
                        mView.getetPaySuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<PayBean> t) {
                        super.onFail(t);
                        mView.getSetPayFail(t.getMsg(), t.getCode());
                    }
                });
    }

    @Override
    public void getWxPayPre() {
        // The member id comes from getMeallId() and the order source is fixed at "2". The four
        // values must follow getOrderInfoWx's argument order: memberId, entry, source,
        // orderSource.
        String memberId = mView.getMeallId();
        String entry = mView.getEntry();
        String source = mView.getSource();
        String orderSource = "2";
        getApiService().getOrderInfoWx(memberId, entry, source, orderSource)
                .compose(RxUtils.<BaseResponse<WxPayBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WxPayBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WxPayBean> t) {
                        mView.getWxPayPreSuccess(t.getResult());
                    }

                    // Only the message is passed on failure, while the other two calls here also
                    // pass the code.
                    @Override
                    protected void onFail(BaseResponse<WxPayBean> t) {
                        super.onFail(t);
                        mView.getWxPayPreFail(t.getMsg());
                    }
                });
    }

    @Override
    public void getIntegralTask() {
        // The view supplies the type as text, and it is parsed before the request, so "3" becomes
        // 3. A null or non-numeric value throws NumberFormatException here on the calling thread,
        // and no request is made.
        int type = Integer.parseInt(mView.getType());
        getApiService().getIntegralTask(type)
                .compose(RxUtils.<BaseResponse<String>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        mView.getIntegralSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> t) {
                        super.onFail(t);
                        mView.getIntegralFail(t.getMsg(), t.getCode());
                    }
                });
    }
}
