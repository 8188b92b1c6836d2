/*
 * Calendar helpers for the current month in the device's default time zone and locale. The sign-in
 * grids use them for their size and their leading blanks.
 */
package com.dalmelor.mall.utils.sign;

import java.util.Calendar;

public class DateUtil {
    /**
     * 获取本月的天数（最后一天）
     * @return
     */
    public static int getCurrentMonthLastDay() {
        Calendar a = Calendar.getInstance();
        // Setting the date to day 1 and then rolling back by one wraps within the same month to
        // its last day, without changing the month. For example, in a 30-day month day 1 rolls to
        // 30.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取"X年X月"格式的当前年月
     * @return
     */
    public static String getCurrentYearAndMonth() {
        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 below.
        int month = ca.get(Calendar.MONTH);
        return year + "年" + (month + 1) + "月";
    }

    /**
     * 获取本月第一天是星期几（1-7，星期日为1）
     * @return
     */
    public static int getFirstDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Callers subtract one from this value to get the number of blank cells before day 1.
        int day = cal.get(Calendar.DAY_OF_WEEK);
        return day;
    }

}
