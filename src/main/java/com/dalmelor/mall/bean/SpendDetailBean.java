/*
 * Holds one spending record's details: members flag, Alipay anomaly text, arrival status,
 * destination, change amount, creation time, remark, cash, real name, account and payment date.
 * Every value stays a string, so money fields need parsing and dates need formatting by the
 * caller. There are no setters, so the record is read-only once filled.
 */
package com.dalmelor.mall.bean;

/**
 * 查看支出详情 (jbconsum/consuminfo)
 */
public class SpendDetailBean {

    private String exclusiveMembers;
    private String alipayAnomaly;
    private String arrivalStatus;
    private String jbTo;
    /**
     * Amount text such as "-10.00"; its sign and precision are kept as received.
     */
    private String changeAmout;
    private String createTime;
    private String remark;
    private String cash;
    private String realName;
    private String account;
    private String paymentDate;

    public String getExclusiveMembers() {
        return exclusiveMembers;
    }

    public String getAlipayAnomaly() {
        return alipayAnomaly;
    }

    public String getArrivalStatus() {
        return arrivalStatus;
    }

    public String getJbTo() {
        return jbTo;
    }

    public String getChangeAmout() {
        return changeAmout;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getCash() {
        return cash;
    }

    public String getRealName() {
        return realName;
    }

    public String getAccount() {
        return account;
    }

    public String getPaymentDate() {
        return paymentDate;
    }
}
