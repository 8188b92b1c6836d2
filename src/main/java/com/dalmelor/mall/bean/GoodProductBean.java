/*
 * One product summary reused by three replies, so a single set of getters serves all of them.
 * Prices and the discount are Strings, so callers parse them and must allow for null.
 */
package com.dalmelor.mall.bean;

/**
 * 获取自营商品信息 Pdd (selfoperatedmodule/getSelfOperatedGoods); PDD 商品 (advertispop/goodproductselection); 秒杀 PDD (advertispop/freezingpointsecondkill)
 */
public class GoodProductBean {

    private String goodsName;
    private String minGroupPrice;
    private String couponDiscount;
    private String currentPb;
    private String goodsThumbnailUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public String getMinGroupPrice() {
        return minGroupPrice;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }
}
