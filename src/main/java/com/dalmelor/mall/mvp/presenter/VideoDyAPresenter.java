/*
 * Backs a video screen with four independent requests: sending an action for an ad, reporting an
 * error text, requesting gold for a video, and loading video settings. Each method builds its
 * arguments from fixed values and view reads, sends one call through getApiService() composed with
 * RxUtils.rxBaseHelper(mView), and passes the result or message to paired view callbacks. None of
 * the four overrides onError, so transport errors are left to BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;
import com.dalmelor.mall.mvp.contract.VideoDyAContract;
import com.dalmelor.mall.utils.RxUtils;

public class VideoDyAPresenter extends BasePresenter<VideoDyAContract.View> implements VideoDyAContract.Presenter {
    @Override
    public void collectAction() {
        String action = mView.getAction();
        String adsId = mView.getId();
        // The third argument is always "2" in this method, whatever the view holds; only the
        // action and id come from the view.
        String t = "2";
        getApiService().collectionAction(action,adsId,t)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< NullBean >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> response) {
                            // The NullBean result is handed on unchanged, so the view gets the
                            // same object type as the other action callers in this package.
                            mView.getActionSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        super.onFail(response);
                        mView.getActionFail(response.getMsg());
                    }
                });
    }

    @Override
    public void errorMessage() {
        ErrorMessageBean errorMessageBean = new ErrorMessageBean();
        // appType is fixed at "2"; only the error text comes from the view.
        errorMessageBean.setAppType( "2");
        errorMessageBean.setError(mView.getErrorMessage());
        getApiService().getErrorMessage(errorMessageBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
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

    @Override
    public void getVideoGold() {
        GetGoldBean getGoldBean = new GetGoldBean();
        // The id is fixed at "1" rather than read from the view, so every request names the same
        // item; gamesNum and step are sent as empty strings.
        getGoldBean.setId("1");
        getGoldBean.setGamesNum("");
        getGoldBean.setStep("");
        getApiService().getVideoGold(getGoldBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getVideoGoldSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getVideoGoldFail(response.getMsg());

                    }
                });
    }

    @Override
    public void getVideoSet() {
        // Calls getVideoSetDy, a different endpoint from the getVideoSet that VideoPresenter uses;
        // the VideoSet result goes to the view unchanged.
        getApiService().getVideoSetDy()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<VideoSet >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<VideoSet> response) {
                        mView.getVideoSetSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<VideoSet> response) {
                        super.onFail(response);
                        mView.getVideoSetFail(response.getMsg());

                    }
                });
    }
}
