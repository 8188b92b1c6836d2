package com.dalmelor.mall.bean;

/**
 * 主页广告 (pdd/main/ads); 京东 轮播图 (jd/goods/banner); 淘宝 轮播图 (taobaoke/material/banner)
 */
public class AdBean {

    private String picUrl;
    private String jumpUrl;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
