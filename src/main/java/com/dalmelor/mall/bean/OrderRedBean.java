/*
 * Returns three order-status counts as strings. A caller showing a badge must parse each one and
 * treat null as no value.
 */
package com.dalmelor.mall.bean;

/**
 * 获取订单状态数量 (apporder/getUserOrderStatusNum)
 */
public class OrderRedBean {

    private String orderStatus1;
    private String orderStatus2;
    private String orderStatus3;

    public String getOrderStatus1() {
        return orderStatus1;
    }

    public String getOrderStatus2() {
        return orderStatus2;
    }

    public String getOrderStatus3() {
        return orderStatus3;
    }
}
