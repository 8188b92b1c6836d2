/*
 * Groups the articles of one column under its name and id. The caller iterates getArticlesList(),
 * which may be null.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 攻略列表 (articles/list)
 */
public class StrategyBean {

    private String columnName;
    private List<ArticlesListBean> articlesList;
    private String columnId;

    public String getColumnName() {
        return columnName;
    }

    public List<ArticlesListBean> getArticlesList() {
        return articlesList;
    }

    public String getColumnId() {
        return columnId;
    }

    /**
     * One article entry. views is a primitive int, so it reads as 0 when absent, unlike the String
     * fields, which read as null.
     */
    public static class ArticlesListBean {

        private int views;
        private String coverImage;
        private String title;
        private String id;

        public int getViews() {
            return views;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
