/*
 * Holds income totals and an order count, every one as a String, so the class does no arithmetic
 * or formatting and callers must parse values before adding or comparing them.
 */
package com.dalmelor.mall.bean;

public class IncomeBean {

    private String ordertotalAmout; //有效订单 包括失效  已收货的 已发货的 确认中

    public String getTotalJsAmout() {
        return totalJsAmout;
    }

    public void setTotalJsAmout(String totalJsAmout) {
        this.totalJsAmout = totalJsAmout;
    }

    /**
     * Fields are declared between accessors, but each private field still pairs by name with one
     * getter and one setter.
     */
    private String totalJsAmout; //已结算金额

    public String getOrdertotalAmout() {
        return ordertotalAmout;
    }

    public void setOrdertotalAmout(String ordertotalAmout) {
        this.ordertotalAmout = ordertotalAmout;
    }

    public String getTotalAmout() {
        return totalAmout;
    }

    public void setTotalAmout(String totalAmout) {
        this.totalAmout = totalAmout;
    }

    private String totalAmout;//总金额
    /**
     * Kept as a String like the amounts, so a count such as "12" is not usable as a number until
     * parsed.
     */
    private String jsOrderNum;
    private String totalHkAmout; //已回款金额
    private String totalNoHkAmout; //回款中

    public String getJsOrderNum() {
        return jsOrderNum;
    }

    public void setJsOrderNum(String jsOrderNum) {
        this.jsOrderNum = jsOrderNum;
    }

    public String getTotalHkAmout() {
        return totalHkAmout;
    }

    public void setTotalHkAmout(String totalHkAmout) {
        this.totalHkAmout = totalHkAmout;
    }

    public String getTotalNoHkAmout() {
        return totalNoHkAmout;
    }

    public void setTotalNoHkAmout(String totalNoHkAmout) {
        this.totalNoHkAmout = totalNoHkAmout;
    }
}
