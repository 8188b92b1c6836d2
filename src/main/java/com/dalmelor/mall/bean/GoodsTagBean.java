/*
 * One tag: read-only optName and optId plus a public isChoose flag that is false by default; optId
 * is an Integer, so getOptId may return null, and unboxing that to int throws.
 */
package com.dalmelor.mall.bean;

/**
 * 商品标签 (pdd/goods/commonopt)
 */
public class GoodsTagBean {

    private String optName;
    public boolean isChoose; //当前选中, 只在本地用
    private Integer optId;

    public String getOptName() {
        return optName;
    }

    public Integer getOptId() {
        return optId;
    }
}
