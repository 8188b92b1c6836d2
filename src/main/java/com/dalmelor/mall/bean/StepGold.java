/*
 * Holds one step reward row: ruleStep, isReceive, goldCoins and step, all Strings passed through
 * plain accessors. isReceive is text, like the sample's "N", not a boolean, so callers check its
 * string value. ruleStep is absent from the sample and stays null if never set.
 */
package com.dalmelor.mall.bean;

public class StepGold {

    /**
     * isReceive : N
     * goldCoins : 1000
     * step : 100000
     */

    private String ruleStep;//步数

    private String isReceive;//是否领取
    private String goldCoins;//金币
    private String step;//前缀

    public String getRuleStep() {
        return ruleStep;
    }

    public void setRuleStep(String ruleStep) {
        this.ruleStep = ruleStep;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getGoldCoins() {
        return goldCoins;
    }

    public void setGoldCoins(String goldCoins) {
        this.goldCoins = goldCoins;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}
