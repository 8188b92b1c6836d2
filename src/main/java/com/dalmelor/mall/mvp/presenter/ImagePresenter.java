/*
 * Sends one server request per user action on this screen and reports each outcome back to the
 * view: collecting an item, fetching integral-task data, counting an article view, recording an ad
 * download, drawing and claiming gold, creating an order for either of two payment types, polling
 * payment status, and uploading an error message. Every method follows the same path. It reads its
 * inputs from mView, builds arguments or a request bean, calls getApiService(), composes the
 * stream with RxUtils.rxBaseHelper(mView), and subscribes a BaseObserver whose onSuccess or onFail
 * forwards the result or message to a matching view callback. The class keeps no state of its own,
 * so mView must already be attached before any method runs, because each one dereferences it at
 * once.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.DownloadBean;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.SelfPayBean;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;
import com.dalmelor.mall.mvp.contract.ImageContract;
import com.dalmelor.mall.utils.RxUtils;

/**
 * Each call starts an independent request. Nothing here cancels, queues or de-duplicates a request
 * already in flight, so repeated taps send repeated requests.
 */
public class ImagePresenter extends BasePresenter<ImageContract.View> implements ImageContract.Presenter {

    @Override
    public void collectAction() {

        // Both values go to the server unchecked, together with the fixed third argument "2".
        String action = mView.getAction();
        String id = mView.getId();

        getApiService().collectionAction(action, id,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> o) {
                        mView.getActionSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> response) {
                        // super.onFail runs before the view callback, so the base failure handling
                        // always happens first. The view then hears about it through getListFail
                        // rather than through an action-specific callback.
                        super.onFail(response);
                        mView.getListFail(response.getMsg());
                    }
                });
    }


    @Override
    public void getIntegralTask() {
        // The task request always passes the fixed argument 3. No value is read from the view
        // here.
        getApiService().getIntegralTask(3)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getIntegralSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        // The failure callback also receives response.getCode(), which lets the
                        // view react differently depending on the server's code and not only its
                        // message.
                        mView.getIntegralFail(response.getMsg(), response.getCode());

                    }
                });
    }


    /**
     * 更新浏览数量
     */

    @Override
    public void UpdateYue() {

        // Only the article id from the view is sent. The server's result string is handed back
        // unchanged.
        getApiService().UpdateArticles(mView.getArticlesId())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getUpdateYueSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getUpdateYueFail(response.getMsg(), response.getCode());

                    }
                });
    }

    /**
     * 点击广告
     */

    @Override
    public void clickAd() {

        // The download record is assembled from three view getters: the app name, the file name
        // and the total byte count.
        DownloadBean downloadBean = new DownloadBean();
        downloadBean.setAppName(mView.getAppName());
        downloadBean.setFileName(mView.getFileName());
        downloadBean.setTotalBytes(mView.getToltalByte());

        getApiService().getDownload(downloadBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        // Both outcomes of this request are reported through the continue-days
                        // callbacks, getContinueDaysSuccess and getContinueDaysFail.
                        mView.getContinueDaysSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getContinueDaysFail(response.getMsg());
                    }
                });
    }

    /**
     * 获取抽奖金额
     */
    @Override
    public void getGold() {

        // The draw is identified by three view values: the item id, the game count and the step.
        // getVideoGold sends the same three values.
        GetGoldBean getGoldBean = new GetGoldBean();
        getGoldBean.setId(mView.getItemId());
        getGoldBean.setGamesNum(mView.getGameNum());
        getGoldBean.setStep(mView.getStep());

        getApiService().getGoldItem(getGoldBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GetGoldVideo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GetGoldVideo> o) {
                        mView.getGoldSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GetGoldVideo> response) {
                        super.onFail(response);
                        mView.getGoldFail(response.getMsg());
                    }

                    // onError is overridden without calling super, so BaseObserver's own error
                    // handling is skipped. The view gets only getError() with no message. The
                    // later methods that override onError behave the same way.
                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }

                });
    }



    /**
     * 领取抽奖金额
     */

    @Override
    public void getVideoGold() {

        // The bean is built exactly as in getGold. Only the endpoint and the result type differ:
        // here it is a plain String instead of GetGoldVideo.
        GetGoldBean getGoldBean = new GetGoldBean();
        getGoldBean.setId(mView.getItemId());
        getGoldBean.setGamesNum(mView.getGameNum());
        getGoldBean.setStep(mView.getStep());

        getApiService().getVideoGold(getGoldBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getVideoGoldSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getVideoGoldFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }

                });
    }

    /**
     * 创建订单微信
     */

    @Override
    public void CreateOrderSelf() {
        // The order bean takes five fields from the view: address, quantity, SKU, user coupon id
        // and gold id. The resulting WxPayBean is passed to the view unchanged.
        SelfPayBean selfPayBean = new SelfPayBean();
        selfPayBean.setAddrId(mView.getAddrId());
        selfPayBean.setGoodsQuantity(mView.getAmount());
        selfPayBean.setProductSku(mView.getSkuId());
        selfPayBean.setUserCouponsId(mView.getUserCouponsId());
        selfPayBean.setGoldId(mView.getGoldId());

        getApiService().createOrderSelf(selfPayBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<WxPayBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<WxPayBean> o) {
                        mView.getCreateOrderSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<WxPayBean> response) {
                        super.onFail(response);
                        mView.getCreateOrderFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }


    /**
     * 创建订单支付宝
     */

    @Override
    public void CreateOrderSelfZfb() {
        // The bean is filled the same way as in CreateOrderSelf. Only the endpoint and the ZfbBean
        // result differ, so the two methods must be kept in step when a field is added.
        SelfPayBean selfPayBean = new SelfPayBean();
        selfPayBean.setAddrId(mView.getAddrId());
        selfPayBean.setGoodsQuantity(mView.getAmount());
        selfPayBean.setProductSku(mView.getSkuId());
        selfPayBean.setUserCouponsId(mView.getUserCouponsId());
        selfPayBean.setGoldId(mView.getGoldId());

        getApiService().createOrderSelfZfb(selfPayBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ZfbBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ZfbBean> o) {
                        mView.getCreateOrderZfbSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ZfbBean> response) {
                        super.onFail(response);
                        mView.getCreateOrderZfbFail(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();

                    }
                });
    }

    /**
     * 获取支付宝支付状态
     */

    @Override
    public void getPayZfbSuccess() {
        // The status request needs only the order number from the view. The result string is
        // forwarded as is to getPayZfbResultSuccess.
        getApiService().payZfbSelfSuccess(mView.getOrderNo())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getPayZfbResultSuccess(o.getResult());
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
    @Override
    public void errorMessage(){

        // The fixed app type "2" is sent with the view's error text. This observer does not
        // override onError, so network errors fall back to BaseObserver's default handling.
        ErrorMessageBean errorMessageBean=new ErrorMessageBean();
        errorMessageBean.setAppType("2");
        errorMessageBean.setError(mView.getErrorMessage());

        getApiService().getErrorMessage(errorMessageBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> o) {
                        mView.getErrorSuccess(o.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getErrorFail(response.getMsg());
                    }

                });
    }

}
