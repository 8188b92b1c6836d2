/*
 * Write-only request body: callers set appType and error, and nothing here reads them back.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 上报签到异常 (userSignexceptionlog/save)
 */
public class ErrorMessageBean {

    private String appType;
    private String error;

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setError(String error) {
        this.error = error;
    }
}
