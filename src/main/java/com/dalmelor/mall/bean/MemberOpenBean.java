/*
 * Read-only reply with type and textPrompt Strings, both null until filled from outside.
 */
package com.dalmelor.mall.bean;

/**
 * 获取会员过期信息 (mallapp/memberexpiration/getUserMemberExpired)
 */
public class MemberOpenBean {

    private String type;
    private String textPrompt;

    public String getType() {
        return type;
    }

    public String getTextPrompt() {
        return textPrompt;
    }
}
