/*
 * Loads product tag options and paged search results for a goods list view. Each method sends one
 * API request through RxUtils.rxBaseHelper bound to the view. The response comes back through view
 * callbacks: the result on success, the server message on failure, and a bare getError call when
 * the observable errors. getGoodsSearch builds its query from the view's page, keyword, opt id and
 * sort type as they stand when it is called. The presenter keeps no fields of its own, so the two
 * calls can run in either order.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.GoodsTagBean;
import com.dalmelor.mall.mvp.contract.GoodListContract;
import com.dalmelor.mall.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodListPresenter extends BasePresenter<GoodListContract.View>implements GoodListContract.Presenter{

    @Override
    public void getGoodsTag() {
        getApiService().getGoodsCommonopt().compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<List<GoodsTagBean>>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GoodsTagBean>> listBaseResponse) {
                        mView.getGoodsTagSuccess(listBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<List<GoodsTagBean>> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getGoodsTagFail(baseResponse.getMsg());
                    }

                    // Overrides BaseObserver's onError without calling super. Transport errors
                    // therefore reach the view only as getError, and the throwable is dropped.
                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }

    @Override
    public void getGoodsSearch() {
        // A new map is built on each call, so no query value from an earlier search carries over.
        Map<String ,String > map = new HashMap<>();
        map.put("activityTagId","1");
        // Numbers become strings by concatenation. For page 3 and no keyword the map holds
        // activityTagId "1", current "3", isHot "0", optId and sortType, and no keyword entry at
        // all.
        map.put("current",mView.getCurrent()+"");
        map.put("isHot","0");
        // A null keyword leaves the key out of the map instead of sending a null value. An empty
        // string is still sent.
        if (mView.getKeyword()!=null){
            map.put("keyword",mView.getKeyword());
        }
        map.put("optId",mView.getOptId()+"");
        map.put("sortType",mView.getSortType()+"");
        getApiService().getGoodsSearch(map)
                .compose(RxUtils.rxBaseHelper(mView))
                .subscribe(new BaseObserver<BaseResponse<GoodsInfoBean>>(mView) {
                    @Override
                    protected void onSuccess(BaseResponse<GoodsInfoBean> goodsInfoBeanBaseResponse) {
                        mView.getGoodsSearchSuccess(goodsInfoBeanBaseResponse.getResult());
                    }

                    @Override
                    protected void onFail(BaseResponse<GoodsInfoBean> baseResponse) {
                        super.onFail(baseResponse);
                        mView.getGoodsSearchFail(baseResponse.getMsg());
                    }

                    // Same handling as in getGoodsTag: no super call, and the view gets getError
                    // with no message.
                    @Override
                    public void onError(Throwable t) {
                        mView.getError();
                    }
                });
    }
}
