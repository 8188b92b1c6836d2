/*
 * Wraps one search page as a list of ListBean rows.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 搜索拼多多商品的一页 (pdd/goods/search)
 */
public class GoodsInfoBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String goodsName;
        private String mallName;
        /**
         * minGroupPrice and couponDiscount are ints and goodsId a long here, while
         * MeunGoodsPddBean.Item keeps the same names as Strings; a field left unset reads 0, so an
         * absent price cannot be told from a zero one.
         */
        private int minGroupPrice;
        private int couponDiscount;
        private String salesTip;
        private String goodsThumbnailUrl;
        private long goodsId;

        public String getGoodsName() {
            return goodsName;
        }

        public String getMallName() {
            return mallName;
        }

        public int getMinGroupPrice() {
            return minGroupPrice;
        }

        public int getCouponDiscount() {
            return couponDiscount;
        }

        public String getSalesTip() {
            return salesTip;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public long getGoodsId() {
            return goodsId;
        }
    }
}
