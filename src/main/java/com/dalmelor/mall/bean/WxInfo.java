/*
 * WeChat binding response. isBindWx is a String rather than a boolean, and the gold values are
 * Strings, so callers compare and parse them themselves.
 */
package com.dalmelor.mall.bean;

/**
 * 获取微信信息 (wxAuth/iswxbind)
 */
public class WxInfo {

    private String isBindWx;
    private String realName;
    private String goldAmount;
    private String maxGold;

    public String getIsBindWx() {
        return isBindWx;
    }

    public String getRealName() {
        return realName;
    }

    public String getGoldAmount() {
        return goldAmount;
    }

    public String getMaxGold() {
        return maxGold;
    }
}
