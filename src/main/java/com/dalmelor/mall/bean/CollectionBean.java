/*
 * Response model for a page of collected goods: the outer class only wraps the list, and each
 * Collection carries the display fields of one item.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取用户收藏列表接口 (usergoodscollection/page)
 */
public class CollectionBean {

    private List<Collection> lists;

    /**
     * May be null when the response has no list, as no empty default is set.
     */
    public List<Collection> getLists() {
        return lists;
    }

    /**
     * One collected item. Prices, estimated gold and status are all strings, so any arithmetic
     * needs parsing first, and id is a separate field from goodsSku.
     */
    public static class Collection {

        private String goodsThumbnailUrl;
        private String goodsName;
        private String estimatedGold;
        private String goodsActualPrice;
        private String goodsPrice;
        private String couponPrice;
        private String goodStatus;
        private String platform;
        private String id;
        private String goodsSku;

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getEstimatedGold() {
            return estimatedGold;
        }

        public String getGoodsActualPrice() {
            return goodsActualPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getGoodStatus() {
            return goodStatus;
        }

        public String getPlatform() {
            return platform;
        }

        public String getId() {
            return id;
        }

        public String getGoodsSku() {
            return goodsSku;
        }
    }
}
