/*
 * Read-only plan entry; mealId, mealName and price are all Strings, so price needs parsing before
 * any arithmetic.
 */
package com.dalmelor.mall.bean;

/**
 * 获取用户会员列表 (member/meallist)
 */
public class Member {
    //套餐id
    private String mealId;
    //套餐名称
    private String mealName;
    //价格(元)
    private String price;

    public String getMealId() {
        return mealId;
    }

    public String getMealName() {
        return mealName;
    }

    public String getPrice() {
        return price;
    }
}
