/*
 * Holds total income and settled income as strings, parsed by the caller if needed.
 */
package com.dalmelor.mall.bean;

/**
 * 获取用户会员收益总和 (apporder/getUserIncomeData)
 */
public class UserEarnings {

    private String totalAmout;
    private String totalJsAmout;

    public String getTotalAmout() {
        return totalAmout;
    }

    public String getTotalJsAmout() {
        return totalJsAmout;
    }
}
