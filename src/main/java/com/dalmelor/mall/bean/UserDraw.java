/*
 * Holds limit and current values for two counters, orders and a second measure. Progress such as
 * orderCur out of orderLmt needs both parsed first.
 */
package com.dalmelor.mall.bean;

/**
 * 获取抽奖信息 (prize/ruleordercur)
 */
public class UserDraw {

    private String orderLmt;
    private String orderCur;
    private String pbLmt;
    private String pbCur;

    public String getOrderLmt() {
        return orderLmt;
    }

    public String getOrderCur() {
        return orderCur;
    }

    public String getPbLmt() {
        return pbLmt;
    }

    public String getPbCur() {
        return pbCur;
    }
}
