/*
 * Read-only login result shared by three login calls, carrying token, canary and userId Strings
 * plus the isLoginMobile flag.
 */
package com.dalmelor.mall.bean;

/**
 * 账号登录 (user/userLogin); 邮箱验证码登录 (user/emailSmsCodeLogin); 验证码登录 (user/mobileSmsCodeLogin)
 */
public class LoginBean {

    private String token;
    private String canary;
    private String userId;
    /**
     * A primitive, so it reads false when never set.
     */
    private boolean isLoginMobile; //是否绑定手机登录

    public String getToken() {
        return token;
    }

    public String getCanary() {
        return canary;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isLoginMobile() {
        return isLoginMobile;
    }
}
