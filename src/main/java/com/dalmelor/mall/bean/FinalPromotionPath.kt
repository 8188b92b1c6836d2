package com.dalmelor.mall.bean

/**
 * One step of the final discount path; both times may be null.
 */
data class FinalPromotionPath(
    var promotionStartTime: Any?,//优惠开始时间
    var promotionEndTime: Any?,//优惠结束时间
    var promotionFee: String?,//优惠金额
    var promotionTitle: String?//优惠名称
)
