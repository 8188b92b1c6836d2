/*
 * Holds one product's name, real and original prices, sales volume, coupon, current value, photo
 * list and SKU. Every number is a string, so for example a discount shown as originalPriceGoods
 * minus realPriceGoods requires parsing both. productSku is the identifier a later request can
 * reuse, as SelfPayBean has a matching setter.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取自营商品信息 (selfoperatedmodule/getSelfOperatedGoods)
 */
public class SelfBean {

    private String productName;
    private String realPriceGoods;
    private String salesVolume;
    private String productCoupons;
    private String currentPb;
    private String originalPriceGoods;
    /**
     * May be null; the stored list is returned directly, not copied.
     */
    private List<String> photoList;
    private String productSku;

    public String getProductName() {
        return productName;
    }

    public String getRealPriceGoods() {
        return realPriceGoods;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getProductCoupons() {
        return productCoupons;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public String getOriginalPriceGoods() {
        return originalPriceGoods;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public String getProductSku() {
        return productSku;
    }
}
