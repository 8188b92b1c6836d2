/*
 * Wraps records, a list of HotNewsBean; getRecords returns it uncopied and possibly null.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 实时热点 (trafficArticle/page)
 */
public class HotNewsListBean {

    private List<HotNewsBean> records;

    public List<HotNewsBean> getRecords() {
        return records;
    }
}
