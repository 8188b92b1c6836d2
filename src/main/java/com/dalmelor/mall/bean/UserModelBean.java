/*
 * Holds a mode's status, type, link and name. The link may be null when the mode has none.
 */
package com.dalmelor.mall.bean;

/**
 * 获取用户模式 (usermode/getAppNewMode)
 */
public class UserModelBean {

    private String status;
    private String modeType;
    private String link;
    private String modeName;

    public String getStatus() {
        return status;
    }

    public String getModeType() {
        return modeType;
    }

    public String getLink() {
        return link;
    }

    public String getModeName() {
        return modeName;
    }
}
