/*
 * Backs a further video screen with three independent requests: sending an ad action, reporting an
 * error text, and requesting gold for the item the view names. Each method reads its inputs from
 * the view when called, sends one call through getApiService() composed with
 * RxUtils.rxBaseHelper(mView), and passes the result or failure message to the view's paired
 * callbacks. The class keeps no state between calls, and only getVideoGold overrides onError.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.mvp.contract.VideoMoreContract;
import com.dalmelor.mall.utils.RxUtils;

public class VideoMorePresenter extends BasePresenter<VideoMoreContract.View> implements VideoMoreContract.Presenter {
    @Override
    public void collectAction() {
        String action = mView.getAction();
        String adId = mView.getAdId();
        // The third argument is always "2", matching the other action callers in this package.
        String t = "2";
        getApiService().collectionAction(action,adId,t)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< NullBean >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> response) {
                            mView.getActionSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        super.onFail(response);
                        // Failure goes to getListFail with only the message, as in
                        // VideoDyPresenter.
                        mView.getListFail(response.getMsg());
                    }
                });
    }

    @Override
    public void errorMessage() {
        ErrorMessageBean errorMessageBean = new ErrorMessageBean();
        // appType is fixed at "2"; the error text is read from the view when the request is built.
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
        // The id is read from getItemId each time; gamesNum and step are sent as empty strings, so
        // only the id varies between requests.
        getGoldBean.setId(mView.getItemId());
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
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
}
