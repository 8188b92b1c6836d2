/*
 * Holds a product's SKU name, the lowest and regular prices, the shop name, the 30-day order count
 * and its images. Numbers stay as text and must be parsed before comparison.
 */
package com.dalmelor.mall.bean;

import java.util.List;

/**
 * 获取京东商品的详情信息 (jd/goods/info)
 */
public class ProductDetailJd {

    private String skuName;
    private String lowestPrice;
    private String price;
    private String shopName;
    private String inOrderCount30Days;
    /**
     * The same list instance is returned each time; it is null when the source gives none.
     */
    private List<String> imageList;

    public String getSkuName() {
        return skuName;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getShopName() {
        return shopName;
    }

    public String getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
