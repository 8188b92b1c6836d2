/*
 * Request body naming the goods by sign plus entry, order source and search id. It is write-only;
 * fields never set remain null when the object is serialized.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 获取拼多多跳转链接 (pdd/goods/generateurlApp)
 */
public class PddJumpUrl {

    private String entry;
    private String goodsSign;
    private String orderSource;
    private String searchId;

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public void setGoodsSign(String goodsSign) {
        this.goodsSign = goodsSign;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }
}
