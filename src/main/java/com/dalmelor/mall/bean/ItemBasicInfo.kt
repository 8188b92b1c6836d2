/*
 * Groups an item's basic listing fields as mutable, nullable properties, so any of them may be
 * absent.
 */
package com.dalmelor.mall.bean

/**
 * Fields typed Any? fix no value type, so readers must check the type themselves.
 */
data class ItemBasicInfo(
    var brandName: Any?,
    var categoryId: Int?,
    var categoryName: Any?,
    var levelOneCategoryId: Int?,
    var levelOneCategoryName: String?,
    var pictUrl: String?,
    var sellerId: Long?,
    var shopTitle: String?,
    var shortTitle: Any?,
    var subTitle: String?,
    var title: String?,
    var userType: Int?,
    var volume: Int?,
    var whiteImage: Any?
)
