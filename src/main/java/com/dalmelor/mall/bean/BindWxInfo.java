/*
 * Request body pairing an authorization code with an SMS verification code, both set through
 * setters only.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 绑定微信 (wxAuth/wxbind)
 */
public class BindWxInfo {

    private String code;
    private String smsCode;

    public void setCode(String code) {
        this.code = code;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
