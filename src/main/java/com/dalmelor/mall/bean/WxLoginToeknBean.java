/*
 * Login request body carrying only the authorization code, set through setCode.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 微信登陆 (auth/wxlogin)
 */
public class WxLoginToeknBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
