/*
 * Read-only record of one activity: title, subTitle, a startTime and endTime window, an image
 * picUrl and a jumpUrl target, all Strings that stay null unless filled from outside.
 */
package com.dalmelor.mall.bean;

/**
 * 品牌活动 (advertispop/brandactivities)
 */
public class GrandBean {

    private String title;
    private String subTitle;
    private String startTime;
    private String endTime;
    private String picUrl;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
