/*
 * Request body carrying a step count as a string. No range check is done here.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 保存步数 (mallapp/goldrush/saveUserStep)
 */
public class RunBean {

    private String step;

    public void setStep(String step) {
        this.step = step;
    }
}
