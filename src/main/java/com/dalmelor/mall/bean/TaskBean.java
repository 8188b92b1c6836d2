/*
 * Holds a task panel's data: a total activeValue, a list of TaskVo tasks and a list of AwardSet
 * reward tiers. Both nested classes are static and plain, so they can be built and filled on their
 * own. Nothing here sums task values or decides which tier is reached; values only pass through
 * accessors. Every count and value is a String, as in the sample above, except AwardSet's boolean
 * receive flag.
 */
package com.dalmelor.mall.bean;

import java.util.List;

public class TaskBean {

    /**
     * taskVoList : [{"completeNum":"0","taskType":"1001","totalNum":"5","activeValue":"20"},{"completeNum":"0","taskType":"1002","totalNum":"5","activeValue":"20"},{"completeNum":"0","taskType":"1003","totalNum":"5","activeValue":"20"},{"completeNum":"0","taskType":"1004","totalNum":"1","activeValue":"20"},{"completeNum":"0","taskType":"1005","totalNum":"1","activeValue":"20"},{"completeNum":"0","taskType":"1006","totalNum":"1","activeValue":"5"},{"completeNum":"0","taskType":"1007","totalNum":"1","activeValue":"5"},{"completeNum":"0","taskType":"1008","totalNum":"1","activeValue":"50"},{"completeNum":"0","taskType":"1009","totalNum":"5","activeValue":"20"},{"completeNum":"0","taskType":"1010","totalNum":"5","activeValue":"20"},{"completeNum":"0","taskType":"1011","totalNum":"1","activeValue":"20"},{"completeNum":"0","taskType":"1012","totalNum":"1","activeValue":"5"},{"completeNum":"0","taskType":"1013","totalNum":"1","activeValue":"5"},{"completeNum":"0","taskType":"1014","totalNum":"1","activeValue":"100"},{"completeNum":"1","taskType":"1015","totalNum":"1","activeValue":"20"},{"completeNum":"1","taskType":"1016","totalNum":"1","activeValue":"20"},{"completeNum":"1","taskType":"1017","totalNum":"1","activeValue":"20"},{"completeNum":"1","taskType":"1018","totalNum":"1","activeValue":"20"},{"completeNum":"1","taskType":"1019","totalNum":"1","activeValue":"20"},{"completeNum":"1","taskType":"1020","totalNum":"1","activeValue":"5"},{"completeNum":"1","taskType":"1021","totalNum":"1","activeValue":"5"},{"completeNum":"0","activeValue":"10","duration":"7","isShow":"true"},{"completeNum":"1","taskType":"1024","totalNum":"5","activeValue":"15"},{"completeNum":"1","taskType":"1025","totalNum":"5","activeValue":"15"}]
     * activeValue : 1200
     * awardReceiveVoList : [{"all_activeValue":"1005","isReceive":false,"awardNum":"10","activeValue":"1000"},{"all_activeValue":"966","isReceive":false,"awardNum":"10","activeValue":"1000"},{"all_activeValue":"657","isReceive":false,"awardNum":"5","activeValue":"500"}]
     */

    private String activeValue;
    /**
     * Entries keep the given order. The sample shows one entry with duration and isShow but no
     * taskType or totalNum, so those two can be null and any lookup by taskType must allow for
     * that.
     */
    private List<TaskVo> taskVoList;
    private List<AwardSet> awardReceiveVoList;

    public String getActiveValue() {
        return activeValue;
    }

    public void setActiveValue(String activeValue) {
        this.activeValue = activeValue;
    }

    public List<TaskVo> getTaskVoList() {
        return taskVoList;
    }

    public void setTaskVoList(List<TaskVo> taskVoList) {
        this.taskVoList = taskVoList;
    }

    public List<AwardSet> getAwardReceiveVoList() {
        return awardReceiveVoList;
    }

    public void setAwardReceiveVoList(List<AwardSet> awardReceiveVoList) {
        this.awardReceiveVoList = awardReceiveVoList;
    }

    /**
     * One task whose counts arrive as text. Comparing them means parsing each one after a null
     * check; for example, the sample's completeNum "1" and totalNum "5" become 1 and 5, so 1 < 5.
     */
    public static class TaskVo {
        private String completeNum;
        private String taskType;
        private String totalNum;
        private String activeValue;
        /**
         * isShow is a String, such as the sample's "true", so testing it needs
         * Boolean.parseBoolean, which returns false for null.
         */
        private String isShow;
        private String duration;

        public String getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(String completeNum) {
            this.completeNum = completeNum;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(String totalNum) {
            this.totalNum = totalNum;
        }

        public String getActiveValue() {
            return activeValue;
        }

        public void setActiveValue(String activeValue) {
            this.activeValue = activeValue;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }

    /**
     * One reward tier: a required activeValue, an all_activeValue, an award count and a boolean
     * received flag, all passed through unchanged.
     */
    public static class AwardSet {
        private String all_activeValue;//所有点数
        /**
         * The getter is isReceive() and the setter is setReceive(), so JavaBeans introspection
         * names this property receive while the field itself is named isReceive. Code that matches
         * by field name and code that matches by accessor therefore see different keys.
         */
        private boolean isReceive;//是否领取
        private String awardNum;//奖励金币数量
        private String activeValue;//领取当前奖励所需积分

        public String getActiveValue() {
            return activeValue;
        }

        public void setActiveValue(String activeValue) {
            this.activeValue = activeValue;
        }

        public String getAwardNum() {
            return awardNum;
        }

        public void setAwardNum(String awardNum) {
            this.awardNum = awardNum;
        }

        /**
         * Returns the primitive, so an unset flag reads as false.
         */
        public boolean isReceive() {
            return isReceive;
        }

        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public String getAll_activeValue() {
            return all_activeValue;
        }

        public void setAll_activeValue(String all_activeValue) {
            this.all_activeValue = all_activeValue;
        }
    }

}
