/*
 * Write-only request body; the caller sets downSource, mobile and smsCode, and any left unset
 * stays null.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 验证码登录 (user/mobileSmsCodeLogin)
 */
public class LoginByCodeBean {

    private String downSource;
    private String mobile;
    private String smsCode;

    public void setDownSource(String downSource) {
        this.downSource = downSource;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
