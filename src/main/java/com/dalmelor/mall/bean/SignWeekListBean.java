/*
 * Wraps a run of SignWeekBean day entries together with the current day, today's date number and a
 * streak count. The sample above shows seven consecutive days, with only the last one flagged "N".
 * Accessors store and return values without checks.
 */
package com.dalmelor.mall.bean;

import java.util.List;

public class SignWeekListBean {

    /**
     * toDay
     * continueDays : 0
     * toDayDate : 23
     * signDateList : [{"amount":"0.5","displayText":"5月17日","monthDay":"17","todaySignFlag":"Y"},{"amount":"0.5","displayText":"5月18日","monthDay":"18","todaySignFlag":"Y"},{"amount":"0.5","displayText":"5月19日","monthDay":"19","todaySignFlag":"Y"},{"amount":"0.5","displayText":"5月20日","monthDay":"20","todaySignFlag":"Y"},{"amount":"0.5","displayText":"5月21日","monthDay":"21","todaySignFlag":"Y"},{"amount":"0.5","displayText":"5月22日","monthDay":"22","todaySignFlag":"Y"},{"amount":"0.5","displayText":"5月23日","monthDay":"23","todaySignFlag":"N"}]
     */

    private String toDay;//今天日期的日期
    /**
     * Kept as a String, as in SignBean, so a count like the sample's "0" must be parsed before any
     * arithmetic.
     */
    private String continueDays;
    private String toDayDate;
    /**
     * Primitive int that defaults to 0. SignWeekBean has a field with the same name, and nothing
     * here keeps the two in step.
     */
    private int dayTime;//某个月第一天是周几

    private List<SignWeekBean> signDateList;

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }

    public String getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(String continueDays) {
        this.continueDays = continueDays;
    }

    public String getToDayDate() {
        return toDayDate;
    }

    public void setToDayDate(String toDayDate) {
        this.toDayDate = toDayDate;
    }

    public List<SignWeekBean> getSignDateList() {
        return signDateList;
    }

    public void setSignDateList(List<SignWeekBean> signDateList) {
        this.signDateList = signDateList;
    }

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }
}
