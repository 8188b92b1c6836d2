/*
 * Models one page of a mall listing: the outer object carries page counters and a list of ListBean
 * entries, each entry describes one mall and holds its own list of GoodsDetailVoListBean items.
 * Data only nests downward: the page list, each mall's goods list and each item's id and URL lists
 * are held by reference, and nothing here fills, sorts, filters or checks them. All three levels
 * implement Serializable so the whole tree can be written with Java serialization, which succeeds
 * only if every list and Object-typed value actually stored is serializable as well.
 */
package com.dalmelor.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from the class shape, so adding, removing
 * or retyping fields changes it and stops copies serialized before the change from being read
 * back.
 */
public class MallBean implements Serializable {

    /**
     * The four paging counters are independent ints: totalPage is not derived from total and size,
     * and current is not range-checked, so for total 45 and size 20 the class keeps whatever
     * totalPage is set rather than computing 3.
     */
    private int total;
    private int size;
    private int totalPage;
    private int current;
    /**
     * Holds the caller's list itself; it is null until setList is called, so iterating getList()
     * on a fresh object throws NullPointerException.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * current reads 0 on a fresh object; the class does not fix whether paging starts at 0 or 1.
     */
    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference without copying, so later edits to the passed list change this page;
     * for serialization the runtime list type must itself be serializable, as ArrayList is.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One mall on the page: its identity, type, image, rating and sales texts, plus the goods
     * shown for it. Being static, instances need no enclosing MallBean and serialize without one.
     */
    public static class ListBean implements Serializable {

        /**
         * An int here and on each goods item, so a mall id above 2147483647 cannot be held.
         */
        private int mallId;
        private String mallName;
        private int merchantType;
        private String imgUrl;
        /**
         * The logistics, description and service texts and the sales tip are Strings, not numbers,
         * so star ratings or counts inside them need parsing before any comparison.
         */
        private String lgstTxt;//物流
        private String descTxt;//描述
        private String servTxt;//服务
        private String salesTip;//销售数量

        public String getLgstTxt() {
            return lgstTxt;
        }

        public void setLgstTxt(String lgstTxt) {
            this.lgstTxt = lgstTxt;
        }

        public String getDescTxt() {
            return descTxt;
        }

        public void setDescTxt(String descTxt) {
            this.descTxt = descTxt;
        }

        public String getServTxt() {
            return servTxt;
        }

