/*
 * Carries a version code string to be serialized for a web page.
 */
package com.dalmelor.mall.bean;

/**
 * 客户端版本号, 转成 JSON 交给网页
 */
public class VersionCode {

    private String versionCode;

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
