/*
 * Request body for feedback, holding the channel, content, name and phone number. It is
 * write-only, and no field is validated here.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 提交意见反馈 (guestbook/save)
 */
public class SendOptionsBean {

    private String channel;
    private String content;
    private String name;
    private String phoneNumber;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
