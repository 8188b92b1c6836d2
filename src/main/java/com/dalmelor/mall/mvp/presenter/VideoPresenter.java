/*
 * Backs the main video screen with five independent requests: sending an ad action, reporting an
 * error text, loading video settings, requesting gold for a fixed item, and loading an active-main
 * bean. Each method reads any inputs from the view at call time, sends one call through
 * getApiService() composed with RxUtils.rxBaseHelper(mView), and passes the result or failure
 * message to a matching view callback pair. No method overrides onError, so transport errors are
 * handled only by BaseObserver, and the class keeps no state between calls.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;
import com.dalmelor.mall.mvp.contract.VideoContract;
import com.dalmelor.mall.utils.RxUtils;

public class VideoPresenter extends BasePresenter<VideoContract.View> implements VideoContract.Presenter {

    @Override
    public void collectAction() {
        String action = mView.getAction();
        // The id comes from getAdsId, and the third argument is the same fixed "2" used by the
        // other action requests.
        String adsId = mView.getAdsId();
        String t = "2";
        getApiService().collectionAction(action,adsId,t)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< NullBean >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> response) {
                            mView.getActionSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        super.onFail(response);
                        // Unlike VideoDyPresenter and VideoMorePresenter, failure here goes to an
                        // action-specific callback, getActionFail.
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
    public void getVideoSet() {
        // Uses getVideoSet, while VideoDyAPresenter calls getVideoSetDy; both return a VideoSet
        // and pass it to the view unchanged.
        getApiService().getVideoSet()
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

    @Override
    public void getVideoGold() {
        GetGoldBean getGoldBean = new GetGoldBean();
        // The id is fixed at "1", so every request names the same item whatever the view shows;
        // gamesNum and step are empty strings.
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
    public void getActiveMain() {
        // Takes no input from the view; the ActiveMainBean result goes to getActiveMainSuccess
        // unchanged, and failure passes only the message.
        getApiService().geMainActive()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< ActiveMainBean >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ActiveMainBean> response) {
                        mView.getActiveMainSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<ActiveMainBean> response) {
                        super.onFail(response);
                        mView.getActiveMainFail(response.getMsg());
                    }
                });
    }
}
