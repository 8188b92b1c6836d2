/*
 * Wraps a list of ListBean rows that carry only identifiers: platform, goodsId, goodsSign and
 * searchId as Strings, with no product detail; getList returns the list itself, null until filled.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取所有商品 (pdd/main/channelGoodsList/1)
 */
public class GoodsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The same four names appear on MeunGoodsPddBean.Item.
     */
    public static class ListBean {

        private String platform;
        private String goodsId;
        private String goodsSign;
        private String searchId;

        public String getPlatform() {
            return platform;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSign() {
            return goodsSign;
        }

        public String getSearchId() {
            return searchId;
        }
    }
}
