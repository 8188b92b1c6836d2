/*
 * Holds an item's URL, title, shop, volume, final and reserve prices, main picture and extra
 * images. zkFinalPrice and reservePrice are both text, so showing a saving means parsing each
 * first, e.g. "20.00" minus "15.50" gives 4.50.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取淘宝商品详情 (taobaoke/material/info)
 */
public class ProductDetailTb {

    private String itemUrl;
    private String title;
    private String shopTitle;
    private String volume;
    private String zkFinalPrice;
    private String reservePrice;
    private String pictUrl;
    /**
     * Extra pictures beside pictUrl; may be null, and the returned list is the stored instance.
     */
    private List<String> smallImages;

    public String getItemUrl() {
        return itemUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public String getVolume() {
        return volume;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }
}
