/*
 * Alipay account response with account, real name, gold balance and maximum gold, all Strings that
 * callers must parse before any arithmetic.
 */
package com.dalmelor.mall.bean;

/**
 * 获取支付宝信息 (user/aliaccount)
 */
public class ZfbInfo {

    private String account;
    private String goldAmount;
    private String realName;
    private String maxGold;

    public String getAccount() {
        return account;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public String getRealName() {
        return realName;
    }

    public String getMaxGold() {
        return maxGold;
    }
}
