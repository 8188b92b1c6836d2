/*
 * Holds a single step threshold as a string.
 */
package com.dalmelor.mall.bean;

/**
 * 获取步行赚等级 (mallapp/goldrush/getWalkGoldConfig)
 */
public class StepLevelBean {

    private String step;

    public String getStep() {
        return step;
    }
}
