/*
 * Describes one bottom navigation item: its mode, position type, label content, and the images and
 * text colours for the selected and unselected states, plus a background colour. The fields are
 * only readable, so a screen reads both states from one object.
 */
package com.dalmelor.mall.bean;

/**
 * 获取底部背景 信息 (mallapp/appbackgroundskin/getAppNavigationBarSkinList)
 */
public class NavigationBarBean {

    private String appMode;
    private String navigaPositionType;
    private String content;
    /**
     * Selected and unselected values come in pairs (image, text colour). A caller switching tab
     * state picks one side of each pair and leaves the object unchanged.
     */
    private String selectImage;
    private String unselectedImage;
    private String selectTextColor;
    private String unselectedTextColor;
    private String backgroundColor;

    public String getAppMode() {
        return appMode;
    }

    public String getNavigaPositionType() {
        return navigaPositionType;
    }

    public String getContent() {
        return content;
    }

    public String getSelectImage() {
        return selectImage;
    }

    public String getUnselectedImage() {
        return unselectedImage;
    }

    public String getSelectTextColor() {
        return selectTextColor;
    }

    public String getUnselectedTextColor() {
        return unselectedTextColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
