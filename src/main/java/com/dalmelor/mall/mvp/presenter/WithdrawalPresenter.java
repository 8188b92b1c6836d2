/*
 * Turns withdrawal-screen actions into API calls and passes each reply back to the view. Every
 * method works the same way: it reads any inputs from mView, calls one getApiService() endpoint,
 * applies RxUtils.rxBaseHelper(mView), and subscribes a BaseObserver. That observer's onSuccess
 * hands response.getResult() to a view callback, and its onFail runs the base handling before
 * passing the message to a matching view callback. The class keeps no fields of its own, so the
 * methods can be called in any order. Thrown errors go either to the base observer alone or, in
 * some methods, only to mView.getError().
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DoubleGold;
import com.dalmelor.mall.bean.DownloadBean;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.WithItemBean;
import com.dalmelor.mall.bean.WithdrawalGoldBean;
import com.dalmelor.mall.bean.WithdrawalResultBean;
import com.dalmelor.mall.bean.WxInfo;
import com.dalmelor.mall.bean.ZfbInfo;
import com.dalmelor.mall.bean.ZfbWithBean;
import com.dalmelor.mall.mvp.contract.WithdrawalContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class WithdrawalPresenter extends BasePresenter<WithdrawalContract.View>implements WithdrawalContract.Presenter{
    @Override
    public void getZfb() {
        // Takes no input and fetches a ZfbInfo. The view receives whatever object the server put
        // in result.
        getApiService().getZfbData()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ZfbInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ZfbInfo> response) {
                        mView.getZfbSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ZfbInfo> response) {
                        // Base failure handling runs first; the view then gets only the message,
                        // not the response code.
                        super.onFail(response);
                        mView.getZfbFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base error handling runs here, so the view gets no
                        // getZfb-specific callback when the request throws.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getWx() {
        getApiService().getWxData()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WxInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WxInfo> response) {
                        mView.getWxSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WxInfo> response) {
                        // Same order as getZfb: base handling first, then getWxFail with the
                        // message alone.
                        super.onFail(response);
                        mView.getWxFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getZfb, a thrown error reaches only BaseObserver and not the view.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void getWith() {
        // The request body is built from three view getters read at the moment of the call. The
        // view must already hold the chosen amount, type and withdraw type before getWith is
        // invoked.
        ZfbWithBean bean = new ZfbWithBean();
        bean.setGoldAmount(mView.getGoldAmount());
        bean.setType(mView.getType());
        bean.setWithdrawType(mView.getWithdrawType());
        // Posts the body to the getZfbWith endpoint; a successful WithdrawalResultBean goes to
        // getWithSuccess.
        getApiService().getZfbWith(
                bean
        )
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WithdrawalResultBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WithdrawalResultBean> response) {
                        mView.getWithSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WithdrawalResultBean> response) {
                        super.onFail(response);
                        // Unlike the fetch methods, failure also passes response.getCode() to the
                        // view alongside the message.
                        mView.getWithFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overrides onError without calling super, so BaseObserver's error
                        // handling is skipped and mView.getError() is the only reaction.
                        mView.getError();
                    }
                });
    }

    @Override
    public void getWithWx() {
        // Builds the same body from the same three getters as getWith. Only the endpoint
        // (getWxWith) and the view callbacks differ.
        ZfbWithBean bean = new ZfbWithBean();
        bean.setGoldAmount(mView.getGoldAmount());
        bean.setType(mView.getType());
        bean.setWithdrawType(mView.getWithdrawType());
        getApiService().getWxWith(
                bean
        )
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WithdrawalResultBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WithdrawalResultBean> response) {
                        mView.getWithWxSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WithdrawalResultBean> response) {
                        super.onFail(response);
                        mView.getWithWxFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like getWith, this skips the base error handling and only calls
                        // mView.getError().
                        mView.getError();
                    }
                });
    }

    @Override
    public void collectAction() {
        // Action and id come from the view; the third argument is the fixed string "2" on every
        // call.
        String action = mView.getAction();
        String id = mView.getId();
        getApiService().collectionAction(action,id,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> response) {
                        mView.getActionSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        super.onFail(response);
                        // A failed collect action is reported through getListFail, not an
                        // action-specific callback.
                        mView.getListFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void clickAd() {
        // Copies app name, file name and total byte count from the view into a DownloadBean and
        // posts it with getDownload. The server's string result is handed to
        // getContinueDaysSuccess.
        DownloadBean bean = new DownloadBean();
        bean.setAppName(mView.getAppName());
        bean.setFileName(mView.getFileName());
        bean.setTotalBytes(mView.getToltalByte());
        getApiService().getDownload(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getContinueDaysSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getContinueDaysFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error bypasses BaseObserver's onError and only calls
                        // mView.getError().
                        mView.getError();
                    }
                });
    }

    @Override
    public void errorMessage() {
        // appType is always the fixed string "2"; the error text comes from
        // mView.getErrorMessage() at call time.
        ErrorMessageBean bean = new ErrorMessageBean();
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

    @Override
    public void withList() {
        // Loads the withdrawal options. On success the view receives the List<WithItemBean>
        // straight from result.
        getApiService().withDrawalList()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<WithItemBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<WithItemBean>> response) {
                        mView.getwithListSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<WithItemBean>> response) {
                        super.onFail(response);
                        mView.getwithListFail(response.getMsg());
                    }
                });
    }

    @Override
    public void doubleTi() {
        // Takes no input; the server's string result goes to getdoubleTiSuccess.
        getApiService().getDoubleTi()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getdoubleTiSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getdoubleTiFail(response.getMsg());
                    }
                });
    }
    @Override
    public void doubleGold() {
        // Wraps the value from mView.getDoubleGold() in DoubleGold's jbNum field, which forms the
        // whole request body.
        DoubleGold gold = new DoubleGold();
        gold.setJbNum(mView.getDoubleGold());
        getApiService().getDoubleGold(
                gold
        )
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getDoubleGoldSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getDoubleGoldiFail(response.getMsg());
                    }
                });
    }

    @Override
    public void doubleForget() {
        // Takes no input; success and failure each pass a single string to the view.
        getApiService().getDoubleForget()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getDoubleForgetSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getDoubleForgetiFail(response.getMsg());
                    }
                });
    }

    @Override
    public void getUserGod() {
        // Fetches a WithdrawalGoldBean with no request body and passes it to getUserGodSuccess.
        getApiService().getUserGodWealthWelfarBag()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WithdrawalGoldBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WithdrawalGoldBean> response) {
                        mView.getUserGodSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WithdrawalGoldBean> response) {
                        super.onFail(response);
                        mView.getUserGodFail(response.getMsg());
                    }
                });
    }
}
