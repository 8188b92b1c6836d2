/*
 * Describes one day cell of a sign-in calendar: an amount, a display label, a day of month, a sign
 * flag as text, today and month markers, and an int dayTime. Fields only pass through accessors.
 */
package com.dalmelor.mall.bean;

public class SignWeekBean {

    /**
     * amount : 0.5
     * displayText : 5月17日
     * monthDay : 17
     * todaySignFlag : Y
     */

    private String amount;
    private String displayText;
    private String monthDay;
    /**
     * Unlike SignBean's boolean, this flag is a String, holding text such as the sample's "Y"
     * rather than true or false.
     */
    private String todaySignFlag;
    private String today;//今天日期的虚假日
    /**
     * Primitive int, so an unset dayTime reads as 0, not null.
     */
    private int dayTime;

    private String todayMonth;//当前日历的月

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getTodaySignFlag() {
        return todaySignFlag;
    }

    public void setTodaySignFlag(String todaySignFlag) {
        this.todaySignFlag = todaySignFlag;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public String getTodayMonth() {
        return todayMonth;
    }

    public void setTodayMonth(String todayMonth) {
        this.todayMonth = todayMonth;
    }
}
