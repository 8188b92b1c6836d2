/*
 * Request body with only the authorization code, set through a setter.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 抖音登陆 (tiktokauth/tiktokBind)
 */
public class DyLoginToeknBean {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
