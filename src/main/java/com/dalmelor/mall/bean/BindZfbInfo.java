/*
 * Request body with an SMS code, an account and a real name; setters only, and any field not set
 * remains null.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 绑定支付宝 (user/bindaliaccount)
 */
public class BindZfbInfo {

    private String smsCode;
    private String account;
    private String realName;

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
