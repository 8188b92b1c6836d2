/*
 * Holds one product listing as strings plus small nested records: links, images, titles, several
 * price and coupon fields, sales and shop text, identifiers, a platform number, and optional shop,
 * price, group-buy and image details. SelfProductBean keeps lists of it in tbBeans and
 * killProductTbs. Each member is stored and returned unchanged; no method derives one price from
 * another or checks that links or times are well formed. Nested objects start null, so a reader
 * must test getShopInfo, getPriceInfo, getPinGouInfo and getImageInfo before reaching inside them.
 */
package com.dalmelor.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class does not implement Serializable, unlike its nested Images and Imagelist, so only
 * those two can be passed where a Serializable is required.
 */
public class TbBean {
    /**
     * clickUrl, pictUrl, couponShareUrl and materialUrl are kept as raw Strings; nothing here
     * encodes or validates them.
     */
    private String clickUrl;
    private String pictUrl;
    /**
     * Prices and coupon values are Strings, so any arithmetic needs parsing first. For example,
     * "100" and "98.7" differ by exactly 1.3 with BigDecimal, but with doubles 100 - 98.7 gives
     * 1.2999999999999972.
     */
    private String couponAmount;//卷面值
    private String volume;
    private String reservePrice;//原价
    private String zkFinalPrice;//卷后价
    private String title;
    private String shopTitle;
    private String source;
    private String couponShareUrl;
    private String couponDiscount;//券后价
    private String goodsThumbnailUrl;
    private String goodsName;
    private String mallName;
    private String minGroupPrice;
    private String minNormalPrice;
    private String salesTip;
    /**
     * hasCoupon is text, not a boolean, so callers test its string value; an unset field is null.
     */
    private String hasCoupon;
    private String currentPb;
    private String nextPb;
    private String sharePb;
    /**
     * goodsId, searchId, currentPb and unit share their names and String type with ShareBean's
     * fields, so a share record can be filled field by field from this one.
     */
    private String goodsId;
    private String searchId;
    private String unit;
    private String nextGrade;
    private String promotionRate;
    /**
     * platform is the only primitive number on the outer class, so an unset value reads as 0
     * rather than null.
     */
    private int platform;

    private ShopInfo shopInfo;
    private PriceInfo priceInfo;

    /**
     * The field is pinGouInfo but its type is GouInfo. The accessors are getPinGouInfo and
     * setPinGouInfo, so pinGouInfo is the property name to match.
     */
    private GouInfo pinGouInfo;

    private String skuName;

    private String brandName;

    private String inOrderCount30Days;

    private String itemId;
    private String skuId;

    private Images imageInfo;

    /**
     * goodsSign is stored untouched next to goodsId, itemId and skuId; nothing here ties these
     * identifiers together or checks that any of them is set.
     */
    private String goodsSign;

    /**
     * Coupon start and end times are Strings that are never parsed here, so their format and time
     * zone depend on whoever sets them.
     */
    private String couponEndTime;
    private String couponStartTime;
    private String materialUrl;

    public Images getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(Images imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(String nextGrade) {
        this.nextGrade = nextGrade;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public GouInfo getPinGouInfo() {
        return pinGouInfo;
    }

    public void setPinGouInfo(GouInfo pinGouInfo) {
        this.pinGouInfo = pinGouInfo;
    }

    public String getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public void setInOrderCount30Days(String inOrderCount30Days) {
        this.inOrderCount30Days = inOrderCount30Days;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(String minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public String getMinNormalPrice() {
        return minNormalPrice;
    }

    public void setMinNormalPrice(String minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public String getHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(String hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getCurrentPb() {
        return currentPb;
    }

    public void setCurrentPb(String currentPb) {
        this.currentPb = currentPb;
    }

    public String getNextPb() {
        return nextPb;
    }

    public void setNextPb(String nextPb) {
        this.nextPb = nextPb;
    }

    public String getSharePb() {
        return sharePb;
    }

    public void setSharePb(String sharePb) {
        this.sharePb = sharePb;
    }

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

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPromotionRate() {
        return promotionRate;
    }

    public void setPromotionRate(String promotionRate) {
        this.promotionRate = promotionRate;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getGoodsSign() {
        return goodsSign;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    /**
     * Group-buy details: URL, start and end time, price and count, all Strings set and read as
     * given. The class is static, so it can be built without a TbBean.
     */
    public static class GouInfo {
        private String pingouUrl;//商品跳转链接
        private String pingouStartTime;//开始时间
        private String pingouEndTime;//结束时间
        private String pingouPrice;//拼购价格
        private String pingouTmCount;//拼购人数

        public String getPingouUrl() {
            return pingouUrl;
        }

        public void setPingouUrl(String pingouUrl) {
            this.pingouUrl = pingouUrl;
        }

        public String getPingouStartTime() {
            return pingouStartTime;
        }

        public void setPingouStartTime(String pingouStartTime) {
            this.pingouStartTime = pingouStartTime;
        }

        public String getPingouEndTime() {
            return pingouEndTime;
        }

        public void setPingouEndTime(String pingouEndTime) {
            this.pingouEndTime = pingouEndTime;
        }

        public String getPingouPrice() {
            return pingouPrice;
        }

        public void setPingouPrice(String pingouPrice) {
            this.pingouPrice = pingouPrice;
        }

        public String getPingouTmCount() {
            return pingouTmCount;
        }

        public void setPingouTmCount(String pingouTmCount) {
            this.pingouTmCount = pingouTmCount;
        }
    }

    /**
     * Shop name, id and level as Strings. A TbBean with no shop data keeps this reference null.
     */
    public static class ShopInfo {

        private String shopName;
        private String shopId;
        private String shopLevel;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLevel() {
            return shopLevel;
        }

        public void setShopLevel(String shopLevel) {
            this.shopLevel = shopLevel;
        }
    }

    /**
     * Holds the lowest price, lowest coupon price, price type and a price, all Strings. The sample
     * above pairs lowestPrice 100 with lowestCouponPrice 98.7.
     */
    public static class PriceInfo {

        /**
         * lowestPrice : 100
         * lowestCouponPrice : 98.7
         * lowestPriceType : NORMAL
         */

        public String lowestPrice;
        /**
         * These fields are public and also have accessors, so code may set them directly without
         * the setters; both ways reach the same field.
         */
        public String lowestCouponPrice;
        public String lowestPriceType;

        /**
         * price is not in the sample and stays null unless set.
         */
        public String price;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public String getLowestPriceType() {
            return lowestPriceType;
        }

        public void setLowestPriceType(String lowestPriceType) {
            this.lowestPriceType = lowestPriceType;
        }

        public String getLowestCouponPrice() {
            return lowestCouponPrice;
        }

        public void setLowestCouponPrice(String lowestCouponPrice) {
            this.lowestCouponPrice = lowestCouponPrice;
        }
    }

    /**
     * Wraps a list of Imagelist entries, each holding one url. getImageList can return null and
     * any entry's url can be null, so both need a check before use.
     */
    public static class Images implements Serializable {
        private List<Imagelist> imageList;

        public List<Imagelist> getImageList() {
            return imageList;
        }

        public void setImageList(List<Imagelist> imageList) {
            this.imageList = imageList;
        }

        /**
         * Static and Serializable like Images, so a list of these can be serialized together with
         * its parent.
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
