/*
 * Carries platform and id to be serialized for a web page. It is write-only, and unset fields stay
 * null.
 */
package com.dalmelor.mall.bean;

/**
 * 商品详情网页要的参数, 转成 JSON 交给网页
 */
public class ProductWebBean {

    private String platform;
    private String id;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setId(String id) {
        this.id = id;
    }
}
