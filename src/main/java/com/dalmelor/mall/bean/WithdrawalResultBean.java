/*
 * Withdrawal response that exposes only the withdrawn amount, as a String, through a getter.
 */
package com.dalmelor.mall.bean;

/**
 * 微信提现 (wxAuth/sys2accsNew); 支付宝提现 (alipay/sys2accsNew)
 */
public class WithdrawalResultBean {

    private String withdrawalAmount;

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }
}
