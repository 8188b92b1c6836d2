/*
 * Response model carrying a mode type and its status, both as strings, read through getters only.
 */
package com.dalmelor.mall.bean;

/**
 * 获取最新app开关信息 (usermode/getAppMode)
 */
public class AppModeBean {

    private String modeType;
    private String status;

    public String getModeType() {
        return modeType;
    }

    public String getStatus() {
        return status;
    }
}
