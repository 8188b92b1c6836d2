/*
 * Request body describing one item to collect. It mirrors the fields of CollectionBean.Collection,
 * except that it adds salesVolume and has no id or goodStatus.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 收藏商品 (usergoodscollection/save)
 */
public class CollectionGoodsBean {

    /**
     * Every value, prices included, is a string and is sent as given; nothing is validated or
     * formatted here.
     */
    private String couponPrice;
    private String estimatedGold;
    private String goodsActualPrice;
    private String goodsName;
    private String goodsPrice;
    private String goodsSku;
    private String goodsThumbnailUrl;
    private String platform;
    private String salesVolume;

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setEstimatedGold(String estimatedGold) {
        this.estimatedGold = estimatedGold;
    }

    public void setGoodsActualPrice(String goodsActualPrice) {
        this.goodsActualPrice = goodsActualPrice;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSku(String goodsSku) {
        this.goodsSku = goodsSku;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }
}
