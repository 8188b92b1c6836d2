/*
 * Read-only reply holding gold and number as Strings, both null until filled.
 */
package com.dalmelor.mall.bean;

/**
 * 获取补签卡 (userrenewalcard/getGoldRenewalCard)
 */
public class FillCheckBean {

    private String gold;
    private String number;

    public String getGold() {
        return gold;
    }

    public String getNumber() {
        return number;
    }
}
