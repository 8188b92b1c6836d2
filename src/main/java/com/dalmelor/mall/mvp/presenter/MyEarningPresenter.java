/*
 * Loads paged EarningBean data through two API calls, getIncome and getWith, and an EarnRedBean
 * through getEarnRed, handing each result or failure message to the MyEarningContract view. The
 * paged calls read the page number and time from the view each time they run, so paging state
 * lives in the view. Every request goes through RxUtils.rxBaseHelper with the view and a
 * BaseObserver whose hooks each forward to one view callback.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.EarningBean;
import com.dalmelor.mall.mvp.contract.MyEarningContract;
import com.dalmelor.mall.utils.RxUtils;

public class MyEarningPresenter extends BasePresenter<MyEarningContract.View> implements MyEarningContract.Presenter {
    @Override
    public void getEarning() {
        String paegNo = mView.getPageNo();
        String  pageSize = "10";
        String time = mView.getTime();
        String platform = mView.getPlatform();
        // Arguments go in the order page number, platform, page size, time, which is not the order
        // the values are read above, so any change to the getIncome signature must be matched
        // here.
        getApiService().getIncome(paegNo,platform,pageSize,time)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<EarningBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<EarningBean> baseResponse) {
                        mView.getEarningSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<EarningBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getEarningFail(baseResponse.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Stream errors go to the generic getError, not to getEarningFail.
                        mView.getError();
                    }
                });
    }

    @Override
    public void getWith() {
        String paegNo = mView.getPageNo();
        String  pageSize = "10";
        String time = mView.getTime();
        // Uses the same page number, page size and time as getEarning but reads no platform; the
        // second and third arguments are the fixed literals "false" and an empty string.
        getApiService().getWith(paegNo,"false","",pageSize,time)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<EarningBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<EarningBean> baseResponse) {
                        mView.getWithSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<EarningBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getWithFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }

    @Override
    public void getEarnRed() {
        // Takes no input from the view and, unlike the two paged calls, has no onError override,
        // so stream errors are left to BaseObserver's inherited onError.
        getApiService().getEarnRed()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<EarnRedBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<EarnRedBean> baseResponse) {
                        mView.getEarnRedSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<EarnRedBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getEarnRedFail(baseResponse.getMsg());
                    }
                });
    }


}
