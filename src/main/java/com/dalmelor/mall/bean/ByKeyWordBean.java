/*
 * Response model holding a link and a picture URL for a keyword, read through getters only.
 */
package com.dalmelor.mall.bean;

/**
 * 根据关键字获取配置信息 (mallapp/passwordconfig/getPasswordConfigByKeyWord)
 */
public class ByKeyWordBean {

    private String link;
    private String pictureUrl;

    public String getLink() {
        return link;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
