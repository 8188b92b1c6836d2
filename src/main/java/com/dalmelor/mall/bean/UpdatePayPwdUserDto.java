/*
 * Request body for resetting the pay password with an SMS code, the new password and its
 * confirmation. It is write-only.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 更新支付密码 (user/updateUserPayPassword)
 */
public class UpdatePayPwdUserDto {

    private String smsCode;
    private String payPassword;
    private String confirmPassword;

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
