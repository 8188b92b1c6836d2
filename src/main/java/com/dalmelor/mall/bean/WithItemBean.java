/*
 * Describes one withdrawal option: its type, Alipay and WeChat gold amounts, status, day, a
 * doubling flag and a withdrawal type. type and choose have setters, so a screen can mark the
 * chosen option in place.
 */
package com.dalmelor.mall.bean;

/**
 * 提现列表信息 (alipay/list)
 */
public class WithItemBean {

    private String type;
    /**
     * Selection marker that a caller can flip with setChoose; nothing here keeps only one item
     * chosen across a list.
     */
    private String choose;
    private String zfbGold;
    private String wxGold;
    private String status;
    private String day;
    private String isDouble;
    private String withdType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getZfbGold() {
        return zfbGold;
    }

    public String getWxGold() {
        return wxGold;
    }

    public String getStatus() {
        return status;
    }

    public String getDay() {
        return day;
    }

    public String getIsDouble() {
        return isDouble;
    }

    public String getWithdType() {
        return withdType;
    }
}
