/*
 * Describes one saved item: thumbnail, platform, goods SKU and coupon price. The platform and SKU
 * together identify the goods for a detail lookup.
 */
package com.dalmelor.mall.bean;

/**
 * 我的喜欢 获取喜欢列表 (usergoodscollection/getUserGoodsCollection)
 */
public class UserGoodsCollection {

    private String goodsThumbnailUrl;
    private String platform;
    private String goodsSku;
    private String couponPrice;

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getGoodsSku() {
        return goodsSku;
    }

    public String getCouponPrice() {
        return couponPrice;
    }
}
