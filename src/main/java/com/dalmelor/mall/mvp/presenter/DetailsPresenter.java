/*
 * Fetches product details, purchase links and account actions for a goods detail screen, with each
 * public method sending one independent request. Every method reads its inputs from the view
 * through getters at call time and calls one ApiService endpoint. The stream passes through
 * RxUtils.rxBaseHelper bound to the view and is then subscribed with a BaseObserver, which hands
 * the outcome back through a matching success or failure callback on the view. The view therefore
 * has to hold the needed values before a method is called. The only shared state is mView from
 * BasePresenter, and nothing is cached, so a repeated call sends the request again.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.CollectionGoodsBean;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.PddJumpUrl;
import com.dalmelor.mall.bean.ProductDetail;
import com.dalmelor.mall.bean.ProductDetailJd;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.mvp.contract.DetailsContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

/**
 * Every observer here has three branches. onSuccess hands getResult to the view. onFail runs the
 * inherited failure handling and then reports the message. onError reports a bare getError
 * carrying nothing from the Throwable.
 */
public class DetailsPresenter extends BasePresenter<DetailsContract.View> implements DetailsContract.Presenter {
    @Override
    public void getDetails() {
        // The three identifiers go together to getProductDetail to describe one goods item; they
        // are forwarded unchanged, so an unset getter is sent as whatever the view returns.
        String goodsId = mView.getGoodsId();
        String goodsSign = mView.getGoodsSign();
        String searchId = mView.getSearchId();
        getApiService().getProductDetail(goodsId,goodsSign,searchId)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ProductDetail>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ProductDetail> homeBeanBaseResponse) {
                        // The result is passed on as is, so a response whose result is null
                        // reaches getDetailsSuccess as null.
                        mView.getDetailsSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<ProductDetail> response) {
                        // super.onFail runs first so BaseObserver's own failure handling happens
                        // before the view's callback.
                        super.onFail(response);
                        // Only this method and getIntegralTask pass the response code as well as
                        // the message, which lets the view branch on the code.
                        mView.getDetailstFail(response.getMsg(),response.getCode());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onError is replaced without calling super, so the Throwable goes no
                        // further and the view only learns that an error happened.
                        mView.getError();
                    }
                });
    }

    @Override
    public void getDetailsTb() {
        // Tb details are keyed by a single item id rather than the goods id, sign and search id
        // used by getDetails.
        String itemId = mView.getItemId();
        getApiService().getProductDetailTb(itemId)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ProductDetailTb>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ProductDetailTb> homeBeanBaseResponse) {
                        mView.getDetailsTbSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<ProductDetailTb> response) {
                        super.onFail(response);
                        // Failures for Tb, Jd, order, link, check, bind and collection requests
                        // pass only the message, not the code.
                        mView.getDetailstTbFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getDetailsJd() {
        // The same sku id feeds getDetailsOrderJd; the two methods differ only in endpoint and
        // result type.
        String skuId = mView.getSkuId();
        getApiService().getProductDetailJd(skuId)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ProductDetailJd>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ProductDetailJd> homeBeanBaseResponse) {
                        mView.getDetailsJdSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<ProductDetailJd> response) {
                        super.onFail(response);
                        mView.getDetailstJdFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getDetailsOrderJd() {
        String skuId = mView.getSkuId();
        // This endpoint returns a list, so the view receives List<DetailsJdBean>, and an empty
        // list still counts as success.
        getApiService().getOrderDetailJd(skuId)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<DetailsJdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<DetailsJdBean>> homeBeanBaseResponse) {
                        mView.getDetailsOrderJdSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<DetailsJdBean>> response) {
                        super.onFail(response);
                        mView.getDetailstOrderJdFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getJumpUrlPdd() {
        // The request body is filled field by field from the view; goods sign and search id come
        // from the same getters getDetails uses, so both calls describe the same goods.
        PddJumpUrl data=new PddJumpUrl();
        data.setEntry(mView.getEntry());
        data.setGoodsSign(mView.getGoodsSign());
        // Order source is the fixed string "4", the same constant getJumpUrlJd passes as its third
        // argument.
        data.setOrderSource("4");
        data.setSearchId(mView.getSearchId());
        getApiService().getPddUrl(data)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PddJumpBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PddJumpBean> homeBeanBaseResponse) {
                        mView.getPddSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<PddJumpBean> response) {
                        super.onFail(response);
                        mView.getPddFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getJumpUrlTb() {
        // The url is forwarded unchanged, and the answer is a bare String handed to getTbSuccess.
        String url = mView.getUrl();
        getApiService().getTbUrl(url)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.getTbSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getTbFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getJumpUrlJd() {
        String materialUrl = mView.getMaterialUrl();
        String couponUrl = mView.getCouponUrl();
        String entry = mView.getEntry();
        // The arguments go in the order coupon url, entry, constant "4", material url, which
        // differs from the order the values are read above. Swapping the reads is harmless, but
        // swapping these arguments changes the request.
        getApiService().getJdUrl(couponUrl,entry,"4",materialUrl)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.getJdSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getJdFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getIntegralTask() {
        // Integer.parseInt runs before any request, so a null or non-numeric type throws
        // NumberFormatException out of this method and no callback reaches the view.
        int type = Integer.parseInt(mView.getType());
        getApiService().getIntegralTask(type)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.getIntegralSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        // The code is forwarded alongside the message, as in getDetails.
                        mView.getIntegralFail(response.getMsg(),response.getCode());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void collectAction() {
        String action = mView.getAction();
        String id = mView.getId();
        // The third argument is the constant "2", the same value GamePresenter and
        // GamesMorePresenter send to collectionAction.
        getApiService().collectionAction(action,id,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> homeBeanBaseResponse) {
                        // The success result is typed NullBean and is passed through as received.
                        mView.getActionSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        super.onFail(response);
                        // A failed collect action is reported through getListFail rather than an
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
    public void Tbcheck() {
        // No input is read from the view; the request carries no arguments.
        getApiService().CheckTb()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.getTbChheckSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getTbChheckFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void BindTbk() {
        // The Tb code is read inline at call time and is the only argument.
        getApiService().BindTbByUser(mView.getTbCode())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        mView.getBindTbkSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getBindTbkFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void CollectionGood() {
        // The nine fields are copied from the view without checks.
        // DynamicListPresenter.CollectionGood repeats this mapping, so a change to
        // CollectionGoodsBean has to be made in both places.
        CollectionGoodsBean data=new CollectionGoodsBean();
        data.setCouponPrice(mView.getCollection_coupon());
        data.setEstimatedGold(mView.getEstimatedGold());
        data.setGoodsActualPrice(mView.getGoodsActualPrice());
        data.setGoodsName(mView.getCollection_goodsName());
        data.setGoodsPrice(mView.getCollection_goodsPrice());
        data.setGoodsSku(mView.getCollection_goodsSku());
        data.setGoodsThumbnailUrl(mView.getCollection_goodsThumbnailUrl());
        data.setPlatform(mView.getCollection_platform());
        data.setSalesVolume(mView.getCollection_salesVolume());
        getApiService().collectionGood(data)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> homeBeanBaseResponse) {
                        // Only the String result reaches the view; the bean sent is not kept.
                        mView.getColletionGoodSuccess(homeBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getColletionGoodFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
}
