/*
 * Loads the data for the screen this presenter serves: strategy entries, user info, app
 * notifications, the user's goods collection, hot news, sign data, the weekly sign list and
 * today's user info. Each public method fires one request that reads nothing from the view, runs
 * it through RxUtils.rxBaseHelper(mView), and subscribes a BaseObserver that passes getResult() to
 * a success callback. On a server failure super.onFail runs first and then the message goes to the
 * view; userInfo and getSignDate also pass the response code. No method overrides onError, so
 * network errors are left to BaseObserver. The methods share nothing but mView and can be called
 * in any order.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.AppNotification;
import com.dalmelor.mall.bean.HotNewsListBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignWeekListBean;
import com.dalmelor.mall.bean.StrategyBean;
import com.dalmelor.mall.bean.TodayUserInfo;
import com.dalmelor.mall.bean.UserGoodsCollection;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.mvp.contract.StrategyContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class StrategyPresenter extends BasePresenter<StrategyContract.View> implements StrategyContract.Presenter {

    @Override
    public void getStrategy() {
        // The list is forwarded as received. Nothing here checks it for null or emptiness.
        getApiService().getStrategy()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<StrategyBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<StrategyBean>> strategyBeanBaseResponse) {
                        mView.getStrategySuccess( strategyBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<StrategyBean>> strategyBeanBaseResponse) {
                        super.onFail(strategyBeanBaseResponse);
                        mView.getStrategyFail( strategyBeanBaseResponse.getMsg());
                    }

                });
    }

    @Override
    public void userInfo() {
        getApiService().getUserInfo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserInfo> userInfoBaseResponse) {
                        mView.getUserInfoSuccess( userInfoBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserInfo> userBeanBaseResponse) {
                        super.onFail(userBeanBaseResponse);
                        // The code travels with the message, so the view can tell failure kinds
                        // apart by code.
                        mView.getUserInfoFail( userBeanBaseResponse.getMsg(), userBeanBaseResponse.getCode());
                    }

                });
    }

    @Override
    public void getAppNotification() {
        // The notification list goes straight to getAppNotificationSuccess. A failure carries only
        // the message.
        getApiService().getAppNotificationList()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AppNotification>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AppNotification>> appNotificationBaseResponse) {
                        mView.getAppNotificationSuccess( appNotificationBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<AppNotification>> appNotificationBaseResponse) {
                        super.onFail(appNotificationBaseResponse);
                        mView.getAppNotificationFail( appNotificationBaseResponse.getMsg());
                    }

                });
    }

    @Override
    public void getUserCon() {
        // The collection list is handed over unchanged. Unlike userInfo, the failure callback
        // carries no code.
        getApiService().getUserGoodsCollection()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<UserGoodsCollection>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<UserGoodsCollection>> userGoodsCollectionBaseResponse) {
                        mView.getUserGoodsCollectionSuccess( userGoodsCollectionBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<UserGoodsCollection>> userGoodsCollectionBaseResponse) {
                        super.onFail(userGoodsCollectionBaseResponse);
                        mView.getUserGoodsCollectionFail( userGoodsCollectionBaseResponse.getMsg());
                    }

                });
    }

    @Override
    public void getHotNews() {
        // Both arguments are fixed strings, "1" and "10", so every call sends the same request
        // whatever the view's state.
        getApiService().getHotNews("1","10")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<HotNewsListBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<HotNewsListBean> hotNewsListBeanBaseResponse) {
                        mView.getHotNewsSuccess( hotNewsListBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<HotNewsListBean> hotNewsListBeanBaseResponse) {
                        super.onFail(hotNewsListBeanBaseResponse);
                        mView.getHotNewsFail( hotNewsListBeanBaseResponse.getMsg());
                    }

                });
    }

    @Override
    public void getSignDate() {
        // Calls the same API method as SignInPresenter.getSignDate, and this view's getSignFail
        // likewise receives both message and code.
        getApiService().getSignDataByUser()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SignBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SignBean> signBeanBaseResponse) {
                        mView.getSignSuccess( signBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SignBean> signBeanBaseResponse) {
                        super.onFail(signBeanBaseResponse);
                        mView.getSignFail( signBeanBaseResponse.getMsg(), signBeanBaseResponse.getCode());
                    }

                });
    }

    @Override
    public void getSignWeekDate() {
        // The result is a single SignWeekListBean rather than a List, and the view receives it as
        // is.
        getApiService().getSignWeek()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<SignWeekListBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<SignWeekListBean> signWeekListBeanBaseResponse) {
                        mView.getSignWeekSuccess( signWeekListBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<SignWeekListBean> signWeekListBeanBaseResponse) {
                        super.onFail(signWeekListBeanBaseResponse);
                        mView.getSignWeekFail( signWeekListBeanBaseResponse.getMsg());
                    }

                });
    }

    @Override
    public void getTodayDate() {
        // Passes the TodayUserInfo result straight to getTodayDateSuccess. A failure carries only
        // the message.
        getApiService().getTodayUserInfo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<TodayUserInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<TodayUserInfo> todayUserInfoBaseResponse) {
                        mView.getTodayDateSuccess( todayUserInfoBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<TodayUserInfo> todayUserInfoBaseResponse) {
                        super.onFail(todayUserInfoBaseResponse);
                        mView.getTodayDateFail( todayUserInfoBaseResponse.getMsg());
                    }

                });
    }
}
