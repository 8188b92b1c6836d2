package com.dalmelor.mall.bean;

/**
 * 主页活动 (pdd/main/hd)
 */
public class ActionBean {
}
