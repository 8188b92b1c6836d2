/*
 * Response model for a category. Title, platform, ad id and jump URL come from the response, while
 * isChoose is a public local field that marks the selected entry.
 */
package com.dalmelor.mall.bean;

/**
 * 分类列表 (pdd/main/category); 主页商品 (pdd/goods/mallgoods)
 */
public class CategorysBean {

    public boolean isChoose; //当前选中, 只在本地用
    private String adId;
    private String platform;
    private String jumpUrl;
    private String title;

    public String getAdId() {
        return adId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
