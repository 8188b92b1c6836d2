package com.dalmelor.mall.bean;

/**
 * 获取自营商品详情 (selfoperatedmodule/getSelfOperatedGoodsDetail)
 */
public class ProductDetailSelf {
}
