package com.dalmelor.mall.bean;

/**
 * 获取用户会员列表 (member/meallist)
 */
public class Member {
}
