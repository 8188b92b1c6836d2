/*
 * One list type serves both the income record and the coin consumption record replies; EarningBean
 * only wraps the list of EarningItem rows. Each row keeps every value, amounts and times included,
 * as a String, so parsing and null handling fall to whoever reads it.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取收益记录 (jb/income); 获取金币消耗记录 (jbconsum/consum)
 */
public class EarningBean {

    /**
     * Null until filled; getRecords returns this same list object, so changes a caller makes to it
     * show up in the bean.
     */
    private List<EarningItem> records;

    public List<EarningItem> getRecords() {
        return records;
    }

    public static class EarningItem {

        private String type;
        private String jbFrom;
        private String remark;
        private String incomeAmout;
        private String jbTo;
        private String orderSn;
        private String changeAmout;
        private String createTime;
        private String cash;
        private String incomeStatus;
        private String alipayAnomaly;
        private String id;

        public String getType() {
            return type;
        }

        /**
         * The only setter in EarningItem, so type is the one row value code can rewrite after the
         * row is built.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getJbFrom() {
            return jbFrom;
        }

        public String getRemark() {
            return remark;
        }

        public String getIncomeAmout() {
            return incomeAmout;
        }

        public String getJbTo() {
            return jbTo;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getChangeAmout() {
            return changeAmout;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCash() {
            return cash;
        }

        public String getIncomeStatus() {
            return incomeStatus;
        }

        public String getAlipayAnomaly() {
            return alipayAnomaly;
        }

        public String getId() {
            return id;
        }
    }
}
