/*
 * Pairs a coordinate string with a platform string for one product entry. Both are read-only.
 */
package com.dalmelor.mall.bean;

/**
 * 全部商品 (advertispop/getGoodproduct)
 */
public class ProductTypeBean {

    private String coordinate;
    private String platform;

    public String getCoordinate() {
        return coordinate;
    }

    public String getPlatform() {
        return platform;
    }
}
