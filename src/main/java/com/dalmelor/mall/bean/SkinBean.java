/*
 * Describes one skin entry: a status, an icon, its name and a link. The status value is not
 * interpreted here.
 */
package com.dalmelor.mall.bean;

/**
 * 获取最新app皮肤信息 (mallapp/mallskin/getMallSkin)
 */
public class SkinBean {

    private String status;
    private String icon;
    private String link;
    private String iconName;

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getIconName() {
        return iconName;
    }
}
