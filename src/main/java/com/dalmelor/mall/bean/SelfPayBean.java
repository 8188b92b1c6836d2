/*
 * Request body for creating a prepaid order. It is shared by two payment calls, so the same field
 * set must suit both. Quantity is sent as a string, and the coupon and gold ids stay null if their
 * setters are never called.
 */
package com.dalmelor.mall.bean;

/**
 * 请求体: 创建预付订单 微信 (selfoperatedmodule/appUnifiedOrder); 创建预付订单 支付宝 (selfoperatedmodule/appSys2accOrder)
 */
public class SelfPayBean {

    private String addrId;
    /**
     * Text, e.g. "2"; this class does not reject zero, negative or non-numeric values.
     */
    private String goodsQuantity;
    private String productSku;
    private String userCouponsId;
    private String goldId;

    public void setAddrId(String addrId) {
        this.addrId = addrId;
    }

    public void setGoodsQuantity(String goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setUserCouponsId(String userCouponsId) {
        this.userCouponsId = userCouponsId;
    }

    public void setGoldId(String goldId) {
        this.goldId = goldId;
    }
}
