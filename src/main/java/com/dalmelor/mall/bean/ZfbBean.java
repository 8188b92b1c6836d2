package com.dalmelor.mall.bean;

/**
 * 创建预付订单 支付宝 (selfoperatedmodule/appSys2accOrder); 支付宝支付 创建订单 (alipay/appSys2accOrder)
 */
public class ZfbBean {

    private String body;
    private String orderNo;

    public String getBody() {
        return body;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
