/*
 * Request body with birthday, gender and nick name. Fields left unset stay null when the object is
 * serialized.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 修改信息 (user/updateUserInfo)
 */
public class UpdateUserInfo {

    private String birthday;
    private String gender;
    private String nickName;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
