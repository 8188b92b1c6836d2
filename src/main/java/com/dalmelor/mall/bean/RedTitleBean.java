/*
 * Holds one flag string saying whether any order exists. The caller interprets its value.
 */
package com.dalmelor.mall.bean;

/**
 * 获取全部订单状态数量 (apporder/getUserAllOrderStatusNum)
 */
public class RedTitleBean {

    private String isExistsOrder;

    public String getIsExistsOrder() {
        return isExistsOrder;
    }
}
