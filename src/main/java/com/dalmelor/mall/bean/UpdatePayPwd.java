/*
 * Request body for changing the pay password with the old one. It carries the old password, the
 * new one and its confirmation. No match check happens here.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 更新支付密码 (user/updatePayPassWord)
 */
public class UpdatePayPwd {

    private String oldpayPassword;
    private String payPassword;
    private String confirmPassword;

    public void setOldpayPassword(String oldpayPassword) {
        this.oldpayPassword = oldpayPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
