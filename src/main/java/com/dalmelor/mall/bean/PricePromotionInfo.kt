/*
 * Holds an item's promotion pricing: the final discounted price with its path list, plus
 * future-activity and rounding-up predictions.
 */
package com.dalmelor.mall.bean

/**
 * All fields are nullable and mutable, and most are typed Any?, so callers must check the type
 * before use.
 */
data class PricePromotionInfo(
    //最后优惠路径
    var finalPromotionPathList: List<FinalPromotionPath>?,
    //最后优惠价格
    var finalPromotionPrice: Any?,
    //同一商品会在未来某个时间段全网统一参加某个活动，届时在活动期间统一优惠路径列表
    var futureActivityPromotionPathList: Any?,
    //同一商品会在未来某个时间段全网统一参加某个活动，届时在活动期间统一优惠价格
    var futureActivityPromotionPrice: Any?,
    //更多优惠信息提示
    var morePromotionList: Any?,
    //预测即将凑单价格的凑单路径
    var predictRoundingUpPathList: Any?,
    //预测即将凑单价格
    var predictRoundingUpPrice: Any?,
    //预测即将凑单价格的文字说明
    var predictRoundingUpPriceDesc: Any?,
    //标签信息
    var promotionTagList: Any?,
    //商品在售卖时段的参考价
    var reservePrice: String?,
    //淘宝价
    var zkFinalPrice: String?
)
