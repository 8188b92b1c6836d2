/*
 * Holds seven String flags for the income screens. Only getters exist, so the class never assigns
 * them and each stays null until filled from outside its methods.
 */
package com.dalmelor.mall.bean;

/**
 * 获取收益红点 (jb/getUserIdIncomeIsRedDot)
 */
public class EarnRedBean {

    /**
     * Every flag is raw text; callers compare it themselves and must treat null as absent.
     */
    private String totalAmoutIsRedDot;
    private String pddIsRedDot;
    private String taobaoIsRedDot;
    private String jdIsRedDot;
    private String superiorIsRedDot;
    private String taskIsRedDot;
    private String consumIsRedDot;

    public String getTotalAmoutIsRedDot() {
        return totalAmoutIsRedDot;
    }

    public String getPddIsRedDot() {
        return pddIsRedDot;
    }

    public String getTaobaoIsRedDot() {
        return taobaoIsRedDot;
    }

    public String getJdIsRedDot() {
        return jdIsRedDot;
    }

    public String getSuperiorIsRedDot() {
        return superiorIsRedDot;
    }

    public String getTaskIsRedDot() {
        return taskIsRedDot;
    }

    public String getConsumIsRedDot() {
        return consumIsRedDot;
    }
}
