/*
 * Presenter for the home screen. Each public method sends one request through the API service from
 * getApiService(), passes the stream through RxUtils.rxBaseHelper with the attached view, and
 * subscribes a BaseObserver whose callbacks report the outcome back to that view. Data flows one
 * way, from server to view: a Success callback gets the response result, and a Fail callback gets
 * the server message. Most methods also override onError so the view gets getError instead. The
 * only shared state is the inherited mView, which every method reads, so a view must be attached
 * before any call. Apart from that, the methods keep no state and need no particular calling
 * order.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ActionBean;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.ByKeyWordBean;
import com.dalmelor.mall.bean.CategoryBean;
import com.dalmelor.mall.bean.CategorysBean;
import com.dalmelor.mall.bean.GoodProductBean;
import com.dalmelor.mall.bean.GoodsTagBean;
import com.dalmelor.mall.bean.GrandBean;
import com.dalmelor.mall.bean.HomeImageBean;
import com.dalmelor.mall.bean.HotDataBean;
import com.dalmelor.mall.bean.HotProductRequestBean;
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.PddJumpUrl;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.ProductTypeBean;
import com.dalmelor.mall.bean.SelfBean;
import com.dalmelor.mall.bean.TbBean;
import com.dalmelor.mall.mvp.contract.HomeContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.List;

/**
 * The type parameter makes mView a HomeContract.View, so each callback below is a typed view
 * method. The class has no fields of its own; every call builds a fresh observer.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Requests the main advertisements and hands the result list to getAdsSuccess as it is, with
     * no null or empty check in this class.
     */
    @Override
    public void getAds() {
        // Every method repeats the same three steps: API call, compose with rxBaseHelper(mView),
        // and subscribe with an observer built on mView. The view reference is therefore captured
        // when the method is called, not when the response arrives.
        getApiService().getMainAds()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AdBean>> response) {
                        // The result is passed through untouched. An empty list from the server
                        // reaches the view as an empty list.
                        mView.getAdsSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<AdBean>> response) {
                        // super.onFail runs first, so BaseObserver's own failure handling happens
                        // before the view-specific callback that receives the server message.
                        super.onFail(response);
                        mView.getAdstFail(response.getMsg());
                    }
                    // This override does not call super, so BaseObserver's default onError body
                    // does not run for this request. The view only receives getError with the
                    // fixed escaped message.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Carousel ads use the same AdBean list type as getAds, but a separate endpoint and separate
     * view callbacks. The two can be loaded independently and in either order.
     */
    @Override
    public void getAdsCarouse() {
        getApiService().getMainAdsCarouse()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<AdBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<AdBean>> response) {
                        mView.getAdsCarouseSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<AdBean>> response) {
                        super.onFail(response);
                        mView.getAdsCarousetFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }



    /**
     * Loads the main category list (CategoryBean). Success, failure and error are handled the same
     * way as in getAds.
     */
    @Override
    public void getCategory() {
        getApiService().getMainCategory()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<CategoryBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CategoryBean>> response) {
                        mView.getCategorySuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<CategoryBean>> response) {
                        super.onFail(response);
                        mView.getCategorytFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Loads the main action list (ActionBean) and reports it through the getAction callbacks.
     * Server failures call getActiontFail, using that name as it stands.
     */
    @Override
    public void getAction() {
        getApiService().getMainAction()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<ActionBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ActionBean>> response) {
                        mView.getActionSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<ActionBean>> response) {
                        super.onFail(response);
                        mView.getActiontFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * getChannel calls getMainCategorys and yields CategorysBean items, which are a different type
     * from the CategoryBean list that getCategory reports.
     */
    @Override
    public void getChannel() {
        getApiService().getMainCategorys()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<CategorysBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CategorysBean>> response) {
                        mView.getChannelSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<CategorysBean>> response) {
                        super.onFail(response);
                        mView.getChannelFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * One of the methods whose result is a single object rather than a list. The ActiveMainBean is
     * forwarded whole to getActiveMainSuccess.
     */
    @Override
    public void getActiveMain() {
        // The endpoint is called through geMainActive, the name the API service uses.
        getApiService().geMainActive()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ActiveMainBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ActiveMainBean> response) {
                        mView.getActiveMainSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<ActiveMainBean> response) {
                        super.onFail(response);
                        mView.getActiveMainFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * getChannelTop reads the goods tag list from getGoodsCommonopt and reports it through the
     * ChannelTop callbacks.
     */
    @Override
    public void getChannelTop() {
        getApiService().getGoodsCommonopt()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<GoodsTagBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GoodsTagBean>> response) {
                        mView.getChannelTopSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<GoodsTagBean>> response) {
                        super.onFail(response);
                        mView.getChannelTopFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Loads the product type list and passes it unchanged to getProductTypeSuccess.
     */
    @Override
    public void getProductType() {
        getApiService().getProductType()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<ProductTypeBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<ProductTypeBean>> response) {
                        mView.getProductTypeSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<ProductTypeBean>> response) {
                        super.onFail(response);
                        mView.getProductTypeFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * getGoodProduct and getKillProduct both return GoodProductBean lists but use different
     * endpoints and callbacks. Their Tb counterparts return TbBean lists instead.
     */
    @Override
    public void getGoodProduct() {
        getApiService().getGoodProduct()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<GoodProductBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GoodProductBean>> response) {
                        mView.getGoodProductSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<GoodProductBean>> response) {
                        super.onFail(response);
                        mView.getGoodProductFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * TbBean variant of getGoodProduct, with its own endpoint and its own pair of view callbacks.
     */
    @Override
    public void getGoodProductTb() {
        getApiService().getGoodProductTb()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<TbBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TbBean>> response) {
                        mView.getGoodProductTbSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<TbBean>> response) {
                        super.onFail(response);
                        mView.getGoodProductTbFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Loads the GrandBean list and reports it through getGrandSuccess or getGrandFail.
     */
    @Override
    public void getGrand() {
        getApiService().getGrand()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<GrandBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GrandBean>> response) {
                        mView.getGrandSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<GrandBean>> response) {
                        super.onFail(response);
                        mView.getGrandFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * Same result type as getGoodProduct (GoodProductBean list), delivered through
     * getKillProductSuccess so the view can keep the two lists apart.
     */
    @Override
    public void getKillProduct() {
        getApiService().getKillProduct()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<GoodProductBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GoodProductBean>> response) {
                        mView.getKillProductSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<GoodProductBean>> response) {
                        super.onFail(response);
                        mView.getKillProductFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * TbBean variant of getKillProduct. Errors map to the same fixed message as the other list
     * loaders.
     */
    @Override
    public void getKillProductTb() {
        getApiService().getKillProductTb()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<TbBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<TbBean>> response) {
                        mView.getKillProductTbSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<TbBean>> response) {
                        super.onFail(response);
                        mView.getKillProductTbFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }



    /**
     * Calls getSelfGoods, and the view callbacks are named getSelfGoodSuccess and getSelfGoodFail.
     * Results are SelfBean items.
     */
    @Override
    public void getSelfProduct() {
        getApiService().getSelfGoods()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<SelfBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<SelfBean>> response) {
                        mView.getSelfGoodSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<SelfBean>> response) {
                        super.onFail(response);
                        mView.getSelfGoodFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * The search keyword is not a parameter. It is read from the view, so the view has to hold the
     * search text before this method is called.
     */
    @Override
    public void getByKeyWord() {
        mView.getKeyWord();
        // The value sent is whatever getKeyWord returns at this point. If the view's text changes
        // after this, the request still uses the older value.
        getApiService().getByKeyWord(mView.getKeyWord())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ByKeyWordBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ByKeyWordBean> response) {
                        mView.getByKeyWordSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<ByKeyWordBean> response) {
                        super.onFail(response);
                        mView.getByKeyWordFail(response.getMsg());
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("\u670d\u52a1\u5668\u5f02\u5e38,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }
                });
    }

    /**
     * There is no onError override here. Network or parsing errors fall to BaseObserver's default
     * onError, and this class calls neither getMyBgColorFail nor getError for them.
     */
    @Override
    public void getMyBgColor() {
        getApiService().getMyColor()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<MyColorBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<MyColorBean>> response) {
                        // Success delivers a list of MyColorBean. Any choice among several colors
                        // is left to the view.
                        mView.getMyBgColorSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<MyColorBean>> response) {
                        super.onFail(response);
                        mView.getMyBgColorFail(response.getMsg());
                    }
                });
    }

    /**
     * Like getMyBgColor, this has no onError override. Only server-reported failures reach
     * getHomeImageListFail; stream errors go to BaseObserver's default.
     */
    @Override
    public void getHomeImageList() {
        getApiService().getHomeImageList()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<HomeImageBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<HomeImageBean>> response) {
                        mView.getHomeImageListSuccess(response.getResult());
                    }
                    @Override
                    protected void onFail(BaseResponse<List<HomeImageBean>> response) {
                        super.onFail(response);
                        mView.getHomeImageListFail(response.getMsg());
                    }
                });
    }

    /**
     * Paged request. The caller supplies the page number, and the view has to track which page to
     * ask for next. Results arrive as one HotDataBean through getHotProductListSuccess, and errors
     * use BaseObserver's default onError.
     */
    @Override
    public void getFineProducts(int current) {
        // A new request body is built on every call, so no paging state is kept between calls. For
        // example, current=3 requests the page numbered 3, with 20 items per page.
        HotProductRequestBean bean = new HotProductRequestBean();
        bean.setCurrent(current);
        // The page size is fixed at 20, and callers cannot change it.
        bean.setSize(20);
        // The platform is always set to the empty string here, so the caller cannot choose it.
        bean.setPlatform("");
        getApiService().getHotProducts(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<HotDataBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<HotDataBean> response) {
                        mView.getHotProductListSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<HotDataBean> response) {
                        super.onFail(response);
                        mView.getHotProductListFail(response.getMsg());
                    }


                });
    }

    /**
     * Builds a PddJumpUrl from the product's goods sign and search id, with entry and order source
     * both fixed to "4", and asks the server for a jump target. The result is delivered as a
     * PddJumpBean.
     */
    @Override
    public void getJumpUrlPdd(MeunGoodsBean meunGoodsBean) {
        PddJumpUrl pddJumpUrl = new PddJumpUrl();
        pddJumpUrl.setEntry("4");
        // meunGoodsBean is dereferenced at this point, so a null argument throws in the caller
        // before any request is made.
        pddJumpUrl.setGoodsSign(meunGoodsBean.getGoodsSign());
        pddJumpUrl.setOrderSource("4");
        pddJumpUrl.setSearchId(meunGoodsBean.getSearchId());
        getApiService().getPddUrl(pddJumpUrl)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<PddJumpBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<PddJumpBean> response) {
                        mView.getPddSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<PddJumpBean> response) {
                        super.onFail(response);
                        mView.getPddFail(response.getMsg());
                    }

                    // Unlike the list loaders, errors here pass an empty string to getError
                    // instead of the fixed message.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("");
                    }
                });

    }

    /**
     * The id is passed straight to getProductDetailTb without any checks. Details come back as one
     * ProductDetailTb object.
     */
    @Override
    public void getDetailsTb(String id) {
        getApiService().getProductDetailTb(id)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ProductDetailTb>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ProductDetailTb> response) {
                        mView.getDetailsTbSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ProductDetailTb> response) {
                        super.onFail(response);
                        // Server failures are reported through getDetailstTbFail, using that name
                        // as it stands.
                        mView.getDetailstTbFail(response.getMsg());

                    }

                    // As in getJumpUrlPdd, stream errors call getError with an empty string.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("");
                    }
                });
    }

    /**
     * Requests a jump link from the product's material URL and the link of its first coupon. The
     * link comes back as a plain String through getJdSuccess.
     */
    @Override
    public void getJumpUrlJd(MeunGoodsBean meunGoodsBean) {
        String materialUrl = meunGoodsBean.getMaterialUrl();
        // This requires getCouponInfo to be non-null and its coupon list to have at least one
        // entry. Otherwise a NullPointerException or IndexOutOfBoundsException is thrown in the
        // caller before the request starts. With three coupons, only the link at index 0 is used.
        String couponUrl = meunGoodsBean.getCouponInfo().getCouponList().get(0).getLink();
        // The arguments are passed in the order: coupon link, empty string, "4", material URL.
        // Keep this order if the API signature changes.
        getApiService().getJdUrl(couponUrl, "", "4", materialUrl)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getJdSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getJdFail(response.getMsg());
                    }

                    // Stream errors call getError with an empty string, the same as the other jump
                    // and detail requests.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError("");
                    }
                });
    }
}
