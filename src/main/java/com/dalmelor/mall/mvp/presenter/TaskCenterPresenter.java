/*
 * Drives the task-center screen by turning values read from the view into API calls and sending
 * each outcome back to the view. Each public method reads its inputs from mView when it is called
 * and sends one request through getApiService(), composed with RxUtils.rxBaseHelper(mView). It
 * subscribes a BaseObserver whose onSuccess, onFail and onError pass the result, the message and
 * code, or a bare error signal to matching view callbacks. The class stores no state between calls
 * and does not block a second request while an earlier one is pending.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.GoodsBean;
import com.dalmelor.mall.bean.TaskBean;
import com.dalmelor.mall.mvp.contract.TaskCenterContract;
import com.dalmelor.mall.utils.RxUtils;

public class TaskCenterPresenter extends BasePresenter<TaskCenterContract.View> implements TaskCenterContract.Presenter {
    @Override
    public void getTaskDate() {
        // Takes no input from the view, so the request is identical on every call; the TaskBean
        // result is passed to getTaskSuccess unchanged.
        getApiService().getTaskDataByUser()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< TaskBean >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<TaskBean> response) {
                        mView.getTaskSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<TaskBean> response) {
                        // super.onFail runs before the view is told, so the base observer's own
                        // failure handling always comes first; getTaskFail gets both the message
                        // and the numeric code, so the view can branch on the code.
                        super.onFail(response);
                        mView.getTaskFail(response.getMsg(),response.getCode());

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getGoldTask() {
        // The score is read as a String and forwarded untouched; no parsing or range check happens
        // here.
        String score = mView.getScore();
        getApiService().getGoldTask(score)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getGoldSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getGoldFail(response.getMsg(),response.getCode());

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getIntegralTask() {
        // parseInt runs before any request is built: a type such as "abc", an empty string or null
        // throws NumberFormatException out of this method and nothing is sent. A type of "3" sends
        // the integer 3.
        int type = Integer.parseInt(mView.getType());
        getApiService().getIntegralTask(type)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getIntegralSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getIntegralFail(response.getMsg(),response.getCode());

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
    @Override
    public void getIntegralGameTask() {
        // Uses the same parsing rule as getIntegralTask; gameNum stays a String and is passed with
        // the parsed type.
        int type = Integer.parseInt(mView.getType());
        String gameNum = mView.getGameNum();
        getApiService().getIntegralGameTask(type,gameNum)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< String >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // Success and failure reuse getIntegralTask's callbacks, so the view
                        // cannot tell from the callback alone which of the two requests answered.
                        mView.getIntegralSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getIntegralFail(response.getMsg(),response.getCode());

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
    @Override
    public void getGoods() {
        // current and size go to getGoodsList as the strings the view supplies, with no numeric
        // conversion here.
        String current = mView.getCurrent();
        String size = mView.getSize();
        getApiService().getGoodsList(current,size)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse< GoodsBean >>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GoodsBean> response) {
                        mView.geGoodsSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<GoodsBean> response) {
                        super.onFail(response);
                        mView.getGoodsFail(response.getMsg(),response.getCode());

                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
}
