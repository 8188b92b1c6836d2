/*
 * Request body for closing an account, holding a reason, an SMS code and a type string. It is
 * write-only.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 注销账号 (user/userLogAccount)
 */
public class UserLogoutDto {

    private String reason;
    private String smsCode;
    private String type;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
