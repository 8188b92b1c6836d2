/*
 * Holds one sub-category as a name, type and mid. The constructor sets them once and there are no
 * setters, so all three values stay fixed for the object's life.
 */
package com.dalmelor.mall.bean;

/**
 * 淘宝分类详情的一个子分类
 */
public class MuenDetailsItem {

    private String name;
    private String type;
    private String mid;

    public MuenDetailsItem(String name, String type, String mid) {
        this.name = name;
        this.type = type;
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getMid() {
        return mid;
    }
}
