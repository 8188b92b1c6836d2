/*
 * Wraps one page of Item rows from either of two calls. Each Item nests PriceInfo, CouponInfo,
 * ShopInfo and Images objects around flat String fields, so reading a price, shop name, coupon or
 * image URL means going from the Item through a nested object that may be null. The same field
 * names reappear in MeunGoodsBean, which holds this shape alongside others.
 */
package com.dalmelor.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索京东的商品 (jd/goods/query); 获取京东商品列表 (jd/goods/list)
 */
public class MeunGoodsItemJdBean {

    /**
     * Null until filled; getList returns this list itself, not a copy.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {

        private PriceInfo priceInfo;
        private String skuName;
        private CouponInfo couponInfo;
        /**
         * The field is named imageInfo but its type is Images, so getImageInfo returns an Images
         * whose getImageList gives the Imagelist entries.
         */
        private Images imageInfo;
        private String platform;
        private String skuId;
        /**
         * A String, so it must be parsed before counting or sorting; compared as text, "10" sorts
         * before "9".
         */
        private String inOrderCount30Days;
        private ShopInfo shopInfo;
        private String currentPb;
        private String nextPb;
        private String nextGrade;
        private String materialUrl;
        private String unit;

        public PriceInfo getPriceInfo() {
            return priceInfo;
        }

        public String getSkuName() {
            return skuName;
        }

        public CouponInfo getCouponInfo() {
            return couponInfo;
        }

        public Images getImageInfo() {
            return imageInfo;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getInOrderCount30Days() {
            return inOrderCount30Days;
        }

        public ShopInfo getShopInfo() {
            return shopInfo;
        }

        public String getCurrentPb() {
            return currentPb;
        }

        public String getNextPb() {
            return nextPb;
        }

        public String getNextGrade() {
            return nextGrade;
        }

        public String getMaterialUrl() {
            return materialUrl;
        }

        public String getUnit() {
            return unit;
        }

        public static class PriceInfo {

            private String price;
            private String lowestPrice;

            public String getPrice() {
                return price;
            }

            public String getLowestPrice() {
                return lowestPrice;
            }
        }

        public static class CouponInfo {

            private List<Coupon> couponList;

            public List<Coupon> getCouponList() {
                return couponList;
            }

            /**
             * getStartTime and getEndTime name fields, which is why the getters read
             * getGetStartTime and getGetEndTime.
             */
            public static class Coupon {

                private String discount;
                private String link;
                private String getStartTime;
                private String getEndTime;

                public String getDiscount() {
                    return discount;
                }

                public String getLink() {
                    return link;
                }

                public String getGetStartTime() {
                    return getStartTime;
                }

                public String getGetEndTime() {
                    return getEndTime;
                }
            }
        }

        public static class ShopInfo {

            private String shopName;

            public String getShopName() {
                return shopName;
            }
        }

        public static class Images {

            private List<Imagelist> imageList;

            public List<Imagelist> getImageList() {
                return imageList;
            }

            /**
             * The only Serializable type in this file, while its enclosing Images and Item are
             * not; it is also the only type here with a setter, so its url can be replaced after
             * loading.
             */
            public static class Imagelist implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
