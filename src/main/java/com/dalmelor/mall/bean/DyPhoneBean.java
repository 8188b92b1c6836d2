/*
 * Request body for binding a phone after the third-party login. It combines the access token and
 * openid fields also found in DyLoginBean with a download source, a mobile number and an SMS code,
 * all strings set through setters.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 抖音登陆 绑定手机号 (tiktokauth/tiktokregister)
 */
public class DyPhoneBean {

    private String accessToken;
    private String openid;
    private String downSource;
    private String mobile;
    private String smsCode;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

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
