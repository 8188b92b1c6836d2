package com.dalmelor.mall.bean

/**
 * All fields may be null; incomeRate is a String, parsed before any arithmetic.
 */
data class PublishInfo(
    var clickUrl: String?,//商品的带优惠券的推广地址
    var couponShareUrl: String?,//	商品的二合一分享链接
    var cpaRewardAmount: Any?,//cpa 奖励
    var cpaRewardType: Any?,//cpa 奖励类型
    var futureActivityCommissionRate: Any?,//同一商品会在未来某个时间段全网统一参加某个活动, 届时在活动期间统一预估佣金比率
    var futureActivityTime: Any?,//未来参加活动的开始时间-结束时间
    var incomeInfo: IncomeInfo?,//叠加后的收益信息
    var incomeRate: String?,//佣金比率
    var spCampaignList: Any?,//商家专享优惠券活动信息
)
