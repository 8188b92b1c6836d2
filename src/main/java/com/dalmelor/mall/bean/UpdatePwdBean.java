/*
 * Request body for resetting the login password by mobile and SMS code. The new password and its
 * confirmation are sent as given, without a match check in this class.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 修改密码 (user/forgetPassword)
 */
public class UpdatePwdBean {

    private String mobile;
    private String smsCode;
    private String password;
    private String confirmPassword;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
