/*
 * A flat, read-only product record with eighteen String fields, the same set that
 * MeunGoodsItemTbBean.Item carries and that MeunGoodsBean can take through its setters. It has no
 * setters of its own, so the class itself never assigns these values.
 */
package com.dalmelor.mall.bean;

/**
 * 淘宝商品列表的一项
 */
public class MeunGoodsTbBean {

    private String title;
    private String shopTitle;
    /**
     * zkFinalPrice, couponAmount and reservePrice are text; a reader must parse them and allow for
     * null before comparing or subtracting.
     */
    private String zkFinalPrice;
    private String couponAmount;
    private String reservePrice;
    private String volume;
    private String currentPb;
    private String unit;
    private String pictUrl;
    private String couponShareUrl;
    private String clickUrl;
    private String itemId;
    private String platform;
    /**
     * couponStartTime and couponEndTime are kept unparsed, so any date check is left to the
     * reader.
     */
    private String couponStartTime;
    private String couponEndTime;
    private String nextPb;
    private String nextGrade;
    private String sharePb;

    public String getTitle() {
        return title;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getVolume() {
        return volume;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public String getUnit() {
        return unit;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public String getNextPb() {
        return nextPb;
    }

    public String getNextGrade() {
        return nextGrade;
    }

    public String getSharePb() {
        return sharePb;
    }
}
