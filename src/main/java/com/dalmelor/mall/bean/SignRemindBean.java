/*
 * Holds one reminder's start date, task name and reminder text. The date stays as unparsed text.
 */
package com.dalmelor.mall.bean;

/**
 * 获取日历提醒 (appcalendareminder/getAppCalendarReminderByTaskType)
 */
public class SignRemindBean {

    private String startDate;
    private String taskName;
    private String reminderContent;

    public String getStartDate() {
        return startDate;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getReminderContent() {
        return reminderContent;
    }
}
