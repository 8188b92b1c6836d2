/*
 * Read-only response model: the fields have no setters here, so they are only filled when a
 * response is parsed into this class.
 */
package com.dalmelor.mall.bean;

/**
 * 首页活动弹窗 (userfree/popup)
 */
public class ActiveMainBean {

    private String picUrl;
    private String jumpUrl;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
