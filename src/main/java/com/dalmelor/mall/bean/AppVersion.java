/*
 * Response model for the newest app version: version number, download URL and update notes, plus a
 * force-update flag held as a string rather than a boolean.
 */
package com.dalmelor.mall.bean;

/**
 * 获取最新app版本 (appversion/getNewAppVersion)
 */
public class AppVersion {

    private String versionNum;
    private String versionUrl;
    private String updateContent;
    private String isForceUpdate; //是否强制更新

    public String getVersionNum() {
        return versionNum;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }
}
