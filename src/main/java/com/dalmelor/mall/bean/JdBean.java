package com.dalmelor.mall.bean;

/**
 * 打开京东 app 的参数, 转成 JSON 放进 openApp.jdMobile 链接
 */
public class JdBean {

    private String category;
    private String des;
    private String url;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
