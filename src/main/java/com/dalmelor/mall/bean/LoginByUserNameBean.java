/*
 * Write-only body with mobile and password Strings; nothing in the class reads them back.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 账号登录 (user/userLogin)
 */
public class LoginByUserNameBean {

    private String password;
    private String mobile;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
