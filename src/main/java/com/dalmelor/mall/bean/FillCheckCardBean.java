/*
 * One card entry: status and expire as raw Strings, exposed only through getters.
 */
package com.dalmelor.mall.bean;

/**
 * 补签卡列表 (userrenewalcard/getUserRenewalCardList)
 */
public class FillCheckCardBean {

    private String status;
    private String expire;

    public String getStatus() {
        return status;
    }

    public String getExpire() {
        return expire;
    }
}
