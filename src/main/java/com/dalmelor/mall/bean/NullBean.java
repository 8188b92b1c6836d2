package com.dalmelor.mall.bean;

/**
 * 广告行为上报 (ad2/action); 注册 (user/userRegister)
 */
public class NullBean {
}
