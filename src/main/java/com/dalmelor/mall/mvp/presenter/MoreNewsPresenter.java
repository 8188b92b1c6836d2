/*
 * Serves the news screen with three independent requests: claiming gold for an item, loading a
 * GoldRushVo.GoldRushDto through getNewsTwo, and posting an error report. Each uses
 * RxUtils.rxBaseHelper(mView) and a BaseObserver that forwards the result or the failure message
 * to the view. None of them overrides onError, so transport errors are left to BaseObserver and
 * the view gets no getError call.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.mvp.contract.MoreNewsContract;
import com.dalmelor.mall.utils.RxUtils;

public class MoreNewsPresenter extends BasePresenter<MoreNewsContract.View> implements MoreNewsContract.Presenter{
    @Override
    public void getGold() {
        // A new GetGoldBean is built on every call. Only the id comes from the view; gamesNum and
        // step are always sent as empty strings.
        GetGoldBean bean=new GetGoldBean();
        bean.setId(mView.getItemId());
        bean.setGamesNum("");
        bean.setStep("");
        getApiService().getGoldItem(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GetGoldVideo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GetGoldVideo> response) {
                        mView.getGoldSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GetGoldVideo> response) {
                        super.onFail(response);
                        mView.getGoldFail(response.getMsg());
                    }
                });
    }

    @Override
    public void getVideoSet() {
        // The payload type is the nested GoldRushVo.GoldRushDto, and it goes to videoSuccess as
        // returned with no null check.
        getApiService().getNewsTwo()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GoldRushVo.GoldRushDto>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GoldRushVo.GoldRushDto> response) {
                        mView.videoSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GoldRushVo.GoldRushDto> response) {
                        super.onFail(response);
                        mView.videoFail(response.getMsg());
                    }
                });
    }

    @Override
    public void errorMessage() {
        // Builds the same report as MainPresenter.errorMessage, with app type "2" and the view's
        // error text, and answers through the view's getErrorSuccess and getErrorFail.
        ErrorMessageBean bean=new ErrorMessageBean();
        bean.setAppType("2");
        bean.setError(mView.getErrorMessage());
        getApiService().getErrorMessage(bean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<String>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<String> response) {
                        mView.getErrorSuccess(response.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<String> response) {
                        super.onFail(response);
                        mView.getErrorFail(response.getMsg());
                    }
                });

    }
}
