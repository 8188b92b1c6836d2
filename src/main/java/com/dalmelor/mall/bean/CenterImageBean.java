/*
 * Response model for a picture with its jump URL and title, read through getters only.
 */
package com.dalmelor.mall.bean;

/**
 * 个人中心图片 (advertispop/getPersonalCenter)
 */
public class CenterImageBean {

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
