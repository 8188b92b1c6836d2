/*
 * Joins the dynamic-list view and presenter for three requests: loading a page of dynamics for an
 * id, collecting a good and deleting a dynamic. The list arrives as a DynamicListBean, and the
 * other two report plain messages. The collection getters carry the good's coupon, platform, name,
 * prices, SKU, thumbnail, sales volume and estimated gold.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
import com.dalmelor.mall.bean.DynamicListBean;

public interface DynamicListContract {
    interface View extends BaseContract.View {
        String getId();

        String getCurrent();

        void dynamicListSuccess(DynamicListBean result);

        void dynamicListFail(String msg);

        void getColletionGoodFail(String msg);

        void getColletionGoodSuccess(String msg);

        String getCollection_coupon();

        String getCollection_platform();

        String getCollection_goodsName();

        String getCollection_goodsPrice();

        String getCollection_goodsSku();

        String getCollection_goodsThumbnailUrl();

        String getCollection_salesVolume();

        String getGoodsActualPrice();

        String getEstimatedGold();

        /**
         * Deletion results have their own callbacks, separate from the list and collection ones.
         */
        void deleteDynamicSuccess(String msg);

        void deleteDynamicFail(String msg);

    }

    interface Presenter extends BaseContract.Presenter<View> {
        void getDynamicList();

        void CollectionGood();

        void deleteDynamic();
    }
}
