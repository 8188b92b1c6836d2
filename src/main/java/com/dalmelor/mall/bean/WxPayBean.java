/*
 * Prepay order response carrying the seven values an app payment call takes: app ID, partner ID,
 * prepay ID, package value, nonce, timestamp and signature. All are Strings exposed through
 * getters only, so this class is read here and never built.
 */
package com.dalmelor.mall.bean;

/**
 * 创建预付订单 微信 (selfoperatedmodule/appUnifiedOrder); 微信支付 创建订单 (pay/appUnifiedOrder)
 */
public class WxPayBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
