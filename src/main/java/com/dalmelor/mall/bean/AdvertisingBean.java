package com.dalmelor.mall.bean;

/**
 * 获取广告信息 除了首页 主页 (ad2/mallapp)
 */
public class AdvertisingBean {
}
