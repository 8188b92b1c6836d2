/*
 * Response model for one channel entry: title, icon URL and jump URL, each a string read through a
 * getter.
 */
package com.dalmelor.mall.bean;

/**
 * 频道分类 (pdd/main/channel)
 */
public class CategoryBean {

    private String title;
    private String iconUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
