/*
 * Holds one day's step entry: the week name, completion flag, gold earned and step count. All
 * values stay as strings for the caller to parse.
 */
package com.dalmelor.mall.bean;

/**
 * 获取用户当月步数 (mallapp/goldrush/getUserMonthStep)
 */
public class StepBean {

    private String weekName;
    private String isComplete;
    private String userGoldCoin;
    private String step;

    public String getWeekName() {
        return weekName;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public String getUserGoldCoin() {
        return userGoldCoin;
    }

    public String getStep() {
        return step;
    }
}
