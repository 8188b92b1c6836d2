/*
 * Backs the splash screen with four independent requests: ads, an action report, and two mode
 * lookups, one for the user and one for the app. Each goes through getApiService() and
 * RxUtils.rxBaseHelper(mView) to a BaseObserver that forwards getResult() on success and runs
 * super.onFail before passing the message to the view. Only selectAllAdver overrides onError; the
 * others leave network errors to BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.AppModeBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.UserModeBean;
import com.dalmelor.mall.mvp.contract.SplashContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Override
    public void selectAllAdver() {
        // Sends the same fixed "2","2" arguments as SignInPresenter.selectAllAdver. On a network
        // error the base handling runs, then getAdsFail receives a fixed message, so the view sees
        // one failure path for both cases.
        getApiService().getAllAd("2","2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AdverBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AdverBean>> advertisementBeanBaseResponse) {
                        mView.getAdsSuccess( advertisementBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<AdverBean>> advertisementBeanBaseResponse) {
                        super.onFail(advertisementBeanBaseResponse);
                        mView.getAdsFail( advertisementBeanBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getAdsFail( "网络链接失败");
                    }
                });
    }

    @Override
    public void collectAction() {
        // All three arguments are read from the view at call time, including the client value that
        // SignInPresenter fixes at "2".
        String action = mView.getAction();
        String ad = mView.getId();
        String client = mView.getClient();
        getApiService().collectionAction(action,ad,client)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> nullBeanBaseResponse) {
                        mView.getActionSuccess( nullBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> fillCheckCardBeanBaseResponse) {
                        super.onFail(fillCheckCardBeanBaseResponse);
                        // A failed report is routed to getLoginFail with both message and code, so
                        // the view sees it through that callback rather than one named for
                        // actions.
                        mView.getLoginFail( fillCheckCardBeanBaseResponse.getMsg(), fillCheckCardBeanBaseResponse.getCode());
                    }

                });
    }

    @Override
    public void getModeByUser() {
        // Returns a single UserModeBean, while getModeByApp returns a list of AppModeBean. The two
        // calls don't depend on each other, and nothing here orders their completion.
        getApiService().getUserMode()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserModeBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserModeBean> userModeBeanBaseResponse) {
                        mView.getModeByUserSuccess( userModeBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserModeBean> userModeBeanBaseResponse) {
                        super.onFail(userModeBeanBaseResponse);
                        mView.getModeByUserFail( userModeBeanBaseResponse.getMsg());
                    }

                });
    }

    @Override
    public void getModeByApp() {
        getApiService().getAppMode()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AppModeBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AppModeBean>> appModeBeanBaseResponse) {
                        mView.getModeByAppSuccess( appModeBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<AppModeBean>> appModeBeanBaseResponse) {
                        super.onFail(appModeBeanBaseResponse);
                        mView.getModeByAppFail( appModeBeanBaseResponse.getMsg());
                    }

                });
    }
}
