/*
 * Holds the app link and the H5 link returned for a jump. Either may be null.
 */
package com.dalmelor.mall.bean;

/**
 * 获取拼多多跳转链接 (pdd/goods/generateurlApp)
 */
public class PddJumpBean {

    private String appUrl;
    private String h5Url;

    public String getAppUrl() {
        return appUrl;
    }

    public String getH5Url() {
        return h5Url;
    }
}
