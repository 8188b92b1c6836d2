/*
 * Request body for a make-up sign-in, holding a date string and a type string. The date format is
 * not checked here.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 签到界面 补签 (usersign/userRenewalSign)
 */
public class RenewalBean {

    private String renewalDate;
    private String renewalType;

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public void setRenewalType(String renewalType) {
        this.renewalType = renewalType;
    }
}
