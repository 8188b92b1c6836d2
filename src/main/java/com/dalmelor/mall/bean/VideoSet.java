/*
 * Holds a video task's award, duration, id and sign flag as strings. The duration must be parsed
 * before any timing.
 */
package com.dalmelor.mall.bean;

/**
 * 获取抖音短视频设置 (mallapp/goldrush/getTiktokShortVideo); 获取快手短视频设置 (mallapp/goldrush/getKwaiShortVideo)
 */
public class VideoSet {

    private String watchVideoAwards;
    private String duration;
    private String id;
    private String isSign;

    public String getWatchVideoAwards() {
        return watchVideoAwards;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getIsSign() {
        return isSign;
    }
}
