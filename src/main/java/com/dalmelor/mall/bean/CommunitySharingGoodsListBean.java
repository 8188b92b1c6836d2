/*
 * Request element holding one picture link; DynamicBean sends a list of these.
 */
package com.dalmelor.mall.bean;

/**
 * 发布动态时的一张商品图片
 */
public class CommunitySharingGoodsListBean {

    private String goodsPictureLink;

    public void setGoodsPictureLink(String goodsPictureLink) {
        this.goodsPictureLink = goodsPictureLink;
    }
}
