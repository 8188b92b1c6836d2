/*
 * Holds the withdrawal switch value from the response as a String.
 */
package com.dalmelor.mall.bean;

/**
 * 获取是否支持提现 (mallapp/withdrawalswitch/getWithdrawalSwitch)
 */
public class WithSwithBean {

    private String withSwitch;

    public String getWithSwitch() {
        return withSwitch;
    }
}
