/*
 * Presenter for a step-count screen. Each method reads any inputs it needs from the attached view
 * at the moment it is called, sends one API request, and passes the outcome to the matching
 * success or fail callback on the view. Every request is wrapped with RxUtils.rxBaseHelper(mView)
 * and subscribed with a BaseObserver bound to the same view. A failed response runs super.onFail
 * and then the method's own fail callback with the message. All methods except errorMessage also
 * override onError to call the shared mView.getError(). The class declares no fields, so the calls
 * do not depend on one another.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.RunBean;
import com.dalmelor.mall.bean.StepBean;
import com.dalmelor.mall.bean.StepDefeat;
import com.dalmelor.mall.bean.StepGold;
import com.dalmelor.mall.bean.StepLevelBean;
import com.dalmelor.mall.mvp.contract.RunContract;
import com.dalmelor.mall.utils.RxUtils;
import com.dalmelor.mall.utils.XUtils;

import java.util.List;

/**
 * Every method and every handler uses mView, inherited from BasePresenter, without a null check. A
 * view must therefore be attached when a method starts and still be attached when its callback
 * arrives.
 */
public class RunPresenter extends BasePresenter<RunContract.View>
        implements RunContract.Presenter {

    @Override
    public void getStep() {

        // Takes no input from the view. The List<StepBean> result goes to getStepSuccess as it is,
        // with no filtering or check for an empty list.
        getApiService().getStepNum()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<StepBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<StepBean>> baseResponse) {
                        mView.getStepSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<StepBean>> errorResponse) {
                        // super.onFail runs before the view callback, so the base observer's
                        // failure handling happens first. The view then gets only the message text
                        // and not the code.
                        super.onFail(errorResponse);
                        mView.getStepFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Overriding onError without a super call replaces BaseObserver's error
                        // handling entirely. The view gets no Throwable detail, only the generic
                        // getError signal.
                        mView.getError();
                    }
                });

    }


    @Override
    public void saveStep() {

        // The step count is read once, when the method is called, and put into a RunBean body. A
        // later change on the screen does not alter a request that has already been sent.
        RunBean rb = new RunBean();
        rb.setStep(mView.getStepNum());
        getApiService().saveStepNum(rb)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.saveStepSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> errorResponse) {
                        super.onFail(errorResponse);
                        mView.saveStepFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }

    @Override
    public void getStepLevel() {

        // Takes no input from the view. The whole List<StepLevelBean> result is forwarded to
        // getStepLevelSuccess.
        getApiService().getStepLevel()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<StepLevelBean>> >(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<StepLevelBean> > baseResponse) {
                        mView.getStepLevelSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<StepLevelBean> > errorResponse) {
                        super.onFail(errorResponse);
                        mView.getStepLevelFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }
    @Override
    public void getStepGold() {
        // The step count goes to getStepGold as a bare String argument, not inside a body object
        // as in saveStep.
        String step = mView.getStepNum();
        getApiService().getStepGold(step)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<StepGold>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<StepGold> baseResponse) {
                        mView.getStepGoldSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<StepGold> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getStepGoldFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }

    @Override
    public void getStepDefeat() {
        // The user id comes from XUtils.getUserId() rather than from the view. The request
        // therefore uses whatever id is stored there at call time, and the result goes to
        // getStepDefaultSuccess.
        getApiService().getStepDefealt(XUtils.getUserId())
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<StepDefeat>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<StepDefeat> baseResponse) {
                        mView.getStepDefaultSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<StepDefeat> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getStepDefaultFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });
    }
    @Override
    public void getGold() {
        // Sends both the item id and the current step count in one GetGoldBean. getVideoGold below
        // builds the same bean type but sets only the id.
        GetGoldBean bean = new GetGoldBean();
        bean.setId(mView.getItemId());
        bean.setStep(mView.getStepNum());
        getApiService().getGoldItem(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GetGoldVideo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GetGoldVideo> baseResponse) {
                        mView.getGoldSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GetGoldVideo> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getGoldFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();

                    }
                });
    }

    @Override
    public void collectAction() {
        String active = mView.getActive();
        String adNo = mView.getadNo();
        // The literal "2" is always the third argument, sent alongside the view's active value and
        // adNo. The NullBean result is still forwarded to getcollectSuccess.
        getApiService().collectionAction(active, adNo,"2")
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<NullBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<NullBean> baseResponse) {
                        mView.getcollectSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<NullBean> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getcollectFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();

                    }
                });

    }

    @Override
    public void getVideoGold() {
        // Only the id is set here; the step field of this GetGoldBean is left unset, unlike in
        // getGold.
        GetGoldBean bean = new GetGoldBean();
        bean.setId(mView.getItemId());
        getApiService().getVideoGold(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getVideoGoldSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getVideoGoldFail(errorResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getError();
                    }
                });

    }
    @Override
    public void errorMessage() {
        ErrorMessageBean bean = new ErrorMessageBean();
        // The app type is fixed to "2", the same literal collectAction sends. The error text is
        // whatever the view reports when the method is called.
        bean.setAppType("2");
        bean.setError(mView.getErrorMessage());
        // This subscription has no onError override, so stream errors go only to BaseObserver and
        // mView.getError() is not called.
        getApiService().getErrorMessage(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> baseResponse) {
                        mView.getErrorSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> errorResponse) {
                        super.onFail(errorResponse);
                        mView.getErrorFail(errorResponse.getMsg());
                    }
                });
    }
}
