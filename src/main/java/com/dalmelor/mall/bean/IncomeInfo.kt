package com.dalmelor.mall.bean

/**
 * Income after stacking; all fields may be null.
 */
data class IncomeInfo(
    var commissionAmount: String?,//预估佣金
    var commissionRate: String?//佣金比率
)
