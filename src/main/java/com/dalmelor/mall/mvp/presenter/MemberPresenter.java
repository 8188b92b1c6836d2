/*
 * Drives the membership and payment screen: it loads members, user info, payment settings and pay
 * types, opens orders through getOrderInfoWx and payZfbPre, and confirms one through
 * payZfbSuccess. Each call builds its request from values read from mView at call time. It applies
 * RxUtils.rxBaseHelper(mView) and forwards the result or message to a matching view callback. All
 * seven methods override onError to call mView.getError() without calling super, so any transport
 * error reaches the view the same way. Failures first run BaseObserver's onFail.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.Member;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.PayTypeBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;
import com.dalmelor.mall.mvp.contract.MemberContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class MemberPresenter extends BasePresenter<MemberContract.View> implements MemberContract.Presenter{
    /**
     * Loads the List of Member and forwards it unchanged; failure gives only the message.
     */
    @Override
    public void getMemberList() {
        getApiService().getMemberList()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<Member>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<Member>> response) {
                        mView.getMemberListSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<Member>> response) {
                        super.onFail(response);
                        mView.getMemberListFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getWxPayPre() {
        // meallId is read once from the view and sent with two empty strings and the fixed value
        // "2". The empty strings are passed as empty text, not as null.
        String meallId=mView.getMeallId();
        getApiService().getOrderInfoWx(meallId,"","","2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WxPayBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WxPayBean> response) {
                        mView.getWxPayPreSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WxPayBean> response) {
                        super.onFail(response);
                        mView.getWxPayPreFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Same request and callbacks as MainPresenter's userInfo; failures carry both message and
     * code.
     */
    @Override
    public void userInfo() {
        getApiService().getUserInfo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<UserInfo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<UserInfo> response) {
                        mView.getUserInfoSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<UserInfo> response) {
                        super.onFail(response);
                        mView.getUserInfoFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Loads the PayBean settings; unlike most failures here, the code is passed along with the
     * message.
     */
    @Override
    public void getSetPay() {
        getApiService().getSetPay()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PayBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PayBean> response) {
                        mView.getSetPaySuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<PayBean> response) {
                        super.onFail(response);
                        mView.getSetPayFail(response.getMsg(),response.getCode());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getPayType() {
        // All three arguments are fixed literals, so the request is the same on every call and
        // takes nothing from the view.
        getApiService().getPayType("7","2","5.7.0")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PayTypeBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PayTypeBean> response) {
                        mView.getPayTypeSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<PayTypeBean> response) {
                        super.onFail(response);
                        mView.getPayTypeFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getPayZfb() {
        // payZfbPre gets an empty first argument, then the view's meallId, the fixed value "4" and
        // the view's orderType(), all read when the request is built.
        getApiService().payZfbPre("",mView.getMeallId(),"4",mView.orderType())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ZfbBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ZfbBean> response) {
                        mView.getPayZfbSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ZfbBean> response) {
                        super.onFail(response);
                        mView.getPayZfbFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    /**
     * Confirms a payment by the number from mView.getOrderNo(), so the view must already hold that
     * order number when this is called.
     */
    @Override
    public void getPayZfbSuccess() {
        getApiService().payZfbSuccess(mView.getOrderNo())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        // The string result goes to getPayZfbResultSuccess, which is kept apart
                        // from getPayZfbSuccess, the callback that receives the ZfbBean from
                        // getPayZfb.
                        mView.getPayZfbResultSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getPayZfbResultFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
}
