/*
 * Holds payment-method switches as strings. Getters exist only for the WeChat and Alipay flags.
 */
package com.dalmelor.mall.bean;

/**
 * 获取支付方式 (mallapp/memberconfig/getMemberConfig), "1" 开启
 */
public class PayTypeBean {
    private String wxPay;
    private String aliPay;
    private String goldPay;

    public String getWxPay() {
        return wxPay;
    }

    public String getAliPay() {
        return aliPay;
    }
}
