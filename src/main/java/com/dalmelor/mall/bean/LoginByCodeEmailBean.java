/*
 * Write-only body pairing email with emailCode; both stay null until their setters are called.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 邮箱验证码登录 (user/emailSmsCodeLogin)
 */
public class LoginByCodeEmailBean {

    private String email;
    private String emailCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailCode(String emailCode) {
        this.emailCode = emailCode;
    }
}
