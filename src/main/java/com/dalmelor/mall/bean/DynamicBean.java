/*
 * Request body for publishing a post: goods identity, prices, coupon data and sales volume as
 * strings, plus a list of picture entries. It is write-only and is built through setters.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 请求体: 发布动态 (communitysharinggoods/saveCommunitySharingGoods)
 */
public class DynamicBean {

    /**
     * couponPrice and couponAmount are two separate fields; both are strings, and neither is
     * derived from the other here.
     */
    private String couponPrice;
    private String goodsId;
    private String goodsName;
    private String originalPrice;
    private String platform;
    private String salesVolume;
    private String couponAmount;
    private String couponShareUrl;
    /**
     * Each element carries one picture link. The list is stored by reference, not copied, so later
     * changes to that list also change the request.
     */
    private List<CommunitySharingGoodsListBean> communitySharingGoodsList;

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public void setCommunitySharingGoodsList(List<CommunitySharingGoodsListBean> communitySharingGoodsList) {
        this.communitySharingGoodsList = communitySharingGoodsList;
    }
}
