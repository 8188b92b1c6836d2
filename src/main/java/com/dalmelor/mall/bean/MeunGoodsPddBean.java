/*
 * Wraps one page of Item rows whose twelve String fields carry the same names as product fields in
 * MeunGoodsBean. GoodsInfoBean covers the same search but keeps minGroupPrice and couponDiscount
 * as int and goodsId as long.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 搜索拼多多的商品 (pdd/goods/search)
 */
public class MeunGoodsPddBean {

    /**
     * Null until filled, and returned without copying.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {

        private String goodsName;
        private String mallName;
        /**
         * minGroupPrice, couponDiscount and minNormalPrice are Strings; any arithmetic between
         * them needs parsing, with null checked first.
         */
        private String minGroupPrice;
        private String couponDiscount;
        private String salesTip;
        private String currentPb;
        private String minNormalPrice;
        private String goodsThumbnailUrl;
        private String platform;
        /**
         * goodsId stays a String here, so a long id read through GoodsInfoBean must be turned into
         * text, for example with String.valueOf, before it can be matched.
         */
        private String goodsId;
        private String goodsSign;
        private String searchId;

        public String getGoodsName() {
            return goodsName;
        }

        public String getMallName() {
            return mallName;
        }

        public String getMinGroupPrice() {
            return minGroupPrice;
        }

        public String getCouponDiscount() {
            return couponDiscount;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public String getCurrentPb() {
            return currentPb;
        }

        public String getMinNormalPrice() {
            return minNormalPrice;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSign() {
            return goodsSign;
        }

        public String getSearchId() {
            return searchId;
        }
    }
}
