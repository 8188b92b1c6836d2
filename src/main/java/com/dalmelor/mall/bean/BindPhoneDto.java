/*
 * Request body built through setters only; any field left unset stays null in the object sent.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 修改手机号 (user/updateUserInfoMobile)
 */
public class BindPhoneDto {

    private String mobile;
    private String email;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
