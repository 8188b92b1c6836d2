/*
 * Fetches user, earnings, withdrawal, membership, colour-list, image-list and several single-value
 * results for a MyContract view, one independent API request per presenter method. Each method
 * composes its Observable with RxUtils.rxBaseHelper bound to mView and subscribes a BaseObserver.
 * Its onSuccess hands getResult() to a matching view callback without null checks, and its onFail
 * runs the base handling before passing getMsg(). No method overrides onError, so stream errors
 * are left to BaseObserver. The calls share no state, so the view may trigger them in any order.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.CenterImageBean;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.MemberOpenBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.MyMemberInfo;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.UserDraw;
import com.dalmelor.mall.bean.UserEarnings;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.WithSwithBean;
import com.dalmelor.mall.mvp.contract.MyContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {

    /**
     * This is the only failure path in this class that forwards the response code along with the
     * message, giving the view both values to act on.
     */
    @Override
    public void userInfo() {
        getApiService().getUserInfo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserInfo>>(mView) {

                    @Override
                    protected void onSuccess(BaseResponse<UserInfo> baseResponse) {
                        mView.getUserInfoSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserInfo> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getUserInfoFail(baseResponse.getMsg(),baseResponse.getCode());
                    }
                });
    }

    /**
     * Takes no input; the UserEarnings result is passed to the view as returned, and a failure
     * forwards only the message.
     */
    @Override
    public void userEarnings() {
        getApiService().getUserEarnings()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserEarnings>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserEarnings> baseResponse) {
                        mView.getUserEarningsSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserEarnings> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getUserEarningsFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Follows the same path as userEarnings but with a UserDraw result, again with no input from
     * the view.
     */
    @Override
    public void userDraw() {
        getApiService().getUserDraw()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserDraw>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserDraw> baseResponse) {
                        mView.getUserDrawSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserDraw> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getUserDrawFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Sends four fixed string literals instead of values from the view, so changing what is
     * requested means editing them here; the WithSwithBean result is reported through
     * getWithSuccess and getWithFail.
     */
    @Override
    public void getSwith() {
        getApiService().getWithSwith("2","7","2","5.7.0")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WithSwithBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WithSwithBean> baseResponse) {
                        mView.getWithSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WithSwithBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getWithFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Passes an empty string as the only argument to geReadInfo; the String result goes to the
     * view unchanged.
     */
    @Override
    public void getReadInfo() {
        getApiService().geReadInfo("")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getReadInfoSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getReadInfoFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Calls getMountSet but reports through getAmountSuccess and getAmountFail, so the API name
     * and the view callback names differ for the same value.
     */
    @Override
    public void getAmount() {
        getApiService().getMountSet()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getAmountSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getAmountFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Takes no input; the MyMemberInfo result or the failure message goes straight to the matching
     * view callback.
     */
    @Override
    public void getMyMemberInfo() {
        getApiService().getMyMemberInfo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MyMemberInfo>>(mView){

                    @Override
                    protected void onSuccess(BaseResponse<MyMemberInfo> baseResponse) {
                        mView.getMyMemberInfoSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MyMemberInfo> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getMyMemberInfoFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * The result type is MemberOpenBean, so getMyMemberExpiredSuccess must accept that type rather
     * than one named after the method.
     */
    @Override
    public void getMyMemberExpired() {
        getApiService().getMyMemberExpired()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<MemberOpenBean>>(mView){
                    @Override
                    protected void onSuccess(BaseResponse<MemberOpenBean> baseResponse) {
                        mView.getMyMemberExpiredSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<MemberOpenBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getMyMemberExpiredFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * The result is a List of MyColorBean handed over as getResult returns it; no copy or
     * emptiness check is made here, so the view sees an empty or null list as is.
     */
    @Override
    public void getMyBgColor() {
        getApiService().getMyColor()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<MyColorBean>>>(mView){
                    @Override
                    protected void onSuccess(BaseResponse<List<MyColorBean>> baseResponse) {
                        mView.getMyBgColorSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<MyColorBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getMyBgColorFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * This is the only request in this class whose argument comes from the view, read through
     * getPlamter when the request is built; a later change in the view does not affect a request
     * already sent.
     */
    @Override
    public void getOrderRed() {
        getApiService().getOrderRed(mView.getPlamter())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<OrderRedBean>>(mView){
                    @Override
                    protected void onSuccess(BaseResponse<OrderRedBean> baseResponse) {
                        mView.getOrderRedSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<OrderRedBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getOrderRedFail(baseResponse.getMsg());

                    }
                });
    }

    /**
     * Issues the same getEarnRed request with the same EarnRedBean handling as MyEarningPresenter,
     * but reports through this view's callbacks.
     */
    @Override
    public void getEarnRed() {
        getApiService().getEarnRed()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<EarnRedBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<EarnRedBean> baseResponse) {
                        mView.getEarnRedSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<EarnRedBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getEarnRedFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Takes no input; the String result from getTaskRed goes to the view unchanged.
     */
    @Override
    public void getTaskRed() {
        getApiService().getTaskRed()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getTaskRedSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getTaskRedFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Calls getJiangkRed and reports its String result through the getJiangRed callbacks, so the
     * API name and the callback names differ.
     */
    @Override
    public void getJiangRed() {
        getApiService().getJiangkRed()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getJiangRedSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getJiangRedFail(baseResponse.getMsg());
                    }
                });
    }

    /**
     * Like getMyBgColor, the result is a list forwarded exactly as getResult returns it, here of
     * CenterImageBean.
     */
    @Override
    public void getCenterImage() {
        getApiService().getCenterImageList()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<CenterImageBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CenterImageBean>> baseResponse) {
                        mView.getCenterImageSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<CenterImageBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getCenterImageFail(baseResponse.getMsg());
                    }
                });
    }
}
