/*
 * Serves a gold-earning screen. It lists rush items, claims gold for an item or after a video,
 * toggles a collection, reports a download, sends client error text and loads sign-in reminders.
 * Each method builds its request from view getters at call time, runs it through
 * RxUtils.rxBaseHelper bound to the view, and returns the result or the server message through a
 * pair of view callbacks. getRushList, getGold, getVideoGold, collectAction and clickAd also
 * override onError to call the view's getError. errorMessage and getSignRemind leave errors to
 * BaseObserver. The presenter keeps no fields of its own, so each call is independent of the
 * others.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DownloadBean;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.SignRemindBean;
import com.dalmelor.mall.mvp.contract.HappyMoneyContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class HappyMoneyPresenter extends BasePresenter<HappyMoneyContract.View>implements HappyMoneyContract.Presenter {
    @Override
    public void getRushList() {
        // Takes no arguments. The list of GoldRushVo comes back as the whole result.
        getApiService().getRushList()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<GoldRushVo>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GoldRushVo>> listBaseResponse) {
                        mView.RushListSuccess(listBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<GoldRushVo>> baseResponse) {
                        super.onFail(baseResponse);
                        // Unlike every other failure path in this class, this one passes the
                        // server's code along with the message, so the view receives both.
                        mView.RushListFail(baseResponse.getMsg(),baseResponse.getCode());
                    }

                    // Does not call super. Errors skip BaseObserver's onError and reach the view
                    // only as getError, with the throwable dropped. The same holds for the next
                    // four methods that override it.
                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getGold() {
        // The item id and game count from the view fill a fresh GetGoldBean. getVideoGold builds
        // an identical bean and sends it to a different endpoint.
        GetGoldBean bean = new GetGoldBean();
        bean.setId(mView.getItemId());
        bean.setGamesNum(mView.getGameNum());
        getApiService().getGoldItem(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GetGoldVideo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GetGoldVideo> getGoldVideoBaseResponse) {
                        // The result here is a GetGoldVideo bean, handed to the view as returned.
                        mView.getGoldSuccess(getGoldVideoBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GetGoldVideo> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getGoldFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getVideoGold() {
        GetGoldBean bean = new GetGoldBean();
        bean.setId(mView.getItemId());
        bean.setGamesNum(mView.getGameNum());
        // Same request body as getGold, but the endpoint differs and the result is a plain string
        // rather than a GetGoldVideo.
        getApiService().getVideoGold(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.getVideoGoldSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getVideoGoldFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void collectAction() {
        String action = mView.getAction();
        String id = mView.getId();
        // Same call shape as GamesPresenter.collectAction, with the fixed "2" as the third
        // argument. Here the action and id come from getAction and getId instead.
        getApiService().collectionAction(action,id,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> nullBeanBaseResponse) {
                        mView.getcollectActionSuccess(nullBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getcollectActionFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void clickAd() {
        // App name, file name and total bytes come from the view to describe the download. A fresh
        // bean is built on each call.
        DownloadBean bean = new DownloadBean();
        bean.setAppName(mView.getAppName());
        bean.setFileName(mView.getFileName());
        bean.setTotalBytes(mView.getToltalByte());
        getApiService().getDownload(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The download request reports through getContinueDaysSuccess and
                        // getContinueDaysFail, the callbacks the view pairs with clickAd.
                        mView.getContinueDaysSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getContinueDaysFail(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void errorMessage() {
        ErrorMessageBean bean = new ErrorMessageBean();
        // appType is the fixed "2" and the error text is read from the view at call time. No check
        // is made on the text, so an empty message is sent as it is.
        bean.setAppType("2");
        bean.setError(mView.getErrorMessage());
        getApiService().getErrorMessage(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The server's string result is passed on. With no onError override here,
                        // a failed send is handled only by BaseObserver.
                        mView.getErrorSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getErrorFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getSignRemind() {
        // The reminder type from the view is the only argument. The list of SignRemindBean goes to
        // the view as returned, and with no onError override, transport errors stay with
        // BaseObserver.
        getApiService().getSignRemind(mView.getRemindType())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<SignRemindBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SignRemindBean>> signRemindBeanBaseResponse) {
                        mView.getSignRemindSuccess(signRemindBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<SignRemindBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getSignRemindFail(baseResponse.getMsg());
                    }
                });

    }
}
