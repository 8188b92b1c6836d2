/*
 * Response model carrying only a token, read through a getter.
 */
package com.dalmelor.mall.bean;

/**
 * 抖音登陆 绑定手机号 (tiktokauth/tiktokregister)
 */
public class DyLoginPhoneBean {

    private String token;

    public String getToken() {
        return token;
    }
}
