/*
 * Request body reporting a downloaded file by app name and file name; its size is sent as a
 * string, not a number.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 广告文件下载 (addownloadfile/downloadfile)
 */
public class DownloadBean {

    private String appName;
    private String fileName;
    private String totalBytes;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTotalBytes(String totalBytes) {
        this.totalBytes = totalBytes;
    }
}
