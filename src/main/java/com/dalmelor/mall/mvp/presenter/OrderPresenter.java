/*
 * Sends view input to the server and passes each reply back to the attached view. The requests
 * cover jump links, product details, red-title and order-red data, income and paged order lists.
 * Every public method reads its parameters from mView and builds the request. It then applies
 * RxUtils.rxBaseHelper bound to the view and subscribes a BaseObserver, whose onSuccess hands
 * t.getResult() to a view callback and whose onFail runs the inherited handling and then hands
 * over t.getMsg(). The methods share no state other than mView, so they can run in any order, but
 * mView must be set because each one dereferences it at once.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.IncomeBean;
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.PddJumpUrl;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.RedTitleBean;
import com.dalmelor.mall.bean.UserOrderBean;
import com.dalmelor.mall.mvp.contract.OrderContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    @Override
    public void getJumpUrlPdd() {
        // The request body joins the view's goods sign with fixed values: an empty entry, an empty
        // search id and order source "4".
        PddJumpUrl jumpUrl = new PddJumpUrl();
        jumpUrl.setEntry("");
        jumpUrl.setGoodsSign(mView.getGoodsSign());
        jumpUrl.setOrderSource("4");
        jumpUrl.setSearchId("");

        // The PddJumpBean result goes to getPddSuccess unchanged. onFail calls super first, so
        // BaseObserver's own failure handling runs before getPddFail receives the server message.
        getApiService().getPddUrl(jumpUrl)
                .compose(RxUtils.<BaseResponse<PddJumpBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PddJumpBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PddJumpBean> t) {
                        mView.getPddSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<PddJumpBean> t) {
                        super.onFail(t);
                        mView.getPddFail(t.getMsg());
                    }

                    // onError is overridden without calling super, so any stream error reaches the
                    // view only as mView.getError(), not through the inherited error handling.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getDetailsOrderJd() {
        // The goods sign is sent as the skuId argument. The reply is a list, and it is handed to
        // getDetailsOrderJdSuccess as received.
        String skuId = mView.getGoodsSign();
        getApiService().getOrderDetailJd(skuId)
                .compose(RxUtils.<BaseResponse<List<DetailsJdBean>>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<DetailsJdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<DetailsJdBean>> t) {
                        mView.getDetailsOrderJdSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<DetailsJdBean>> t) {
                        super.onFail(t);
                        mView.getDetailstOrderJdFail(t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getJumpUrlJd() {
        // The view's material URL is passed as unionId and its coupon URL as shareId, with an
        // empty entry and chain type "4". getJdUrl takes them in the order shareId, entry,
        // chainType, unionId, so swapping arguments would silently send the wrong values.
        String unionId = mView.getMaterialUrl();
        String shareId = mView.getCouponUrl();
        String entry = "";
        String chainType = "4";
        getApiService().getJdUrl(shareId, entry, chainType, unionId)
                .compose(RxUtils.<BaseResponse<String>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> t) {
                        // The result is a plain string and goes to getJdSuccess as received.
                        mView.getJdSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> t) {
                        super.onFail(t);
                        mView.getJdFail(t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getJumpUrlTb() {

    }

    @Override
    public void getDetailsTb() {
        // The goods sign identifies the product. A ProductDetailTb result goes to
        // getDetailsTbSuccess, and a server failure message goes to getDetailstTbFail.
        String goodsSign = mView.getGoodsSign();
        getApiService().getProductDetailTb(goodsSign)
                .compose(RxUtils.<BaseResponse<ProductDetailTb>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ProductDetailTb>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ProductDetailTb> t) {
                        mView.getDetailsTbSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ProductDetailTb> t) {
                        super.onFail(t);
                        mView.getDetailstTbFail(t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }


    @Override
    public void getOrderTitleRed() {

        // This request takes no input from the view. Unlike the jump, detail, income and order
        // methods, it does not override onError, so stream errors stay with BaseObserver's default
        // handling and getError is not called.
        getApiService().getRedTitle()
                .compose(RxUtils.<BaseResponse<List<RedTitleBean>>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<RedTitleBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<RedTitleBean>> t) {
                        mView.getOrderRedTitleSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<RedTitleBean>> t) {
                        super.onFail(t);
                        mView.getOrderRedTitleFail(t.getMsg());
                    }
                });
    }

    @Override
    public void getOrderRed() {
        // The only parameter comes from mView.getPlamter(). As in getOrderTitleRed, onError is not
        // overridden, so only server failures reach getOrderRedFail and stream errors stay with
        // BaseObserver.
        getApiService().getOrderRed(mView.getPlamter())
                .compose(RxUtils.<BaseResponse<OrderRedBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<OrderRedBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<OrderRedBean> t) {
                        mView.getOrderRedSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<OrderRedBean> t) {
                        super.onFail(t);
                        mView.getOrderRedFail(t.getMsg());
                    }
                });
    }

    @Override
    public void userIncome() {

        // Income is fetched with no parameters. A server failure calls getUserIncomeFail with the
        // message, and a stream error calls getError.
        getApiService().getUserIncome()
                .compose(RxUtils.<BaseResponse<IncomeBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<IncomeBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<IncomeBean> t) {
                        mView.getUserIncomeSuccess(t.getResult());

                    }

                    @Override
                    protected void onFail(BaseResponse<IncomeBean> t) {
                        super.onFail(t);
                        mView.getUserIncomeFail(t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void userOrder() {
        // Filters, the date range, the title and the platform are copied straight from the view,
        // while the page size is fixed at "10". Each call therefore asks for one page of ten, and
        // the view moves through the list only by changing what getPageNo() returns.
        UserOrderBean orderBean = new UserOrderBean();
        orderBean.setDivideGrade(mView.getDivideGrade());
        orderBean.setEndDate(mView.getEndDate());
        orderBean.setIncomeStatus(mView.getIncomeStatus());
        orderBean.setOrderStatus(mView.getOrderStatus());
        orderBean.setPageNo(mView.getPageNo());
        orderBean.setPageSize("10");
        orderBean.setStartDate(mView.getStartDate());
        orderBean.setTitle(mView.getOrderTitle());
        orderBean.setPlatform(mView.getPlatform());

        // The whole OrderBean reply, not a single page item, is delivered to getOrderSuccess.
        getApiService().getUserOrder(orderBean).compose(RxUtils.<BaseResponse<OrderBean>>rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<OrderBean> t) {
                        mView.getOrderSuccess(t.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<OrderBean> t) {
                        super.onFail(t);
                        mView.getOrderFail(t.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
}
