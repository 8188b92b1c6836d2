/*
 * Holds one product's share data: identifiers, price and coupon strings, a title, an image URL, a
 * share URL and a hash, all set and read through plain accessors. Several names (goodsId,
 * searchId, couponDiscount, currentPb, minNormalPrice, unit) match fields of TbBean, so values can
 * be copied across one to one. All fields are Strings that start null, and nothing here checks or
 * parses them.
 */
package com.dalmelor.mall.bean;

public class ShareBean {

    private String goodsId;
    private String searchId;
    private String couponDiscount;
    private String shareHash;
    /**
     * min_price alone uses an underscore, which gives the getter getMin_price and the JavaBeans
     * property min_price. Keep that spelling if the key is matched by name.
     */
    private String min_price;
    private String currentPb;
    private String title;
    private String shareUrl;
    private String minNormalPrice;
    private String goodsImageUrl;
    private String unit;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getShareHash() {
        return shareHash;
    }

    public void setShareHash(String shareHash) {
        this.shareHash = shareHash;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public void setCurrentPb(String currentPb) {
        this.currentPb = currentPb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getMinNormalPrice() {
        return minNormalPrice;
    }

    public void setMinNormalPrice(String minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
