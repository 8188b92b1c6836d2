/*
 * Response model for a page of posts: records holds the items, and each DynamicItem describes a
 * shared product, its author and its like state, with its pictures as a nested list. Three fields
 * also have setters, so the collection status, the like count and the like flag can be changed in
 * place after the page has loaded.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取社区动态 (communitysharinggoods/getCommunitySharingGoodsPage); 获取我的动态 (communitysharinggoods/getUserCommunitySharingGoodsPage)
 */
public class DynamicListBean {

    /**
     * May be null when the response has no records, as no empty default is set.
     */
    private List<DynamicItem> records;

    public List<DynamicItem> getRecords() {
        return records;
    }

    public static class DynamicItem {

        private String goodsCollectionStatus;
        /**
         * Pictures for this post, each a DynamicImage with one link; may be null if the response
         * omits them.
         */
        private List<DynamicImage> communitySharingGoodsList;
        private String platform;
        private String goodsId;
        private String originalPrice;
        private String goodsName;
        private String couponPrice;
        private String currentPb;
        private String couponAmount;
        private String salesVolume;
        private String shareTime;
        private String praiseQuantity;
        private String goodsStatus;
        private String id;
        private String isPraise;
        private String couponShareUrl;
        private String nickName;
        private String releaseTime;
        private String gradeName;
        private String headPhoto;

        public String getGoodsCollectionStatus() {
            return goodsCollectionStatus;
        }

        /**
         * Only changes this object; nothing here contacts the server.
         */
        public void setGoodsCollectionStatus(String goodsCollectionStatus) {
            this.goodsCollectionStatus = goodsCollectionStatus;
        }

        public List<DynamicImage> getCommunitySharingGoodsList() {
            return communitySharingGoodsList;
        }

        public String getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCurrentPb() {
            return currentPb;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getShareTime() {
            return shareTime;
        }

        public String getPraiseQuantity() {
            return praiseQuantity;
        }

        /**
         * Takes the new count as a string, so a caller adding or removing a like must parse,
         * change and format it itself; for example, "12" becomes "13".
         */
        public void setPraiseQuantity(String praiseQuantity) {
            this.praiseQuantity = praiseQuantity;
        }

        public String getGoodsStatus() {
            return goodsStatus;
        }

        public String getId() {
            return id;
        }

        public String getIsPraise() {
            return isPraise;
        }

        /**
         * Replaces the like flag, a string; this class does not keep it in step with
         * praiseQuantity, so one like needs both setters.
         */
        public void setIsPraise(String isPraise) {
            this.isPraise = isPraise;
        }

        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        /**
         * Response counterpart of CommunitySharingGoodsListBean: the same single picture link
         * field, read-only here.
         */
        public static class DynamicImage {

            private String goodsPictureLink;

            public String getGoodsPictureLink() {
                return goodsPictureLink;
            }
        }
    }
}
