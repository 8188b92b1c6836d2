/*
 * Wraps one page of Record rows under records. Each Record keeps prices, salesVolume and pbNum as
 * Strings, so comparing originalPrice with actualPrice means parsing both and handling null first.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 热销拼多多商品 (promotionpddgood/getPromotionPddGoodList)
 */
public class HotDataBean {

    /**
     * getRecords returns this list itself; it is null until filled, so callers check it before
     * iterating.
     */
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {

        private String goodName;
        private String originalPrice;
        private String actualPrice;
        private String salesVolume;
        private String jumpLink;
        private String goodsImageUrl;
        private String id;
        /**
         * Record has nine read-only String fields and no setters, so the class itself never
         * assigns them.
         */
        private String platform;
        private String pbNum;

        public String getGoodName() {
            return goodName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public String getGoodsImageUrl() {
            return goodsImageUrl;
        }

        public String getId() {
            return id;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPbNum() {
            return pbNum;
        }
    }
}
