/*
 * Groups presale deposit, discount text and start and end times, all untyped and nullable.
 */
package com.dalmelor.mall.bean

data class PresaleInfo(
    var presaleDeposit: Any?,
    var presaleDiscountFeeText: Any?,
    var presaleEndTime: Any?,
    var presaleStartTime: Any?,
    var presaleTailEndTime: Any?,
    var presaleTailStartTime: Any?
)
