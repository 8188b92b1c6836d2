/*
 * Holds the logged-in user's profile: mobile, id, username, nick name, head photo, grade name,
 * expiry text, fan count, invite code and balance. The values are read-only strings, so fsNum and
 * jbBalance need parsing before any arithmetic. A field the source omits reads as null.
 */
package com.dalmelor.mall.bean;

/**
 * 获取用户信息 (user/userInfo)
 */
public class UserInfo {

    /**
     * The mobile is kept as given; no masking is applied in this class.
     */
    private String mobile;
    private String id;
    private String username;
    private String nickName;
    private String headPhoto;
    private String gradeName;
    private String expiredText;
    private String fsNum;
    private String inviteCode;
    private String jbBalance;

    public String getMobile() {
        return mobile;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getExpiredText() {
        return expiredText;
    }

    public String getFsNum() {
        return fsNum;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getJbBalance() {
        return jbBalance;
    }
}