        public void setServTxt(String servTxt) {
            this.servTxt = servTxt;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public void setSalesTip(String salesTip) {
            this.salesTip = salesTip;
        }

        public int getMallId() {
            return mallId;
        }

        public void setMallId(int mallId) {
            this.mallId = mallId;
        }

        public String getMallName() {
            return mallName;
        }

        public void setMallName(String mallName) {
            this.mallName = mallName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        /**
         * Any int is accepted; the class defines no allowed merchant types.
         */
        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Returns the mall's goods as stored, which is null until set; the field itself is
         * declared after its accessors.
         */
        public List<GoodsDetailVoListBean> getGoodsDetailVoList() {
            return goodsDetailVoList;
        }

        public void setGoodsDetailVoList(List<GoodsDetailVoListBean> goodsDetailVoList) {
            this.goodsDetailVoList = goodsDetailVoList;
        }

        /**
         * mallId, mallName, merchantType, the three texts and salesTip also exist on each goods
         * item; nothing copies values between the levels, so they can disagree unless whoever
         * fills them keeps them equal.
         */
        private List<GoodsDetailVoListBean> goodsDetailVoList;

        /**
         * One goods item with category, coupon, mall-coupon, price, rate, option and image data;
         * it is also static and Serializable and, like the outer classes, only stores and returns
         * values.
         */
        public static class GoodsDetailVoListBean implements Serializable {

            /**
             * Object-typed fields accept any value, so readers must check the runtime type before
             * casting, and a held value that is not Serializable makes writing the item fail with
             * NotSerializableException.
             */
            private Object activityType;
            private int categoryId;
            private String categoryName;
            private Object catId;
            /**
             * The cltCpn fields are all Object while the coupon fields below are ints, so values
             * from the two groups cannot be compared without conversion.
             */
            private Object cltCpnBatchSn;
            private Object cltCpnDiscount;
            private Object cltCpnEndTime;
            private Object cltCpnMinAmt;
            private Object cltCpnQuantity;
            private Object cltCpnRemainQuantity;
            private Object cltCpnStartTime;
            /**
             * Coupon amounts, counts and times are plain ints with no unit conversion here;
             * nothing checks that the remaining quantity stays within the total or that the end
             * time follows the start time.
             */
            private int couponDiscount;//优惠券
            private int couponEndTime;
            private int couponMinOrderAmount;//最低消费金额
            private int couponRemainQuantity;
            private int couponStartTime;
            private int couponTotalQuantity;
            private Object cpsSign;
            private Object createAt;
            /**
             * The item's only double; the other rates are ints, so a fraction such as 12.5 can be
             * kept here but not in mallRate or promotionRate.
             */
            private double crtRfOrdrRto1m;
            private String descTxt;//描述星级
            private String goodsDesc;
            /**
             * A long while every other id here is an int, so identifiers beyond 2147483647 fit
             * only in this field.
             */
            private long goodsId;
            private String goodsImageUrl;
            private String goodsName;
            private String goodsThumbnailUrl;
            /**
             * Not derived from the coupon fields: setting couponDiscount to 500 leaves hasCoupon
             * false until setHasCoupon(true) is called, and hasMallCoupon likewise ignores the
             * mall-coupon fields.
             */
            private boolean hasCoupon;//是否有优惠券
            private boolean hasMallCoupon;
            private String lgstTxt;//物流
            /**
             * Mall-coupon percentage, cap, minimum, counts and times are separate ints; the class
             * applies none of them to a price.
             */
            private int mallCouponDiscountPct;
            private int mallCouponEndTime;
            private int mallCouponMaxDiscountAmount;
            private int mallCouponMinOrderAmount;
            private int mallCouponRemainQuantity;
            private int mallCouponStartTime;
            private int mallCouponTotalQuantity;
            private int mallCps;
            private int mallId;
            private String mallName;
            private int mallRate;
            private int merchantType;
            /**
             * The class never compares minGroupPrice with minNormalPrice or computes a difference;
             * each holds exactly what its setter was given.
             */
            private int minGroupPrice;//会员价
            private int minNormalPrice;//专柜价格
            /**
             * optId is a single int while optIds is a list; nothing requires the single value to
             * appear in the list.
             */
            private int optId;
            private String optName;
            private int promotionRate;
            private String salesTip;//销售数量
            private String servTxt;//服务星级评分
            /**
             * predictPromotionRate and promotionRate are separate ints; setting one leaves the
             * other unchanged.
             */
            private int predictPromotionRate;
            /**
             * The four lists are kept by reference and stay null until set; their Integer elements
             * may be null, which throws when unboxed to int.
             */
            private List<Integer> catIds;
            private List<String> goodsGalleryUrls;
            private List<Integer> optIds;
            private List<Integer> serviceTags;

            public Object getActivityType() {
                return activityType;
            }

            public void setActivityType(Object activityType) {
                this.activityType = activityType;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public Object getCatId() {
                return catId;
            }

            public void setCatId(Object catId) {
                this.catId = catId;
            }


            public Object getCltCpnBatchSn() {
                return cltCpnBatchSn;
            }

            public void setCltCpnBatchSn(Object cltCpnBatchSn) {
                this.cltCpnBatchSn = cltCpnBatchSn;
            }

            public Object getCltCpnDiscount() {
                return cltCpnDiscount;
            }

            public void setCltCpnDiscount(Object cltCpnDiscount) {
                this.cltCpnDiscount = cltCpnDiscount;
            }

            public Object getCltCpnEndTime() {
                return cltCpnEndTime;
            }

            public void setCltCpnEndTime(Object cltCpnEndTime) {
                this.cltCpnEndTime = cltCpnEndTime;
            }

            public Object getCltCpnMinAmt() {
                return cltCpnMinAmt;
            }

            public void setCltCpnMinAmt(Object cltCpnMinAmt) {
                this.cltCpnMinAmt = cltCpnMinAmt;
            }

            public Object getCltCpnQuantity() {
                return cltCpnQuantity;
            }

            public void setCltCpnQuantity(Object cltCpnQuantity) {
                this.cltCpnQuantity = cltCpnQuantity;
            }

            public Object getCltCpnRemainQuantity() {
                return cltCpnRemainQuantity;
            }

            public void setCltCpnRemainQuantity(Object cltCpnRemainQuantity) {
                this.cltCpnRemainQuantity = cltCpnRemainQuantity;
            }

            public Object getCltCpnStartTime() {
                return cltCpnStartTime;
            }

            public void setCltCpnStartTime(Object cltCpnStartTime) {
                this.cltCpnStartTime = cltCpnStartTime;
            }

            public int getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(int couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public int getCouponEndTime() {
                return couponEndTime;
            }

            public void setCouponEndTime(int couponEndTime) {
                this.couponEndTime = couponEndTime;
            }

            public int getCouponMinOrderAmount() {
                return couponMinOrderAmount;
            }

            public void setCouponMinOrderAmount(int couponMinOrderAmount) {
                this.couponMinOrderAmount = couponMinOrderAmount;
            }

            public int getCouponRemainQuantity() {
                return couponRemainQuantity;
            }

            public void setCouponRemainQuantity(int couponRemainQuantity) {
                this.couponRemainQuantity = couponRemainQuantity;
            }

            public int getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(int couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            public int getCouponTotalQuantity() {
                return couponTotalQuantity;
            }

            public void setCouponTotalQuantity(int couponTotalQuantity) {
                this.couponTotalQuantity = couponTotalQuantity;
            }

            public Object getCpsSign() {
                return cpsSign;
            }

            public void setCpsSign(Object cpsSign) {
                this.cpsSign = cpsSign;
            }

            public Object getCreateAt() {
                return createAt;
            }

            /**
             * createAt is an Object, so a time may be stored as a number or as text; no parsing
             * happens here.
             */
            public void setCreateAt(Object createAt) {
                this.createAt = createAt;
            }

            public double getCrtRfOrdrRto1m() {
                return crtRfOrdrRto1m;
            }

            public void setCrtRfOrdrRto1m(double crtRfOrdrRto1m) {
                this.crtRfOrdrRto1m = crtRfOrdrRto1m;
            }

            public String getDescTxt() {
                return descTxt;
            }

            public void setDescTxt(String descTxt) {
                this.descTxt = descTxt;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            /**
             * Returns a primitive long, so an unset id reads as 0, not null, and cannot be told
             * apart from a real id of 0.
             */
            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public void setGoodsImageUrl(String goodsImageUrl) {
                this.goodsImageUrl = goodsImageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThumbnailUrl() {
                return goodsThumbnailUrl;
            }

            public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
                this.goodsThumbnailUrl = goodsThumbnailUrl;
            }

            /**
             * Boolean getters use the is prefix, so tools following JavaBeans naming map
             * isHasCoupon and isHasMallCoupon to the properties hasCoupon and hasMallCoupon.
             */
            public boolean isHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(boolean hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            public boolean isHasMallCoupon() {
                return hasMallCoupon;
            }

            public void setHasMallCoupon(boolean hasMallCoupon) {
                this.hasMallCoupon = hasMallCoupon;
            }

            public String getLgstTxt() {
                return lgstTxt;
            }

            public void setLgstTxt(String lgstTxt) {
                this.lgstTxt = lgstTxt;
            }

            public int getMallCouponDiscountPct() {
                return mallCouponDiscountPct;
            }

            public void setMallCouponDiscountPct(int mallCouponDiscountPct) {
                this.mallCouponDiscountPct = mallCouponDiscountPct;
            }

            public int getMallCouponEndTime() {
                return mallCouponEndTime;
            }

            public void setMallCouponEndTime(int mallCouponEndTime) {
                this.mallCouponEndTime = mallCouponEndTime;
            }

            public int getMallCouponMaxDiscountAmount() {
                return mallCouponMaxDiscountAmount;
            }

            public void setMallCouponMaxDiscountAmount(int mallCouponMaxDiscountAmount) {
                this.mallCouponMaxDiscountAmount = mallCouponMaxDiscountAmount;
            }

            public int getMallCouponMinOrderAmount() {
                return mallCouponMinOrderAmount;
            }

            public void setMallCouponMinOrderAmount(int mallCouponMinOrderAmount) {
                this.mallCouponMinOrderAmount = mallCouponMinOrderAmount;
            }

            public int getMallCouponRemainQuantity() {
                return mallCouponRemainQuantity;
            }

            public void setMallCouponRemainQuantity(int mallCouponRemainQuantity) {
                this.mallCouponRemainQuantity = mallCouponRemainQuantity;
            }

            public int getMallCouponStartTime() {
                return mallCouponStartTime;
            }

            public void setMallCouponStartTime(int mallCouponStartTime) {
                this.mallCouponStartTime = mallCouponStartTime;
            }

            public int getMallCouponTotalQuantity() {
                return mallCouponTotalQuantity;
            }

            public void setMallCouponTotalQuantity(int mallCouponTotalQuantity) {
                this.mallCouponTotalQuantity = mallCouponTotalQuantity;
            }

            public int getMallCps() {
                return mallCps;
            }

            public void setMallCps(int mallCps) {
                this.mallCps = mallCps;
            }

            public int getMallId() {
                return mallId;
            }

            public void setMallId(int mallId) {
                this.mallId = mallId;
            }

            public String getMallName() {
                return mallName;
            }

            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            public int getMallRate() {
                return mallRate;
            }

            public void setMallRate(int mallRate) {
                this.mallRate = mallRate;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public int getMinGroupPrice() {
                return minGroupPrice;
            }

            public void setMinGroupPrice(int minGroupPrice) {
                this.minGroupPrice = minGroupPrice;
            }

            public int getMinNormalPrice() {
                return minNormalPrice;
            }

            public void setMinNormalPrice(int minNormalPrice) {
                this.minNormalPrice = minNormalPrice;
            }

            public int getOptId() {
                return optId;
            }

            public void setOptId(int optId) {
                this.optId = optId;
            }

            public String getOptName() {
                return optName;
            }

            public void setOptName(String optName) {
                this.optName = optName;
            }

            public int getPromotionRate() {
                return promotionRate;
            }

            public void setPromotionRate(int promotionRate) {
                this.promotionRate = promotionRate;
            }

            public String getSalesTip() {
                return salesTip;
            }

            public void setSalesTip(String salesTip) {
                this.salesTip = salesTip;
            }

            public String getServTxt() {
                return servTxt;
            }

            public void setServTxt(String servTxt) {
                this.servTxt = servTxt;
            }

            public int getPredictPromotionRate() {
                return predictPromotionRate;
            }

            public void setPredictPromotionRate(int predictPromotionRate) {
                this.predictPromotionRate = predictPromotionRate;
            }

            /**
             * Returns the stored list itself, so a caller adding to it changes the item.
             */
            public List<Integer> getCatIds() {
                return catIds;
            }

            public void setCatIds(List<Integer> catIds) {
                this.catIds = catIds;
            }

            /**
             * Gallery URLs are stored as given, with no check that they are well formed or
             * distinct from goodsImageUrl and goodsThumbnailUrl.
             */
            public List<String> getGoodsGalleryUrls() {
                return goodsGalleryUrls;
            }

            public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
                this.goodsGalleryUrls = goodsGalleryUrls;
            }

            public List<Integer> getOptIds() {
                return optIds;
            }

            public void setOptIds(List<Integer> optIds) {
                this.optIds = optIds;
            }

            /**
             * Returns the stored list itself; this class defines no meaning for the Integer codes
             * it holds.
             */
            public List<Integer> getServiceTags() {
                return serviceTags;
            }

            public void setServiceTags(List<Integer> serviceTags) {
                this.serviceTags = serviceTags;
            }
        }
    }
}
