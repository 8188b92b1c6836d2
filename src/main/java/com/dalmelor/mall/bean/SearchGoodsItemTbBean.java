/*
 * Wraps a list of TbListBean results. The list may be null when none are given.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 查询淘宝商品列表 (taobaoke/material/search)
 */
public class SearchGoodsItemTbBean {

    private List<TbListBean> list;

    public List<TbListBean> getList() {
        return list;
    }
}
