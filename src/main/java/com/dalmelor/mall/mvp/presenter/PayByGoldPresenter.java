/*
 * Submits a gold payment. payGold copies entry, member id, order source and source from the view
 * into a PayGoldBean, encodes the password and posts the bean. It then reports the string result,
 * or the failure message and code, back to the view.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.PayGoldBean;
import com.dalmelor.mall.mvp.contract.PayByGoldContract;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.RxUtils;

public class PayByGoldPresenter extends BasePresenter<PayByGoldContract.View> implements PayByGoldContract.Presenter {

    @Override
    public void payGold() {
        PayGoldBean payGoldBean = new PayGoldBean();
        payGoldBean.setEntry(mView.getEntry());
        payGoldBean.setMemberId(mView.getMemberId());
        payGoldBean.setOrderSource(mView.getOrderSource());
        // The typed password goes through MD5Utils.StringToBase64 twice, the inner result feeding
        // the outer call, so the server gets the doubly encoded form rather than the raw text.
        payGoldBean.setPassword(MD5Utils.StringToBase64(MD5Utils.StringToBase64(mView.getPassWord())));
        payGoldBean.setSource(mView.getSource());
        getApiService().payGold(payGoldBean)
                .compose(RxUtils.<BaseResponse<String>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        mView.payGoldSuccess(t.getResult());
                    }

                    // Both the message and the code reach payGoldFail. onError is not overridden,
                    // so stream errors stay with BaseObserver.
                    @Override
                    protected void onFail(BaseResponse<String> t) {
                        super.onFail(t);
                        mView.payGoldFail(t.getMsg(), t.getCode());
                    }
                });
    }
}
