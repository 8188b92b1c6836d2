/*
 * Carries one skin entry for the "my" screen: an id, background and text colours, a usage type and
 * a background image. There is no constructor or setter, so every field stays null unless it is
 * set by reflection, as a JSON mapper does.
 */
package com.dalmelor.mall.bean;

/**
 * 获取我的界面背景 信息 (mallapp/appbackgroundskin/getAppBackgroundSkinList)
 */
public class MyColorBean {

    private String id;
    private String backgroundColor;
    private String textColor;
    private String backgroundUsageType;
    private String backgroundImage;

    public String getId() {
        return id;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBackgroundUsageType() {
        return backgroundUsageType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }
}
