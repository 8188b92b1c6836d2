/*
 * Holds a product's name, mall, sales tip, prices, coupon and image data. Every price is text, so
 * showing a difference such as minNormalPrice minus minGroupPrice requires parsing both first. The
 * gallery list may be null or empty, and getGoodsThumbnailUrl is the single-image alternative.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * PDD 商品详情 (pdd/goods/detail)
 */
public class ProductDetail {

    private String goodsName;
    private String mallName;
    private String salesTip;
    private String couponDiscount;
    private String minGroupPrice;
    private String minNormalPrice;
    private String currentPb;
    /**
     * Returned as the same list instance, not a copy; changes made by a caller are visible to
     * later readers of this object.
     */
    private List<String> goodsGalleryUrls;
    private String goodsThumbnailUrl;

    public String getGoodsName() {
        return goodsName;
    }

    public String getMallName() {
        return mallName;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getMinGroupPrice() {
        return minGroupPrice;
    }

    public String getMinNormalPrice() {
        return minNormalPrice;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }
}
