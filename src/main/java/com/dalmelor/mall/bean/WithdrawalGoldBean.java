/*
 * Gold withdrawal response with the withdraw type and reward gold, both Strings, read through
 * getters only.
 */
package com.dalmelor.mall.bean;

/**
 * 获取金币提现 (memberexchangejb/getUserGodWealthWelfarBag)
 */
public class WithdrawalGoldBean {

    private String withdrawType;
    private String rewardGold;

    public String getWithdrawType() {
        return withdrawType;
    }

    public String getRewardGold() {
        return rewardGold;
    }
}
