/*
 * Holds today's date, weekday text and time-slot greeting as display strings. Nothing here formats
 * or checks them.
 */
package com.dalmelor.mall.bean;

/**
 * 攻略页顶部的日期和问候 (appnotification/getFoundTodayUserInfo)
 */
public class TodayUserInfo {

    private String toDayDate;
    private String weekOfDate;
    private String timeSlot;

    public String getToDayDate() {
        return toDayDate;
    }

    public String getWeekOfDate() {
        return weekOfDate;
    }

    public String getTimeSlot() {
        return timeSlot;
    }
}
