/*
 * Drives a goods screen: a paged dynamic list, likes, saving a product to the collection, loading
 * JD and TB product details, and building PDD and JD jump links. Each method reads its inputs from
 * the view when called and sends one API request through RxUtils.rxBaseHelper bound to the view.
 * It reports back through a pair of view callbacks: the result on success, or the server message
 * on failure after BaseObserver's own onFail has run. None of these observers override onError, so
 * errors are left to BaseObserver. The presenter keeps no fields of its own, so the methods are
 * independent and can be called in any order.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.CollectionGoodsBean;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.PddJumpUrl;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.mvp.contract.GoodsContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

public class GoodsPresenter extends BasePresenter<GoodsContract.View>implements GoodsContract.Presenter  {

    @Override
    public void getDyamicList() {
         // The page comes from the view's getCurrent and the second argument is the fixed string
         // "10". To load a later page, the view must advance getCurrent before this is called
         // again.
         getApiService().getDynamicAllList(mView.getCurrent(),"10")
                 .compose(RxUtils.rxBaseHelper(mView))
                 .subscribe(new BaseObserver<BaseResponse<DynamicListBean>>(mView) {
                     @Override
                     protected void onSuccess(BaseResponse<DynamicListBean> dynamicListBeanBaseResponse) {
                         mView.getDyamicListSuccess(dynamicListBeanBaseResponse.getResult())  ;
                     }

                     @Override
                     protected void onFail(BaseResponse<DynamicListBean> baseResponse) {
                         super.onFail(baseResponse);
                         mView.getDyamicListFail(baseResponse.getMsg());
                     }
                 });
    }

    @Override
    public void getPraise() {
        // The view's item id is the only argument. The server's string result is passed to
        // getPraiseSuccess unchanged.
        getApiService().getPraise(mView.getItemId())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.getPraiseSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getPraiseFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void CollectionGood() {
        // A fresh bean is built on each call, so nothing from an earlier collection carries over.
        // Nine values are copied from the view one by one. A getter the view has not filled still
        // gets copied, because there is no check before the request.
        CollectionGoodsBean bean = new CollectionGoodsBean();
        bean.setCouponPrice(mView.getCollection_coupon());
        bean.setEstimatedGold(mView.getEstimatedGold());
        bean.setGoodsActualPrice(mView.getGoodsActualPrice());
        bean.setGoodsName(mView.getCollection_goodsName());
        bean.setGoodsPrice(mView.getCollection_goodsPrice());
        bean.setGoodsSku(mView.getCollection_goodsSku());
        bean.setGoodsThumbnailUrl(mView.getCollection_goodsThumbnailUrl());
        bean.setPlatform(mView.getCollection_platform());
        bean.setSalesVolume(mView.getCollection_salesVolume());
        // The bean is the whole request. Success hands the server's string result to
        // getColletionGoodSuccess.
        getApiService().collectionGood(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                        mView.getColletionGoodSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getColletionGoodFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getJumpUrlPdd() {
        // The goods sign comes from the same getItemId the other requests use. orderSource is the
        // fixed "4", which getJumpUrlJd also passes as its third argument.
        PddJumpUrl url = new PddJumpUrl();
        url.setGoodsSign(mView.getItemId());
        url.setOrderSource("4");
        getApiService().getPddUrl(url)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PddJumpBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PddJumpBean> pddJumpBeanBaseResponse) {
                        // The PddJumpBean result is passed to the view as returned. Any jump URL
                        // it carries is left for the view to use.
                        mView.getPddSuccess(pddJumpBeanBaseResponse.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<PddJumpBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getPddFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getDetailsOrderJd() {
        // The item id is read once and is the only argument. The response is a list of
        // DetailsJdBean, handed to the view as returned, including when it is empty.
        String id = mView.getItemId();
        getApiService().getOrderDetailJd(id)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<DetailsJdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<DetailsJdBean>> listBaseResponse) {
                        mView.getDetailsOrderJdSuccess(listBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<DetailsJdBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getDetailstOrderJdFail(baseResponse.getMsg());
                    }
                });

    }

    @Override
    public void getJumpUrlJd() {
        String materialUrl = mView.getMaterialUrl();
        String couponUrl = mView.getCouponUrl();
        // The argument order is coupon URL, an empty string, "4", then material URL. Swapping the
        // two URL variables would put each in the other's slot without any error here.
        getApiService().getJdUrl(couponUrl,"","4",materialUrl)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> stringBaseResponse) {
                        // The link arrives as a plain string result, not a bean.
                        mView.getJdSuccess(stringBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getJdFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getDetailsTb() {
        // Uses the same view item id as getPraise and getJumpUrlPdd. The ProductDetailTb result
        // goes to the view unchanged.
        getApiService().getProductDetailTb(mView.getItemId())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ProductDetailTb>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ProductDetailTb> productDetailTbBaseResponse) {
                        mView.getDetailsTbSuccess(productDetailTbBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ProductDetailTb> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getDetailstTbFail(baseResponse.getMsg());
                    }
                });
    }
}
