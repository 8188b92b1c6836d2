/*
 * Holds a user's sign-in state: today's flag, a streak count, reward text and amount, a list of
 * date strings, a refill-card count and a list of AwardVo reward steps. Values only pass through
 * getters and setters; no method computes or validates anything. Counts such as continueDays and
 * renewalCardNum are kept as Strings, so callers parse them.
 */
package com.dalmelor.mall.bean;

import java.util.List;

public class SignBean {
    /**
     * Integer rather than int, so day is null when never set, and unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer day;//序号
    private String signText;//签到提示
    private String signReminder;//签到提示
    private String signJbAmout;//奖励积分
    private String continueDays;//连续签到天数
    /**
     * A primitive boolean defaults to false, so an unset value reads as not signed. Its getter
     * uses the is-prefix form, isTodaySignFlag.
     */
    private boolean todaySignFlag;//今天是否签到了

    private List<AwardVo> signAwardVoList;
    /**
     * Elements are plain Strings here, unlike SignWeekListBean, where a field with the same name
     * holds SignWeekBean objects.
     */
    private List<String> signDateList;
    private String renewalCardNum;//补签卡数量
    private String signCompleteText;//连续签到完成后提示语

    public String getSignCompleteText() {
        return signCompleteText;
    }

    public void setSignCompleteText(String signCompleteText) {
        this.signCompleteText = signCompleteText;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public String getSignReminder() {
        return signReminder;
    }

    public void setSignReminder(String signReminder) {
        this.signReminder = signReminder;
    }

    public String getSignJbAmout() {
        return signJbAmout;
    }

    public void setSignJbAmout(String signJbAmout) {
        this.signJbAmout = signJbAmout;
    }

    public String getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(String continueDays) {
        this.continueDays = continueDays;
    }

    public boolean isTodaySignFlag() {
        return todaySignFlag;
    }

    public void setTodaySignFlag(boolean todaySignFlag) {
        this.todaySignFlag = todaySignFlag;
    }

    public List<AwardVo> getSignAwardVoList() {
        return signAwardVoList;
    }

    public void setSignAwardVoList(List<AwardVo> signAwardVoList) {
        this.signAwardVoList = signAwardVoList;
    }

    public List<String> getSignDateList() {
        return signDateList;
    }

    public void setSignDateList(List<String> signDateList) {
        this.signDateList = signDateList;
    }

    public String getRenewalCardNum() {
        return renewalCardNum;
    }

    public void setRenewalCardNum(String renewalCardNum) {
        this.renewalCardNum = renewalCardNum;
    }

    /**
     * One reward step made of continueDays, jbAmout and status, all Strings with no parsing or
     * checks. The class is static, so it can be created without a SignBean.
     */
    public static class AwardVo {
        private String continueDays;
        private String jbAmout;
        private String status;

        public String getContinueDays() {
            return continueDays;
        }

        public void setContinueDays(String continueDays) {
            this.continueDays = continueDays;
        }

        public String getJbAmout() {
            return jbAmout;
        }

        public void setJbAmout(String jbAmout) {
            this.jbAmout = jbAmout;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
