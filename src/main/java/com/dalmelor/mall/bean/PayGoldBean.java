/*
 * Request body for a gold payment, written only through setters. There are no getters, so the
 * values leave the object only through reflection-based serialization. Any field whose setter is
 * not called stays null.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 金币支付 (goldPay/payGold)
 */
public class PayGoldBean {

    private String entry;
    private String memberId;
    private String orderSource;
    private String source;
    private String password;

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
