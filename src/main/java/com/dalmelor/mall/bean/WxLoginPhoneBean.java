/*
 * Phone-binding response that returns the token and user ID, as Strings, through getters only.
 */
package com.dalmelor.mall.bean;

/**
 * 微信登陆的 绑定手机号 (auth/wxregister)
 */
public class WxLoginPhoneBean {

    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
