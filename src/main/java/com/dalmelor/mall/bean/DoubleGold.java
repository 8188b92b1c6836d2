/*
 * Request body holding the coin amount as a string.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 使用金币二次提现 (memberexchangejb/saveMemberExchangeJb)
 */
public class DoubleGold {

    private String jbNum;

    public void setJbNum(String jbNum) {
        this.jbNum = jbNum;
    }
}
