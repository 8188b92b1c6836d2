/*
 * MeunGoodsBean is one flat list item that can carry a product from any of three shapes: it holds
 * the fields of MeunGoodsTbBean, of MeunGoodsPddBean.Item and of MeunGoodsItemJdBean.Item side by
 * side under the same names, plus two local flags. Fields belonging to the other shapes are left
 * null unless filled. The nested ShopInfo, PriceInfo, CouponInfo and ImageInfo copy the field
 * names of the nested types in MeunGoodsItemJdBean.Item.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 首页商品列表的一项, 淘宝、拼多多、京东和自营商品共用, 按 platform 读各自的字段
 */
public class MeunGoodsBean {

    /**
     * title through nextGrade, together with couponAmount, are the only String fields with
     * setters; they are exactly the eighteen fields of MeunGoodsTbBean and
     * MeunGoodsItemTbBean.Item, so one of those rows can be copied in setter by setter.
     */
    private String title;
    private String shopTitle;
    private String zkFinalPrice;
    private String reservePrice;
    private String volume;
    private String unit;
    private String pictUrl;
    private String couponShareUrl;
    private String clickUrl;
    private String itemId;
    /**
     * platform and currentPb are the only names present in all three product shapes, so they are
     * the only fields any source can fill.
     */
    private String platform;
    private String couponStartTime;
    private String couponEndTime;
    private String sharePb;
    private String currentPb;
    private String nextPb;
    private String nextGrade;
    /**
     * Primitive booleans, so both flags read false until set; none of the other product beans here
     * has fields with these names.
     */
    private boolean youping; //优品, 本地标记
    private boolean remen; //热门商品, 本地标记
    /**
     * From here on, fields have getters only, except couponAmount; goodsName, mallName,
     * minGroupPrice, couponDiscount, salesTip, minNormalPrice, goodsThumbnailUrl, goodsId,
     * goodsSign and searchId follow MeunGoodsPddBean.Item, all as Strings, unlike the int and long
     * forms in GoodsInfoBean.ListBean.
     */
    private String goodsName;
    private String couponAmount;
    private String mallName;
    private String minGroupPrice;
    private String couponDiscount;
    private String salesTip;
    private String minNormalPrice;
    private String goodsThumbnailUrl;
    /**
     * skuName, shopInfo, priceInfo, inOrderCount30Days, couponInfo, imageInfo, skuId and
     * materialUrl follow MeunGoodsItemJdBean.Item; the nested objects may be null, so a chained
     * read such as getPriceInfo().getPrice() needs a null check first.
     */
    private String skuName;
    private ShopInfo shopInfo;
    private PriceInfo priceInfo;
    private String inOrderCount30Days;
    private CouponInfo couponInfo;
    private ImageInfo imageInfo;
    private String goodsId;
    private String goodsSign;
    private String searchId;
    private String skuId;
    private String materialUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShopTitle() {
        return shopTitle;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    public String getSharePb() {
        return sharePb;
    }

    public void setSharePb(String sharePb) {
        this.sharePb = sharePb;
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

    public String getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(String nextGrade) {
        this.nextGrade = nextGrade;
    }

    public boolean isYouping() {
        return youping;
    }

    public void setYouping(boolean youping) {
        this.youping = youping;
    }

    public boolean isRemen() {
        return remen;
    }

    public void setRemen(boolean remen) {
        this.remen = remen;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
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

    public String getMinNormalPrice() {
        return minNormalPrice;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public String getSkuName() {
        return skuName;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public String getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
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

    public String getSkuId() {
        return skuId;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    /**
     * Holds just shopName; same shape as MeunGoodsItemJdBean.Item.ShopInfo but a separate type, so
     * one cannot be assigned to the other.
     */
    public static class ShopInfo {

        private String shopName;

        public String getShopName() {
            return shopName;
        }
    }

    /**
     * price and lowestPrice are Strings; a caller showing the lower one must parse both, and
     * either may be null.
     */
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

    /**
     * couponList may be null or empty; a reader wanting the first coupon must check its size
     * before get(0), which otherwise throws IndexOutOfBoundsException.
     */
    public static class CouponInfo {

        private List<Coupon> couponList;

        public List<Coupon> getCouponList() {
            return couponList;
        }

        /**
         * getStartTime and getEndTime are field names, so their getters read getGetStartTime and
         * getGetEndTime.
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

    /**
     * Unlike MeunGoodsItemJdBean.Item.Images.Imagelist, Image does not implement Serializable and
     * has no setter for url.
     */
    public static class ImageInfo {

        private List<Image> imageList;

        public List<Image> getImageList() {
            return imageList;
        }

        public static class Image {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
