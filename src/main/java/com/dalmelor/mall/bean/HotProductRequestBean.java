/*
 * Write-only paging body: current and size are ints that default to 0 if never set, and platform
 * stays null.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 热销拼多多商品 (promotionpddgood/getPromotionPddGoodList)
 */
public class HotProductRequestBean {

    private int current;
    private int size;
    private String platform;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
