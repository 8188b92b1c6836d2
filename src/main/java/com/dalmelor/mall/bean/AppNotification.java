/*
 * Response model for one notification: a push start time kept as a string, the text to show and a
 * link, read through getters only.
 */
package com.dalmelor.mall.bean;

/**
 * 获取最新app消息通知 (appnotification/getAppNotificationList)
 */
public class AppNotification {

    private String pushStartTime;
    private String noticeContent;
    private String noticeLink;

    public String getPushStartTime() {
        return pushStartTime;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public String getNoticeLink() {
        return noticeLink;
    }
}
