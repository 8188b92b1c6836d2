package com.dalmelor.mall.bean;

/**
 * 获取支付方式 (mallapp/memberconfig/getMemberConfig)
 */
public class PayTypeBean {
}
