/*
 * Carries three login-state flags as Boolean objects, so each can be null when unset, and unboxing
 * a null into a boolean throws NullPointerException.
 */
package com.dalmelor.mall.bean;

public class LoginEmailNoTokenBean {

    private Boolean isLoginMobile; //是否绑定手机登录
    private Boolean isLoginRegister;//是否注册
    private Boolean isPwdNull; // 是否有密码

    /**
     * The getters and setters drop the "is" prefix of the field names.
     */
    public Boolean getLoginMobile() {
        return isLoginMobile;
    }

    public Boolean getLoginRegister() {
        return isLoginRegister;
    }

    public Boolean getPwdNull() {
        return isPwdNull;
    }

    public void setLoginMobile(Boolean loginMobile) {
        isLoginMobile = loginMobile;
    }

    public void setLoginRegister(Boolean loginRegister) {
        isLoginRegister = loginRegister;
    }

    public void setPwdNull(Boolean pwdNull) {
        isPwdNull = pwdNull;
    }
}
