/*
 * Holds one sub-category as a title, sign and eliteId. The constructor sets them once and there
 * are no setters, so the values cannot change after construction.
 */
package com.dalmelor.mall.bean;

/**
 * 京东分类详情的一个子分类
 */
public class MuenDetailsJdItem {

    private String title;
    private String sign;
    private String eliteId;

    public MuenDetailsJdItem(String title, String sign, String eliteId) {
        this.title = title;
        this.sign = sign;
        this.eliteId = eliteId;
    }

    public String getTitle() {
        return title;
    }

    public String getSign() {
        return sign;
    }

    public String getEliteId() {
        return eliteId;
    }
}
