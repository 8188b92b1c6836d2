/*
 * Holds two award amounts as strings: the base award and the award for watching a video.
 */
package com.dalmelor.mall.bean;

/**
 * 签到界面 补签 (usersign/userRenewalSign); 签到 (usersign/sign)
 */
public class SignSingleBean {

    private String watchVideoAwardNum;
    private String awardNum;

    public String getWatchVideoAwardNum() {
        return watchVideoAwardNum;
    }

    public String getAwardNum() {
        return awardNum;
    }
}
