/*
 * Defines the home screen's exchange between Presenter and View. The Presenter exposes a request
 * for each data set: goods, kill products, product types, ads, categories, channels, images,
 * colors and the active main data. The View answers most of them with a success callback holding
 * typed beans and a fail callback holding a message. getDetailsTb, getFineProducts, getJumpUrlPdd
 * and getJumpUrlJd take their input as parameters. getKeyWord is the View's only input getter, and
 * it pairs by name with getByKeyWord.
 */
package com.dalmelor.mall.mvp.contract;

import com.dalmelor.mall.base.BaseContract;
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
import com.dalmelor.mall.bean.MeunGoodsBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.ProductTypeBean;
import com.dalmelor.mall.bean.SelfBean;
import com.dalmelor.mall.bean.TbBean;

import java.util.List;

public interface HomeContract {

    interface Presenter extends BaseContract.Presenter<View> {

        void getGoodProduct();

        void getGoodProductTb();

        void getKillProduct();

        void getKillProductTb();

        void getProductType();

        void getSelfProduct();

        void getGrand();

        /**
         * Takes the item id directly instead of through a View getter. Its outcome is reported on
         * getDetailsTbSuccess or getDetailstTbFail.
         */
        void getDetailsTb(String itemId);

        void getAction();

        void getAds();

        void getAdsCarouse();

        void getCategory();

        void getChannelTop();

        void getChannel();

        /**
         * index is the only primitive parameter in this Presenter. No View callback shares this
         * request's name, and getHotProductListSuccess and getHotProductListFail are the callbacks
         * without a same-named request.
         */
        void getFineProducts(int index);

        void getByKeyWord();

        void getMyBgColor();

        /**
         * Takes a MeunGoodsBean rather than using a View getter. Answers come back on
         * getPddSuccess, which carries a PddJumpBean, or on getPddFail.
         */
        void getJumpUrlPdd(MeunGoodsBean meunGoodsBean);

        /**
         * Same shape as getJumpUrlPdd, except that its success callback, getJdSuccess, carries a
         * plain String instead of a bean.
         */
        void getJumpUrlJd(MeunGoodsBean meunGoodsBean);

        void getHomeImageList();

        void getActiveMain();
    }

    interface View extends BaseContract.View {

        void getGoodProductSuccess(List<GoodProductBean> productBean);

        void getGoodProductFail(String msg);

        /**
         * The Tb variants deliver List<TbBean>, while getGoodProductSuccess and
         * getKillProductSuccess deliver List<GoodProductBean>, so the two feeds use different bean
         * types.
         */
        void getGoodProductTbSuccess(List<TbBean> tbBeanList);

        void getGoodProductTbFail(String msg);

        void getKillProductSuccess(List<GoodProductBean> productBean);

        void getKillProductFail(String msg);

        void getKillProductTbSuccess(List<TbBean> tbBeanList);

        void getKillProductTbFail(String msg);

        void getProductTypeSuccess(List<ProductTypeBean> productTypeBeanList);

        void getProductTypeFail(String msg);

        void getSelfGoodSuccess(List<SelfBean> SelfBean);

        void getSelfGoodFail(String msg);

        void getGrandSuccess(List<GrandBean> grandBeanList);

        void getGrandFail(String msg);

        void getActionSuccess(List<ActionBean> actionBeanList);

        void getActiontFail(String msg);

        void getAdsSuccess(List<AdBean> Ads_List);

        void getAdstFail(String msg);

        void getAdsCarouseSuccess(List<AdBean> Ads_List);

        void getAdsCarousetFail(String msg);

        void getCategorySuccess(List<CategoryBean> categoryBeanList);

        void getCategorytFail(String msg);

        void getChannelTopSuccess(List<GoodsTagBean> goodsTagList);

        void getChannelTopFail(String msg);

        void getChannelSuccess(List<CategorysBean> categoryList);

        void getChannelFail(String msg);

        /**
         * Delivers a single HotDataBean rather than a list.
         */
        void getHotProductListSuccess(HotDataBean dataList);

        void getHotProductListFail(String msg);

        void getJdSuccess(String jumpBean);

        void getJdFail(String msg);

        void getPddSuccess(PddJumpBean jumpBean);

        void getPddFail(String msg);

        String getKeyWord();

        void getByKeyWordSuccess(ByKeyWordBean byKeyWordListBean);

        void getByKeyWordFail(String msg);

        void getMyBgColorSuccess(List<MyColorBean> colorList);

        void getMyBgColorFail(String msg);

        void getDetailsTbSuccess(ProductDetailTb productDetailTbGrand);

        void getDetailstTbFail(String msg);

        void getHomeImageListSuccess(List<HomeImageBean> homeImageList);

        void getHomeImageListFail(String msg);

        void getActiveMainSuccess(ActiveMainBean activeMainBean);

        void getActiveMainFail(String msg);

        /**
         * Unlike the argument-less getError declared in several other contracts of this package,
         * this one takes a message.
         */
        void getError(String msg);


    }
}
