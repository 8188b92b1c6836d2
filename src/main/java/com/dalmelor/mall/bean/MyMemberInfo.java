/*
 * Carries the member's totals, rate and care values as plain strings. Nothing here parses them, so
 * a caller needing numbers must convert them and handle null or malformed text.
 */
package com.dalmelor.mall.bean;

/**
 * 获取我的会员信息 (mallapp/memberexpiration/getUserMember)
 */
public class MyMemberInfo {

    private String totalJsAmout;
    private String totalAmout;
    private String noThresholdCare;
    /**
     * Kept as text exactly as received; no numeric range is checked here.
     */
    private String rate;
    private String careInvalid;

    public String getTotalJsAmout() {
        return totalJsAmout;
    }

    public String getTotalAmout() {
        return totalAmout;
    }

    public String getNoThresholdCare() {
        return noThresholdCare;
    }

    public String getRate() {
        return rate;
    }

    public String getCareInvalid() {
        return careInvalid;
    }
}
