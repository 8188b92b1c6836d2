/*
 * Runs the sign-in screen's requests. Each public method issues one call through getApiService()
 * and passes it through RxUtils.rxBaseHelper(mView). It then subscribes a BaseObserver whose
 * onSuccess hands getResult() to a matching view callback, and whose onFail runs the base handling
 * first and then passes the server message to the view. Inputs such as the sign source, day count,
 * ad number, download details and renewal date are read from the view when the method is called,
 * so mView must already be set. The methods share no state beyond mView and none waits on another.
 * Before each request, a debug line tagged with dashes records a fixed label and the time from
 * timestampToDateTime.
 */
package com.dalmelor.mall.mvp.presenter;

import android.util.Log;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.DownloadBean;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.FillCheckBean;
import com.dalmelor.mall.bean.FillCheckCardBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.RenewalBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignPopBean;
import com.dalmelor.mall.bean.SignRemindBean;
import com.dalmelor.mall.bean.SignSingleBean;
import com.dalmelor.mall.mvp.contract.SignInContract;
import com.dalmelor.mall.utils.RxUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignInPresenter extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {

   //签到
    @Override
    public void signIn() {
        // Logged before the request is built, so the time marks when the call was made, not when a
        // reply arrived.
        Log.d("------------------","usersign/sign    "+ timestampToDateTime());
        // The sign source is read from the view now. A value the view changes later does not
        // affect this request.
        getApiService().signInByUser(mView.getSignSource())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SignSingleBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SignSingleBean> baseResponse) {
                        // getResult() is forwarded without a null check, so a success response
                        // that carries no result reaches signSuccess as null.
                        mView.signSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SignSingleBean> baseResponse) {
                        // super.onFail runs first so BaseObserver's shared failure handling
                        // happens before the view is told. Only the message is passed on here, not
                        // the code, unlike getSignDate below.
                        super.onFail(baseResponse);
                        mView.signFail( baseResponse.getMsg());

                    }

                    // Overrides onError without calling super, so BaseObserver's own error
                    // handling is skipped and the view gets only the exception text through
                    // getSignError. Throwable.getMessage() can be null for exceptions built
                    // without a message.
                    @Override
                    public void onError(Throwable e) {
                        mView.getSignError( e.getMessage());
                    }
                });

    }


    //签到信息
    @Override
    public void getSignDate() {
        // Fetches the user's sign data. On a server failure, both the message and the code go to
        // the view so it can branch on the code.
        Log.d("------------------","usersign/getUserSignData    "+ timestampToDateTime());
        getApiService().getSignDataByUser()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SignBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SignBean> baseResponse) {
                        mView.getSignSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SignBean> signBeanBaseResponse) {
                        super.onFail(signBeanBaseResponse);
                        mView.getSignFail( signBeanBaseResponse.getMsg(), signBeanBaseResponse.getCode());
                    }

                    // Only delegates to super.onError, so the behaviour is the same as not
                    // overriding it. The view gets no dedicated callback for network errors from
                    // this request.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //连续签到奖励
    @Override
    public void getContinueDays() {
        Log.d("------------------","usersign/receiveContinueSignAward     "+ timestampToDateTime());
        // The day count is taken from the view as a String and sent unchanged. Nothing here checks
        // for empty or non-numeric text.
        String days = mView.getDays();
        getApiService().getContinueDaysByUser(days)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getContinueDaysSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getContinueDaysFail( baseResponse.getMsg());
                    }

                    // Network errors bypass BaseObserver.onError and go to the no-argument
                    // getError, so the exception detail is dropped. getLookVideo, getLookVideoAdd,
                    // collectAction and clickAd handle errors the same way.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }


    //签到看视频奖励
    @Override
    public void getLookVideo() {
        Log.d("------------------","usersign/receiveSignWatchVideoAward     "+ timestampToDateTime());
        // Sends no parameters. The String result is passed to getLookVideoSuccess as received.
        getApiService().getLookVideo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> lookVideoBeanBaseResponse) {
                        mView.getLookVideoSuccess( lookVideoBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> lookVideoBeanBaseResponse) {
                        super.onFail(lookVideoBeanBaseResponse);
                        mView.getLookVideoFail( lookVideoBeanBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

   //补签看视频奖励
    @Override
    public void getLookVideoAdd() {
        Log.d("------------------","usersign/receiveSignRenewalWatchVideoAward     "+ timestampToDateTime());
        // Same shape as getLookVideo but calls getLookVideoAdd. Results reuse getLookVideoSuccess
        // and getLookVideoFail, so the view receives both reward requests through one pair of
        // callbacks.
        getApiService().getLookVideoAdd()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> lookVideoBeanBaseResponse) {
                        mView.getLookVideoSuccess( lookVideoBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> lookVideoBeanBaseResponse) {
                        super.onFail(lookVideoBeanBaseResponse);
                        mView.getLookVideoFail( lookVideoBeanBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    //埋点
    @Override
    public void collectAction() {
        Log.d("------------------","ad2/action     "+ timestampToDateTime());
        // The action and ad number come from the view at call time. The third argument of
        // collectionAction is fixed at "2", whereas SplashPresenter.collectAction takes that value
        // from its view.
        String active = mView.getActive();
        String adNO = mView.getadNo();
        getApiService().collectionAction(active,adNO,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> nullBeanBaseResponse) {
                        mView.getcollectSuccess( nullBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> nullBeanBaseResponse) {
                        super.onFail(nullBeanBaseResponse);
                        mView.getcollectFail( nullBeanBaseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void clickAd() {
        Log.d("------------------","addownloadfile/downloadfile     "+ timestampToDateTime());
        // A new DownloadBean is filled from three view getters at call time and sent as the
        // request body.
        DownloadBean bean = new DownloadBean();
        bean.setAppName(mView.getAppName());
        bean.setFileName(mView.getFileName());
        bean.setTotalBytes(mView.getToltalByte());

        getApiService().getDownload(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // Results go to getContinueDaysSuccess and getContinueDaysFail, the same
                        // callbacks getContinueDays uses.
                        mView.getContinueDaysSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getContinueDaysFail( baseResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void errorMessage() {
        Log.d("------------------","userSignexceptionlog/save     "+ timestampToDateTime());
        ErrorMessageBean bean = new ErrorMessageBean();
        // appType is fixed at "2", and the error text is whatever the view's getErrorMessage
        // returns.
        bean.setAppType("2");
        bean.setError(mView.getErrorMessage());
        // There is no onError override, so network failures stay with BaseObserver and the view
        // gets neither getErrorSuccess nor getErrorFail. getRenewalCardSet, getRenewalSign,
        // getRenewalCardNum, getRenewalCard, getSignRemind and getSignWindow work the same way.
        getApiService().getErrorMessage(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getErrorSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getErrorFail( baseResponse.getMsg());
                    }

                });
    }

    //补签卡设定
    @Override
    public void getRenewalCardSet() {
        Log.d("------------------","userrenewalcard/getGoldRenewalCard     "+ timestampToDateTime());
        getApiService().getFillCheck()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<FillCheckBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<FillCheckBean> fillCheckBeanBaseResponse) {
                        mView.getFillCheckSuccess( fillCheckBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<FillCheckBean> fillCheckBeanBaseResponse) {
                        super.onFail(fillCheckBeanBaseResponse);
                        mView.getFillCheckFail( fillCheckBeanBaseResponse.getMsg());
                    }

                });
    }

    //补签卡签到
    @Override
    public void getRenewalSign() {
        Log.d("------------------","usersign/userRenewalSign     "+ timestampToDateTime());
        RenewalBean bean = new RenewalBean();
        // The renewal date and type are read from the view into one RenewalBean. On success the
        // view gets the same SignSingleBean type that signIn returns.
        bean.setRenewalDate(mView.getRenewalDate());
        bean.setRenewalType(mView.getRenewalType());
        getApiService().getRenewalSign( bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SignSingleBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SignSingleBean> baseResponse) {
                        mView.getRenewalSignSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SignSingleBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getRenewalSignFail( baseResponse.getMsg());
                    }

                });
    }

    //补签卡数量
    @Override
    public void getRenewalCardNum() {
        Log.d("------------------","userrenewalcard/getUserRenewalCardNum     "+ timestampToDateTime());
        getApiService().getRenewalSignNum()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        // The card count arrives as a String and is passed on unparsed.
                        mView.getRenewalCardNumSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getRenewalCardNumFail( baseResponse.getMsg());
                    }

                });
    }
    //补签卡列表
    @Override
    public void getRenewalCard() {
        Log.d("------------------","userrenewalcard/getUserRenewalCardList     "+ timestampToDateTime());
        getApiService().getRenewalCard()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<FillCheckCardBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<FillCheckCardBean>> baseResponse) {
                        mView.getRenewalCardSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<FillCheckCardBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getRenewalCardFail( baseResponse.getMsg());
                    }

                });
    }

    //签到提醒
    @Override
    public void getSignRemind() {
        Log.d("------------------","appcalendareminder/getAppCalendarReminderByTaskType     "+ timestampToDateTime());
        // Sends the fixed argument "1". The returned list is handed to the view without filtering
        // or sorting.
        getApiService().getSignRemind( "1")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<SignRemindBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SignRemindBean>> baseResponse) {
                        mView.getSignRemindSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<SignRemindBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getSignRemindFail( baseResponse.getMsg());
                    }

                });
    }

    //广告
    @Override
    public void selectAllAdver() {
        Log.d("------------------","ad2/mallappv3     "+ timestampToDateTime());
        // Sends the same fixed "2","2" arguments as SplashPresenter.selectAllAdver.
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
                        // After the base error handling, a fixed message goes to getAdsFail, so
                        // the view handles a network failure through the same callback as a
                        // server-side failure.
                        super.onError(e);
                        mView.getAdsFail( "网络链接失败");
                    }
                });
    }


    //签到窗口
    @Override
    public void getSignWindow() {
        Log.d("------------------","signpopset/getSignPopSet     "+ timestampToDateTime());
        // Fetches a SignPopBean and passes it unchanged to getSignWindowSuccess.
        getApiService().getSignPop()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SignPopBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SignPopBean> baseResponse) {
                        mView.getSignWindowSuccess( baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SignPopBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getSignWindowFail( baseResponse.getMsg());
                    }

                });
    }

    /**
     * Formats the current wall-clock time as a debug string. A new SimpleDateFormat is built on
     * each call, so no formatter instance is shared between threads. The device's default time
     * zone and locale apply.
     */
    public static String timestampToDateTime() {
        long timeStamp = System.currentTimeMillis();
        // a 10-digit value is in seconds, convert it to milliseconds
        String timestamp = String.valueOf(timeStamp);
        if (timestamp.length() == 10) {
            timeStamp = timeStamp * 1000;
        }
        // The pattern puts milliseconds after a third colon and uses a 24-hour clock. For example,
        // 21 h 5 min 7 s and 42 ms ends in 21:05:07:042.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date(timeStamp));
        return date;
    }
}
