/*
 * Request body carrying a single email String, exposed only through a setter.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 验证码登录获取邮箱验证码 (user/emailSmsCode)
 */
public class EmailLoginBean {

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
