/*
 * Response model with a material URL and coupon details, which reuse the CouponInfo type nested in
 * MeunGoodsBean.
 */
package com.dalmelor.mall.bean;

/**
 * 获取京东商品详情列表 (jd/goods/jdinfo)
 */
public class DetailsJdBean {

    private String materialUrl;
    private MeunGoodsBean.CouponInfo couponInfo;

    public String getMaterialUrl() {
        return materialUrl;
    }

    public MeunGoodsBean.CouponInfo getCouponInfo() {
        return couponInfo;
    }
}
