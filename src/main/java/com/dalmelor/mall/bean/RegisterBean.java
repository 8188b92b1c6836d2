/*
 * Request body for registration, write-only through setters. It holds mobile, username, nick name,
 * password, its confirmation and an SMS code.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 注册 (user/userRegister)
 */
public class RegisterBean {

    private String mobile;
    private String password;
    private String username;
    private String smsCode;
    private String nickName;
    /**
     * Sent alongside password; nothing in this class checks that the two match, so that check must
     * happen before or after sending.
     */
    private String confirmPassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
