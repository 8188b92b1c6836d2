/*
 * Response model for the third-party login: a user id and an app token, plus an access token and
 * an openid, the same two fields that DyPhoneBean carries.
 */
package com.dalmelor.mall.bean;

/**
 * 抖音登陆 (tiktokauth/tiktokBind)
 */
public class DyLoginBean {

    private String userId;
    private String token;
    private String accessToken;
    private String openid;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
