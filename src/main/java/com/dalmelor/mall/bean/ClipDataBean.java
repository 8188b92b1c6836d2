package com.dalmelor.mall.bean;

/**
 * 剪贴板内容, 转成 JSON 交给网页
 */
public class ClipDataBean {

    private String data;

    public void setData(String data) {
        this.data = data;
    }
}
