/*
 * Issues three independent requests for a NewsContract view. The first is a getGoldItem call with
 * a request object built from the view's item id, the second a getNews call returning
 * GoldRushVo.GoldRushDto, and the third a geMainActive call returning ActiveMainBean. Each goes
 * through RxUtils.rxBaseHelper with the view and a BaseObserver that forwards the result, or the
 * failure message after base handling, to one view callback. None overrides onError, so stream
 * errors are left to BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.mvp.contract.NewsContract;
import com.dalmelor.mall.utils.RxUtils;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter{
    @Override
    public void getGold() {
        // The request object carries only the id taken from the view at call time; gamesNum and
        // step are always sent as empty strings from this method.
        GetGoldBean goldBean=new GetGoldBean();
        goldBean.setId(mView.getItemId());
        goldBean.setGamesNum("");
        goldBean.setStep("");
        getApiService().getGoldItem(goldBean)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GetGoldVideo>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GetGoldVideo> baseResponse) {
                        mView.getGoldSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GetGoldVideo> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getGoldFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getVideoSet() {
        // The method and callback names differ from the API call: getVideoSet calls getNews and
        // reports through videoSuccess and videoFail.
        getApiService().getNews()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GoldRushVo.GoldRushDto>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GoldRushVo.GoldRushDto> baseResponse) {
                        mView.videoSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GoldRushVo.GoldRushDto> baseResponse) {
                        super.onFail(baseResponse);
                        mView.videoFail(baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void getActiveMain() {
        // Takes no input from the view; the ActiveMainBean result is forwarded without checks.
        getApiService().geMainActive()
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<ActiveMainBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<ActiveMainBean> baseResponse) {
                        mView.getActiveMainSuccess(baseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<ActiveMainBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getActiveMainFail(baseResponse.getMsg());
                    }
                });
    }
}
