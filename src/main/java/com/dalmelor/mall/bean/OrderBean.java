/*
 * Wraps one page of order results as a list of OrderVo records. Each record flattens order, goods,
 * logistics and income data into strings. Neither class has setters or constructors, so the values
 * come only from reflection-based filling. A caller walks getRecords() and reads each record's
 * getters. Because every amount and price is a string, any sum or comparison needs parsing by the
 * caller first.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取用户订单信息 (apporder/getOrderPageByCondition)
 */
public class OrderBean {

    /**
     * May be null when the source omits the list, so iterate only after a null check.
     */
    private List<OrderVo> records;

    public List<OrderVo> getRecords() {
        return records;
    }

    /**
     * One order row. It is static so it can be created without an OrderBean instance, which
     * reflection-based mappers need for nested types.
     */
    public static class OrderVo {

        private String orderRemark;
        private String orderPayTime;
        private String logisticsCompany;
        private String logisticsOrderNo;
        private String orderStatus;
        private String goodsThumbnailUrl;
        private String orderType;
        private String goodsName;
        /**
         * incomeAmount, jsAmout, orderAmount, couponPrice and goodsPrice are all text, so for
         * example "12.50" keeps its two decimals but must be parsed before any arithmetic.
         */
        private String incomeAmount;
        private String unit;
        private String incomeStatus;
        private String jsAmout;
        private String orderAmount;
        private String orderSn;
        /**
         * divideGrade, orderStatus and incomeStatus are opaque codes kept as strings; this class
         * attaches no meaning to their values.
         */
        private String divideGrade;
        private String platform;
        private String skuId;
        private String couponPrice;
        private String goodsPrice;

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getOrderPayTime() {
            return orderPayTime;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsOrderNo() {
            return logisticsOrderNo;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public String getUnit() {
            return unit;
        }

        public String getIncomeStatus() {
            return incomeStatus;
        }

        public String getJsAmout() {
            return jsAmout;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getDivideGrade() {
            return divideGrade;
        }

        public String getPlatform() {
            return platform;
        }

        public String getSkuId() {
            return skuId;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }
    }
}
