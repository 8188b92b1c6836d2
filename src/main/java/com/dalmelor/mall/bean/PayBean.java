/*
 * Reports whether a pay password exists, plus the mobile. isSet is a primitive, so it is false
 * when absent.
 */
package com.dalmelor.mall.bean;

/**
 * 确认是否设置了支付密码 (user/getIsPayPassWord)
 */
public class PayBean {

    private boolean isSet; //是否设置了支付密码
    private String mobile;

    public boolean isSet() {
        return isSet;
    }

    public String getMobile() {
        return mobile;
    }
}
