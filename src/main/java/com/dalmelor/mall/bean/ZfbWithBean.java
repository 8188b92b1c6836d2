/*
 * Withdrawal request body with setters only. The gold amount, type and withdraw type are all
 * Strings, so callers pass numbers already formatted as text.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 微信提现 (wxAuth/sys2accsNew); 支付宝提现 (alipay/sys2accsNew)
 */
public class ZfbWithBean {

    private String goldAmount;
    private String type;
    private String withdrawType;

    public void setGoldAmount(String goldAmount) {
        this.goldAmount = goldAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWithdrawType(String withdrawType) {
        this.withdrawType = withdrawType;
    }
}
