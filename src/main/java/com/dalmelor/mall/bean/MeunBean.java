/*
 * Holds one entry with an id, title, target link, picture, position, platform and order key, all
 * as Strings behind setters and getters that store and return values unchanged.
 */
package com.dalmelor.mall.bean;

public class MeunBean {

    private String adId;
    private String jumpUrl;
    private String title;
    /**
     * The order key is a String, so a text comparison puts "10" before "2"; ordering numerically
     * needs a parse first.
     */
    private String sort;
    private String platform;
    /**
     * Also free text; the class does not restrict it to any set of positions.
     */
    private String adPosition;
    private String picUrl;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getAdId() {
        return adId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSort() {
        return sort;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getPicUrl() {
        return picUrl;
    }

}
