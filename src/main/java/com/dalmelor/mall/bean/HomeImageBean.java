/*
 * Read-only pair of guideType and link Strings for one guide image.
 */
package com.dalmelor.mall.bean;

/**
 * 首页导购图片 (advertispop/getHomeShoppingGuideList)
 */
public class HomeImageBean {

    private String guideType;
    private String link;

    public String getGuideType() {
        return guideType;
    }

    public String getLink() {
        return link;
    }
}
