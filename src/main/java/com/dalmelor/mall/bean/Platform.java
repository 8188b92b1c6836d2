/*
 * Describes one tab option for the order and income screens. Unlike most beans here it is mutable,
 * so the same object can be relabelled or re-badged in place.
 */
package com.dalmelor.mall.bean;

/**
 * 订单、收益页顶部的平台和状态选项
 */
public class Platform {

    private String tag;
    private String platform;
    /**
     * Badge value as text; setRed lets a caller refresh the badge count without rebuilding the
     * tab.
     */
    private String red;
    /**
     * The filter status that goes with this tab; it stays null if setStatus is never called.
     */
    private String status;
    private String title;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRed() {
        return red;
    }

    public void setRed(String red) {
        this.red = red;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
