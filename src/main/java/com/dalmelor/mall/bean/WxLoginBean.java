/*
 * Login response holding the session token and user ID plus the WeChat access token and openid,
 * readable only through getters.
 */
package com.dalmelor.mall.bean;

/**
 * 微信登陆 (auth/wxlogin)
 */
public class WxLoginBean {

    private String token;
    private String userId;
    private String accessToken;
    private String openid;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
