/*
 * Makes four independent requests for a content screen: video settings, video gold, a collection
 * action and an error report. Each uses getApiService(), composed with
 * RxUtils.rxBaseHelper(mView), and a BaseObserver that forwards success and failure to paired view
 * callbacks. None overrides onError, so transport errors fall to BaseObserver's own handling
 * instead of a view callback.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;
import com.dalmelor.mall.mvp.contract.ContentAllContract;
import com.dalmelor.mall.utils.RxUtils;

public class ContentAllPresenter extends BasePresenter<ContentAllContract.View> implements ContentAllContract.Presenter {

    /**
     * Takes no input and passes the VideoSet result straight to the view.
     */
    @Override
    public void getVideoSet() {
        getApiService().getVideoSet()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<VideoSet>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<VideoSet> baseResponse) {
                        mView.getVideoSetSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<VideoSet> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getVideoSetFail(baseResponse.getMsg());
                    }
                });
    }
    @Override
    public void getVideoGold() {
        // The request always uses id "1", with gamesNum and step left empty, so every call asks
        // for the same reward entry.
        GetGoldBean bean = new GetGoldBean();
        bean.setId("1");
        bean.setGamesNum("");
        bean.setStep("");
        getApiService().getVideoGold(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getVideoGoldSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getVideoGoldFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void collectAction() {
        String action = mView.getAction();
        String id = mView.getId();
        // Type is fixed at "2", while action and id come from the view.
        String type = "2";
        getApiService().collectionAction(action, id, type)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> baseResponse) {
                        // The result is a NullBean, so the view gets only the success signal, with
                        // no data in it.
                        mView.getActionSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getActionFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void errorMessage() {
        ErrorMessageBean bean = new ErrorMessageBean();
        // App type is always "2"; only the error text from the view varies between reports.
        bean.setAppType("2");
        bean.setError(mView.getErrorMessage());
        getApiService().getErrorMessage(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getErrorSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getErrorFail(baseResponse.getMsg());
                    }
                });
    }

}
