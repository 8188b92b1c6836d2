/*
 * Holds one item record as a mutable data class whose properties are all nullable, mixing nested
 * info objects with numbers, flags and text.
 */
package com.dalmelor.mall.bean

/**
 * Equality, hashCode, toString and copy are generated from all sixteen constructor properties, and
 * the three Any? fields accept a value of any type.
 */
data class TbListBean(
    var currentPb: Double?,
    var favoritesInfo: Any?,
    var hasNext: Boolean?,
    var itemBasicInfo: ItemBasicInfo?,
    var itemId: String?,
    var nextGrade: String?,
    var nextPb: Double?,
    var platform: Int?,
    var presaleInfo: PresaleInfo?,
    var pricePromotionInfo: PricePromotionInfo?,
    var publishInfo: PublishInfo?,
    var scopeInfo: ScopeInfo?,
    var sharePb: Double?,
    var tmallRankInfo: Any?,
    var topnInfo: Any?,
    var unit: String?
)
