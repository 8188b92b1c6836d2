/*
 * Fetches main-screen data from the API (version info, skin lists, navigation-bar skins, user info
 * and user models) and also posts error reports and user-mode updates, handing each outcome back
 * to the bound view. Every method follows one path: take an observable from getApiService(), apply
 * RxUtils.rxBaseHelper(mView), then subscribe a BaseObserver built with mView. That observer
 * forwards the unwrapped result on success and the message, sometimes with the code, on failure.
 * Inputs are read from mView when a method runs, so a view must be attached before any call.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.AppVersion;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.NavigationBarBean;
import com.dalmelor.mall.bean.SkinBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.UserModelBean;
import com.dalmelor.mall.mvp.contract.MainContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter{
    /**
     * Requests the app version. onError is overridden without calling super, so BaseObserver's own
     * onError does not run and transport errors reach the view only as mView.getError().
     */
    @Override
    public void getAppVersion() {
        getApiService().getAppVersion()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<AppVersion>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<AppVersion> response) {
                        // getResult() is forwarded with no null check, so the view must accept a
                        // null payload.
                        mView.geAppVersionSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<AppVersion> response) {
                        // super.onFail runs first, so BaseObserver's failure handling happens
                        // before the view is told; the view receives both message and code.
                        super.onFail(response);
                        mView.getAppVersionFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * The mode type is read from the view when the request is built, so changing it afterwards
     * does not affect a request already sent. On success the view gets the List of SkinBean as
     * returned. Errors go only to getError, as in getAppVersion.
     */
    @Override
    public void getSkin() {
        getApiService().getAppSkin(mView.getModeType())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<SkinBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SkinBean>> response) {
                        mView.getSkinSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<SkinBean>> response) {
                        super.onFail(response);
                        mView.getSkinFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Same flow as getAppVersion, but for UserInfo; failures again pass both message and code to
     * the view.
     */
    @Override
    public void userInfo() {
        getApiService().getUserInfo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserInfo> response) {
                        mView.getUserInfoSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserInfo> response) {
                        super.onFail(response);
                        mView.getUserInfoFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Builds a fresh ErrorMessageBean on each call, with app type fixed to "2" and the text from
     * mView.getErrorMessage(). There is no onError override here, so transport errors are left to
     * BaseObserver alone and mView.getError() is not called.
     */
    @Override
    public void errorMessage() {
        ErrorMessageBean bean=new ErrorMessageBean();
        bean.setAppType("2");
        bean.setError(mView.getErrorMessage());
        getApiService().getErrorMessage(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getErrorSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getErrorFail(response.getMsg());
                    }
                });
    }

    /**
     * Sends the view's current mode type. The outcome comes back through getErrorSuccess and
     * getErrorFail, the same callbacks errorMessage uses, so the view's handling in those methods
     * serves both requests.
     */
    @Override
    public void updateUserMode() {
        getApiService().updateUserMode(mView.getModeType())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getErrorSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getErrorFail(response.getMsg());
                    }
                });
    }

    /**
     * Fetches the navigation-bar skin list; failure passes only the message, and with no onError
     * override transport errors stay with BaseObserver.
     */
    @Override
    public void barSkin() {
        getApiService().getNavigationBarSkin()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<NavigationBarBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<NavigationBarBean>> response) {
                        mView.getbarSkinSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<NavigationBarBean>> response) {
                        super.onFail(response);
                        mView.getbarSkinFail(response.getMsg());
                    }
                });
    }

    /**
     * Calls getShekRed and forwards the string result to getSheRedSuccess; failure passes only the
     * message to getSheRedFail.
     */
    @Override
    public void getSheRed() {
        getApiService().getShekRed()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getSheRedSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getSheRedFail(response.getMsg());
                    }
                });
    }

    /**
     * Fetches the List of UserModelBean; like the other calls without onError, transport errors
     * are handled by BaseObserver alone.
     */
    @Override
    public void getUserModel() {
        getApiService().getUserModel()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<UserModelBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<UserModelBean>> response) {
                        mView.getUserModelSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<UserModelBean>> response) {
                        super.onFail(response);
                        mView.getUserModelFail(response.getMsg());
                    }
                });
    }
}
