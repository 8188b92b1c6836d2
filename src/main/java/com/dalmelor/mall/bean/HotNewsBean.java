/*
 * Read-only title and link Strings; HotNewsListBean holds a list of them.
 */
package com.dalmelor.mall.bean;

/**
 * 实时热点的一条
 */
public class HotNewsBean {

    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
