/*
 * Loads one page of the user's orders, filtered by a title and a platform taken from the view. The
 * OrderBean result or the failure message is handed back to the view. Because onError is not
 * overridden here, stream errors are left to BaseObserver.
 */
package com.dalmelor.mall.mvp.presenter;

import com.dalmelor.mall.base.BaseObserver;
import com.dalmelor.mall.base.BasePresenter;
import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.bean.UserOrderBean;
import com.dalmelor.mall.mvp.contract.SearchOrderContract;
import com.dalmelor.mall.utils.RxUtils;

public class SearchOrderPresenter extends BasePresenter<SearchOrderContract.View>
        implements SearchOrderContract.Presenter {

    @Override
    public void userOrder() {

        // The grade, date range, income status and order status filters are all sent as empty
        // strings, so only title and platform narrow the query. The page size is fixed at "10",
        // and the page number comes from the view as a String.
        UserOrderBean bean = new UserOrderBean();
        bean.setDivideGrade("");
        bean.setEndDate("");
        bean.setIncomeStatus("");
        bean.setOrderStatus("");
        bean.setPageNo(mView.getPageNo());
        bean.setPageSize("10");
        bean.setStartDate("");
        bean.setTitle(mView.getOrderTitle());
        bean.setPlatform(mView.getPlatform());
        getApiService().getUserOrder(bean)
                    .compose(RxUtils.rxBaseHelper(mView))
                    .subscribe(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                        @Override
                        protected void onSuccess(BaseResponse<OrderBean> baseResponse) {
                            mView.getOrderSuccess(baseResponse.getResult());
                        }

                        @Override
                        protected void onFail(BaseResponse<OrderBean> errorResponse) {
                            // super.onFail runs first, then getOrderFail receives only the message
                            // text.
                            super.onFail(errorResponse);
                            mView.getOrderFail(errorResponse.getMsg());
                        }
                    });

    }
}
