/*
 * Holds one mode type string.
 */
package com.dalmelor.mall.bean;

/**
 * 获取app用户模式 (usermode/getUserMode)
 */
public class UserModeBean {

    private String modeType;

    public String getModeType() {
        return modeType;
    }
}
