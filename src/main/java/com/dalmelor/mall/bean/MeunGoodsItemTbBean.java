/*
 * Wraps one page of Item rows, each a flat set of eighteen read-only Strings with the same names
 * as MeunGoodsTbBean and as the settable fields of MeunGoodsBean, so a row can be copied into a
 * MeunGoodsBean through its setters.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取淘宝商品列表 (taobaoke/material/list)
 */
public class MeunGoodsItemTbBean {

    /**
     * getList returns this list itself; it is null until filled, so callers check it before
     * iterating.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {

        private String title;
        private String volume;
        /**
         * couponAmount, zkFinalPrice and reservePrice are Strings, so any price after the coupon
         * has to be worked out by the reader, and a null in any of them must be handled before
         * parsing.
         */
        private String couponAmount;
        private String zkFinalPrice;
        private String currentPb;
        private String unit;
        private String pictUrl;
        private String platform;
        private String couponShareUrl;
        private String clickUrl;
        private String itemId;
        /**
         * couponStartTime and couponEndTime are raw Strings with no parsing here; comparing them
         * as text gives the right order only when both share one fixed format.
         */
        private String couponStartTime;
        private String couponEndTime;
        private String sharePb;
        private String nextPb;
        private String nextGrade;
        private String shopTitle;
        private String reservePrice;

        public String getTitle() {
            return title;
        }

        public String getVolume() {
            return volume;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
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

        public String getPlatform() {
            return platform;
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

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getSharePb() {
            return sharePb;
        }

        public String getNextPb() {
            return nextPb;
        }

        public String getNextGrade() {
            return nextGrade;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public String getReservePrice() {
            return reservePrice;
        }
    }
}
