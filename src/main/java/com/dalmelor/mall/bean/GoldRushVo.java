/*
 * GoldRushVo wraps one task-list reply: isEmpty and userStep sit at the top level, and
 * goldRushList holds the GoldRushDto entries. Every value except duration is a String, and only
 * getters are exposed, with setNewsLink the one exception.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取金币任务列表 (mallapp/goldrush/getgoldRushList)
 */
public class GoldRushVo {

    private String isEmpty;
    private String userStep;
    /**
     * Null until filled; the getter hands back this same list, not a copy.
     */
    private List<GoldRushDto> goldRushList;

    public String getIsEmpty() {
        return isEmpty;
    }

    public String getUserStep() {
        return userStep;
    }

    public List<GoldRushDto> getGoldRushList() {
        return goldRushList;
    }

    /**
     * 一个金币任务; 看视频、看新闻领金币的设置也是它
     */
    public static class GoldRushDto {

        private String newsLink;
        /**
         * The only numeric field; as an int it reads 0 when never set, so a missing value and a
         * real 0 look the same.
         */
        private int duration;
        private String id;
        private String watchVideoAwards;
        private String status;
        private String goldNum;
        private String isComplete;
        private String name;
        private String taskDescr;
        private String startTime;
        private String endTime;
        private String hour;

        public String getNewsLink() {
            return newsLink;
        }

        /**
         * Lets code replace newsLink on an entry already built; no other GoldRushDto field has a
         * setter.
         */
        public void setNewsLink(String newsLink) {
            this.newsLink = newsLink;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getWatchVideoAwards() {
            return watchVideoAwards;
        }

        public String getStatus() {
            return status;
        }

        public String getGoldNum() {
            return goldNum;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public String getName() {
            return name;
        }

        public String getTaskDescr() {
            return taskDescr;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getHour() {
            return hour;
        }
    }
}
