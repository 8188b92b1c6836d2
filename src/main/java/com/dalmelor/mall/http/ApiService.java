/*
 * Declares the app's HTTP API as a Retrofit interface, one abstract method per server endpoint,
 * covering login and registration, sign-in and task rewards, coin earnings and withdrawals, ads,
 * skins and modes, shopping-platform goods and links, orders, payments, favorites and community
 * posts. Retrofit builds the implementation at runtime and resolves each relative path against the
 * base URL of the Retrofit instance that creates it. Every method returns an RxJava Observable of
 * BaseResponse wrapping the payload type, so no request is sent until a caller subscribes. GET
 * methods carry their inputs as @Query or @QueryMap parameters, while POST methods send a single
 * @Body object that the converter serializes. The interface holds no state, and the only links
 * between calls are shared keys such as the uuid used by getCodeImage and sendCodeLogin, or the
 * outTradeNo passed to the queryOrder checks.
 */
package com.dalmelor.mall.http;

import com.dalmelor.mall.base.BaseResponse;
import com.dalmelor.mall.bean.ActionBean;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.AdBean;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.AdvertisingBean;
import com.dalmelor.mall.bean.AppModeBean;
import com.dalmelor.mall.bean.AppNotification;
import com.dalmelor.mall.bean.AppVersion;
import com.dalmelor.mall.bean.BindPhoneDto;
import com.dalmelor.mall.bean.BindWxInfo;
import com.dalmelor.mall.bean.BindZfbInfo;
import com.dalmelor.mall.bean.ByKeyWordBean;
import com.dalmelor.mall.bean.CategoryBean;
import com.dalmelor.mall.bean.CategorysBean;
import com.dalmelor.mall.bean.CenterImageBean;
import com.dalmelor.mall.bean.CollectionBean;
import com.dalmelor.mall.bean.CollectionGoodsBean;
import com.dalmelor.mall.bean.DetailsJdBean;
import com.dalmelor.mall.bean.DoubleGold;
import com.dalmelor.mall.bean.DownloadBean;
import com.dalmelor.mall.bean.DyLoginBean;
import com.dalmelor.mall.bean.DyLoginPhoneBean;
import com.dalmelor.mall.bean.DyLoginToeknBean;
import com.dalmelor.mall.bean.DyPhoneBean;
import com.dalmelor.mall.bean.DynamicBean;
import com.dalmelor.mall.bean.DynamicListBean;
import com.dalmelor.mall.bean.EarnRedBean;
import com.dalmelor.mall.bean.EarningBean;
import com.dalmelor.mall.bean.EmailLoginBean;
import com.dalmelor.mall.bean.ErrorMessageBean;
import com.dalmelor.mall.bean.FillCheckBean;
import com.dalmelor.mall.bean.FillCheckCardBean;
import com.dalmelor.mall.bean.GetGoldBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.GoodProductBean;
import com.dalmelor.mall.bean.GoodsBean;
import com.dalmelor.mall.bean.GoodsInfoBean;
import com.dalmelor.mall.bean.GoodsTagBean;
import com.dalmelor.mall.bean.GrandBean;
import com.dalmelor.mall.bean.HomeImageBean;
import com.dalmelor.mall.bean.HotDataBean;
import com.dalmelor.mall.bean.HotNewsListBean;
import com.dalmelor.mall.bean.HotProductRequestBean;
import com.dalmelor.mall.bean.ImageBean;
import com.dalmelor.mall.bean.IncomeBean;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.LoginByCodeBean;
import com.dalmelor.mall.bean.LoginByCodeEmailBean;
import com.dalmelor.mall.bean.LoginByUserNameBean;
import com.dalmelor.mall.bean.MallBean;
import com.dalmelor.mall.bean.Member;
import com.dalmelor.mall.bean.MemberOpenBean;
import com.dalmelor.mall.bean.MeunGoodsItemJdBean;
import com.dalmelor.mall.bean.MeunGoodsItemTbBean;
import com.dalmelor.mall.bean.MeunGoodsPddBean;
import com.dalmelor.mall.bean.MyColorBean;
import com.dalmelor.mall.bean.MyMemberInfo;
import com.dalmelor.mall.bean.NavigationBarBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.OrderBean;
import com.dalmelor.mall.bean.OrderRedBean;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.PayGoldBean;
import com.dalmelor.mall.bean.PayTypeBean;
import com.dalmelor.mall.bean.PddJumpBean;
import com.dalmelor.mall.bean.PddJumpUrl;
import com.dalmelor.mall.bean.ProductDetail;
import com.dalmelor.mall.bean.ProductDetailJd;
import com.dalmelor.mall.bean.ProductDetailSelf;
import com.dalmelor.mall.bean.ProductDetailTb;
import com.dalmelor.mall.bean.ProductTypeBean;
import com.dalmelor.mall.bean.RedTitleBean;
import com.dalmelor.mall.bean.RegisterBean;
import com.dalmelor.mall.bean.RenewalBean;
import com.dalmelor.mall.bean.RunBean;
import com.dalmelor.mall.bean.SearchGoodsItemTbBean;
import com.dalmelor.mall.bean.SelfBean;
import com.dalmelor.mall.bean.SelfPayBean;
import com.dalmelor.mall.bean.SendOptionsBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignPopBean;
import com.dalmelor.mall.bean.SignRemindBean;
import com.dalmelor.mall.bean.SignSingleBean;
import com.dalmelor.mall.bean.SignWeekListBean;
import com.dalmelor.mall.bean.SkinBean;
import com.dalmelor.mall.bean.SpendDetailBean;
import com.dalmelor.mall.bean.StepBean;
import com.dalmelor.mall.bean.StepDefeat;
import com.dalmelor.mall.bean.StepGold;
import com.dalmelor.mall.bean.StepLevelBean;
import com.dalmelor.mall.bean.StrategyBean;
import com.dalmelor.mall.bean.TaskBean;
import com.dalmelor.mall.bean.TbBean;
import com.dalmelor.mall.bean.TodayUserInfo;
import com.dalmelor.mall.bean.UpdatePayPwd;
import com.dalmelor.mall.bean.UpdatePayPwdUserDto;
import com.dalmelor.mall.bean.UpdatePwdBean;
import com.dalmelor.mall.bean.UpdateUserInfo;
import com.dalmelor.mall.bean.UserDraw;
import com.dalmelor.mall.bean.UserEarnings;
import com.dalmelor.mall.bean.UserGoodsCollection;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.bean.UserLogoutDto;
import com.dalmelor.mall.bean.UserModeBean;
import com.dalmelor.mall.bean.UserModelBean;
import com.dalmelor.mall.bean.UserOrderBean;
import com.dalmelor.mall.bean.VideoSet;
import com.dalmelor.mall.bean.WithItemBean;
import com.dalmelor.mall.bean.WithSwithBean;
import com.dalmelor.mall.bean.WithdrawalGoldBean;
import com.dalmelor.mall.bean.WithdrawalResultBean;
import com.dalmelor.mall.bean.WxInfo;
import com.dalmelor.mall.bean.WxLoginBean;
import com.dalmelor.mall.bean.WxLoginPhoneBean;
import com.dalmelor.mall.bean.WxLoginToeknBean;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.WxPhoneBean;
import com.dalmelor.mall.bean.ZfbBean;
import com.dalmelor.mall.bean.ZfbInfo;
import com.dalmelor.mall.bean.ZfbWithBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Check the path and the parameter types, not just the method name, because names here do not map
 * one-to-one to endpoints. updatePwd is overloaded: with a SendOptionsBean it posts to
 * guestbook/save, and with an UpdatePwdBean it posts to user/forgetPassword. collectionGood is
 * also overloaded, as a POST save with a body and as a paged GET. Several paths, such as
 * getSelfOperatedGoods, goodproductselection, getUserIncomeData and bindParentUser, are declared
 * more than once, each time parsed into a different bean. The int and boolean query values are
 * sent as their string form, for example withCoupon=true.
 */
public interface ApiService {
    /**
     * 绑定微信
     */
    @POST("wxAuth/wxbind")
    Observable<BaseResponse<String>> bindWx(@Body BindWxInfo bindWxInfo);

    /**
     * 获取微信信息
     */
    @GET("wxAuth/iswxbind")
    Observable<BaseResponse<WxInfo>> getWxData();

    /**
     * 微信提现
     */
    @POST("wxAuth/sys2accsNew")
    Observable<BaseResponse<WithdrawalResultBean>> getWxWith(@Body ZfbWithBean zfbWithBean);

    /**
     * 绑定支付宝
     */
    @POST("user/bindaliaccount")
    Observable<BaseResponse<String>> bindZfb(@Body BindZfbInfo bindZfbInfo);

    /**
     * 获取支付宝信息
     */
    @GET("user/aliaccount")
    Observable<BaseResponse<ZfbInfo>> getZfbData();

    /**
     * 支付宝提现
     */
    @POST("alipay/sys2accsNew")
    Observable<BaseResponse<WithdrawalResultBean>> getZfbWith(@Body ZfbWithBean zfbWithBean);

    /**
     * 首页活动弹窗
     */
    @GET("userfree/popup")
    Observable<BaseResponse<ActiveMainBean>> geMainActive();

    /**
     * 关闭金币提现标识
     */
    @GET("memberexchangejb/updateMemberExchangeJbByUserId")
    Observable<BaseResponse<String>> getDoubleForget();

    /**
     * 获取金币提现标识
     */
    @GET("memberexchangejb/getMemberExchangeJbByUserId")
    Observable<BaseResponse<String>> getDoubleTi();

    /**
     * 使用金币二次提现
     */
    @POST("memberexchangejb/saveMemberExchangeJb")
    Observable<BaseResponse<String>> getDoubleGold(@Body DoubleGold doubleGold);
    /**
     * 提现列表信息
     */
    @GET("alipay/list")
    Observable<BaseResponse<List<WithItemBean>>> withDrawalList();

    /**
     * 获取是否支持提现
     */
    @GET("mallapp/withdrawalswitch/getWithdrawalSwitch")
    Observable<BaseResponse<WithSwithBean>> getWithSwith(@Query("withType") String withType,
                                                         @Query("appMarket") String appMarket,
                                                         @Query("appType") String appType,
                                                         @Query("appVersion") String appVersion);

    /**
     * 获取金币提现
     */
    @GET("memberexchangejb/getUserGodWealthWelfarBag")
    Observable<BaseResponse<WithdrawalGoldBean>> getUserGodWealthWelfarBag();

    /**
     * 获取收益红点
     */
    @GET("jb/getUserIdIncomeIsRedDot")
    Observable<BaseResponse<EarnRedBean>> getEarnRed();

    /**
     * 获取收益记录
     */
    @GET("jb/income")
    Observable<BaseResponse<EarningBean>> getIncome(@Query("current") String current,
                                                    @Query("jbFrom") String jbFrom,
                                                    @Query("size") String size,
                                                    @Query("startTime") String startTime);

    /**
     * 获取金币消耗记录
     */
    @GET("jbconsum/consum")
    Observable<BaseResponse<EarningBean>> getWith(@Query("current") String current,
                                                  @Query("isPcn") String isPcn,
                                                  @Query("jbTo") String jbTo,
                                                  @Query("size") String size,
                                                  @Query("startTime") String startTime);

    /**
     * 获取留言信息
     */
    @GET("guestbook/getGuestbook")
    Observable<BaseResponse<String>> geReadInfo(@Query("userId") String userId);

    /**
     * 查看支出详情
     */
    @GET("jbconsum/consuminfo")
    Observable<BaseResponse<SpendDetailBean>> getExpendDetail(@Query("id") String id);

    /**
     * 提交意见反馈
     */
    @POST("guestbook/save")
    Observable<BaseResponse<String>> updatePwd(@Body SendOptionsBean sendOptionsBean);

    /**
     * 获取签到配置文件
     */
    @GET("signpopset/getSignPopSet")
    Observable<BaseResponse<SignPopBean>> getSignPop();

    /**
     * 获取补签卡数量
     */
    @GET("userrenewalcard/getUserRenewalCardNum")
    Observable<BaseResponse<String>> getRenewalSignNum();

    /**
     * 签到界面 补签
     */
    @POST("usersign/userRenewalSign")
    Observable<BaseResponse<SignSingleBean>> getRenewalSign(@Body RenewalBean renewalBean);

    /**
     * 获取补签卡
     */
    @GET("userrenewalcard/getGoldRenewalCard")
    Observable<BaseResponse<FillCheckBean>> getFillCheck();

    /**
     * 补签卡列表
     */
    @GET("userrenewalcard/getUserRenewalCardList")
    Observable<BaseResponse<List<FillCheckCardBean>>> getRenewalCard();

    /**
     * 上报签到异常
     */
    @POST("userSignexceptionlog/save")
    Observable<BaseResponse<String>> getErrorMessage(@Body ErrorMessageBean errorMessageBean);

    /**
     * 修改信息
     */
    @POST("user/updateUserInfo")
    Observable<BaseResponse<String>> updateInfo(@Body UpdateUserInfo updateUserInfo);

    /**
     * 修改头像
     */
    @POST("user/photoUploadss")
    Observable<BaseResponse<String>> updateImage(@Body ImageBean imageBean);

    /**
     * 获取看视频领金币设置
     */
    @GET("mallapp/goldrush/getWatchVideos")
    Observable<BaseResponse<GoldRushVo.GoldRushDto>> getVideo();

    /**
     * 看视频领金币
     */
    @POST("mallapp/goldrush/goldRushWatchVideoAward")
    Observable<BaseResponse<String>> getVideoGold(@Body GetGoldBean getGoldBean);

    /**
     * 领取金币
     */
    @POST("mallapp/goldrush/goldRushReceiveGoldCoins")
    Observable<BaseResponse<GetGoldVideo>> getGoldItem(@Body GetGoldBean getGoldBean);

    /**
     * 获取看新闻领金币设置(二)
     */
    @GET("mallapp/goldrush/getWatchNewsTwo")
    Observable<BaseResponse<GoldRushVo.GoldRushDto>> getNewsTwo();

    /**
     * 获取看新闻领金币设置(一)
     */
    @GET("mallapp/goldrush/getWatchNewsOne")
    Observable<BaseResponse<GoldRushVo.GoldRushDto>> getNews();

    /**
     * 根据活跃值领取金币
     */
    @GET("useractivedetail/activeReceiveJb")
    Observable<BaseResponse<String>> getGoldTask(@Query("activeValue") String activeValue);

    /**
     * 补签看视频奖励
     */
    @GET("usersign/receiveSignRenewalWatchVideoAward")
    Observable<BaseResponse<String>> getLookVideoAdd();

    /**
     * 领取任务活跃值(带游戏次数)
     */
    @GET("useractivedetail/receiveActives")
    Observable<BaseResponse<String>> getIntegralGameTask(@Query("taskType") int taskType,
                                                         @Query("gamesNum") String gamesNum);

    /**
     * 签到看视频奖励
     */
    @GET("usersign/receiveSignWatchVideoAward")
    Observable<BaseResponse<String>> getLookVideo();

    /**
     * 领取任务活跃值
     */
    @GET("useractivedetail/receiveActive")
    Observable<BaseResponse<String>> getIntegralTask(@Query("taskType") int taskType);

    /**
     * 我的 获取用户奖品红点
     */
    @GET("prize/getUserIdPrizeIsRedDot")
    Observable<BaseResponse<String>> getJiangkRed();

    /**
     * 获取抽奖信息
     */
    @GET("prize/ruleordercur")
    Observable<BaseResponse<UserDraw>> getUserDraw();

    /**
     * 获取用户签到数据
     */
    @GET("usersign/getUserSignData")
    Observable<BaseResponse<SignBean>> getSignDataByUser();

    /**
     * 获取用户今日活跃任务
     */
    @GET("useractivedetail/getUserTodayActive")
    Observable<BaseResponse<TaskBean>> getTaskDataByUser();

    /**
     * 我的 任务中心界面右上角有任务的红点
     */
    @GET("useractivedetail/getUserTodayRedDot")
    Observable<BaseResponse<String>> getTaskRed();

    /**
     * 领取连续签到奖励
     */
    @GET("usersign/receiveContinueSignAward")
    Observable<BaseResponse<String>> getContinueDaysByUser(@Query("continueDays") String continueDays);

    /**
     * 签到
     */
    @GET("usersign/sign")
    Observable<BaseResponse<SignSingleBean>> signInByUser(@Query("signSource") String signSource);

    /**
     * 签到获取本周签到天数
     */
    @GET("usersign/getUserSignWeekData")
    Observable<BaseResponse<SignWeekListBean>> getSignWeek();

    /**
     * 获取日历提醒
     */
    @GET("appcalendareminder/getAppCalendarReminderByTaskType")
    Observable<BaseResponse<List<SignRemindBean>>> getSignRemind(@Query("taskType") String taskType);

    /**
     * 我的 获取省了多少钱
     */
    @GET("moneysavcardconfig/getAmountSaved")
    Observable<BaseResponse<String>> getMountSet();

    /**
     * 绑定邀请码
     */
    @GET("user/bindParentUser")
    Observable<BaseResponse<String>> getInviteCode(@Query("invoteCode") String code);

    /**
     * 邀请好友 进行绑定邀请码
     */
    @GET("user/bindParentUser")
    Observable<BaseResponse<String>> getInvite(@Query("invoteCode") String code);

    /**
     * 保存步数
     */
    @POST("mallapp/goldrush/saveUserStep")
    Observable<BaseResponse<String>> saveStepNum(@Body RunBean runBean);

    /**
     * 获取步数击败情况
     */
    @GET("mallapp/goldrush/getUserStepDefeat")
    Observable<BaseResponse<StepDefeat>> getStepDefealt(@Query("id") String id);

    /**
     * 获取用户当月步数
     */
    @GET("mallapp/goldrush/getUserMonthStep")
    Observable<BaseResponse<List<StepBean>>> getStepNum();

    /**
     * 获取步行赚等级
     */
    @GET("mallapp/goldrush/getWalkGoldConfig")
    Observable<BaseResponse<List<StepLevelBean>>> getStepLevel();

    /**
     * 根据步数领取金币
     */
    @GET("mallapp/goldrush/getUserStepReceiveGoldCoins")
    Observable<BaseResponse<StepGold>> getStepGold(@Query("step") String step);

    /**
     * 获取抖音短视频设置
     */
    @GET("mallapp/goldrush/getTiktokShortVideo")
    Observable<BaseResponse<VideoSet>> getVideoSetDy();

    /**
     * 获取快手短视频设置
     */
    @GET("mallapp/goldrush/getKwaiShortVideo")
    Observable<BaseResponse<VideoSet>> getVideoSet();

    /**
     * 攻略列表
     */
    @GET("articles/list")
    Observable<BaseResponse<List<StrategyBean>>> getStrategy();

    /**
     * 更新攻略详情
     */
    @GET("articles/update")
    Observable<BaseResponse<String>> UpdateArticles(@Query("id") String id);

    /**
     * 广告行为上报
     */
    @GET("ad2/action")
    Observable<BaseResponse<NullBean>> collectionAction(@Query("action") String action,
                                                        @Query("adNo") String adNo,
                                                        @Query("client") String client);

    /**
     * 获取广告信息 除了首页 主页
     */
    @GET("ad2/mallapp")
    Observable<BaseResponse<List<AdvertisingBean>>> getAllAdvertising(@Query("appMarket") String appMarket,
                                                                      @Query("appType") String appType,
                                                                      @Query("appVersion") String appVersion);

    /**
     * 获取广告信息 首页等
     */
    @GET("ad2/mallappv3")
    Observable<BaseResponse<List<AdverBean>>> getAllAd(@Query("appType") String appType,
                                                       @Query("client") String client);

    /**
     * 广告文件下载
     */
    @POST("addownloadfile/downloadfile")
    Observable<BaseResponse<String>> getDownload(@Body DownloadBean downloadBean);

    /**
     * 获取最新app版本
     */
    @GET("appversion/getNewAppVersion")
    Observable<BaseResponse<AppVersion>> getAppVersion();

    /**
     * 获取最新app消息通知
     */
    @GET("appnotification/getAppNotificationList")
    Observable<BaseResponse<List<AppNotification>>> getAppNotificationList();

    /**
     * 根据关键字获取配置信息
     */
    @GET("mallapp/passwordconfig/getPasswordConfigByKeyWord")
    Observable<BaseResponse<ByKeyWordBean>> getByKeyWord(@Query("keyWord") String keyWord);

    /**
     * 获取最新app开关信息
     */
    @GET("usermode/getAppMode")
    Observable<BaseResponse<List<AppModeBean>>> getAppMode();

    /**
     * 获取我的界面背景 信息
     */
    @GET("mallapp/appbackgroundskin/getAppBackgroundSkinList")
    Observable<BaseResponse<List<MyColorBean>>> getMyColor();

    /**
     * 获取底部背景 信息
     */
    @GET("mallapp/appbackgroundskin/getAppNavigationBarSkinList")
    Observable<BaseResponse<List<NavigationBarBean>>> getNavigationBarSkin();

    /**
     * 获取最新app皮肤信息
     */
    @GET("mallapp/mallskin/getMallSkin")
    Observable<BaseResponse<List<SkinBean>>> getAppSkin(@Query("modeType") String modeType);

    /**
     * 更新用户模式
     */
    @GET("usermode/updateUserMode")
    Observable<BaseResponse<String>> updateUserMode(@Query("modeType") String modeType);

    /**
     * 获取app用户模式
     */
    @GET("usermode/getUserMode")
    Observable<BaseResponse<UserModeBean>> getUserMode();

    /**
     * 获取用户模式
     */
    @GET("usermode/getAppNewMode")
    Observable<BaseResponse<List<UserModelBean>>> getUserModel();

    /**
     * 注册
     */
    @POST("user/userRegister")
    Observable<BaseResponse<NullBean>> register(@Body RegisterBean registerBean);

    /**
     * 登录获取验证码
     */
    @GET("user/sendSmsCode")
    Observable<BaseResponse<String>> sendCodeLogin(@Query("mobile") String mobile,
                                                   @Query("uuid") String uuid,
                                                   @Query("captcha") String captcha);

    /**
     * 获取验证码
     */
    @GET("user/sendRegistSmsCode")
    Observable<BaseResponse<String>> sendCode(@Query("mobile") String mobile);

    /**
     * 忘记获取验证码
     */
    @GET("user/sendForgetPwdSmsCode")
    Observable<BaseResponse<String>> sendCodeForgetPwd(@Query("mobile") String mobile);

    /**
     * 获取图形验证码
     */
    @GET("imageCode/captcha")
    Observable<BaseResponse<String>> getCodeImage(@Query("uuid") String uuid);

    /**
     * 账号登录
     */
    @POST("user/userLogin")
    Observable<BaseResponse<LoginBean>> loginUserName(@Body LoginByUserNameBean loginByUserNameBean);


    /**
     * 验证码登录获取邮箱验证码
     */
    @POST("user/emailSmsCode")
    Observable<BaseResponse<String>> sendCodeLoginByEmail(@Body EmailLoginBean loginByCodeBean);

    /**
     * 邮箱验证码登录
     */
    @POST("user/emailSmsCodeLogin")
    Observable<BaseResponse<LoginBean>> loginEmailCode(@Body LoginByCodeEmailBean loginByCodeBean);


    /**
     * 验证码登录
     */
    @POST("user/mobileSmsCodeLogin")
    Observable<BaseResponse<LoginBean>> loginCode(@Body LoginByCodeBean loginByCodeBean);

    /**
     * 微信登陆
     */
    @POST("auth/wxlogin")
    Observable<BaseResponse<WxLoginBean>> loginWx(@Body WxLoginToeknBean wxLoginToeknBean);

    /**
     * 微信登陆的 绑定手机号
     */
    @POST("auth/wxregister")
    Observable<BaseResponse<WxLoginPhoneBean>> loginWxPhone(@Body WxPhoneBean wxPhoneBean);

    /**
     * 修改手机号
     */
    @POST("user/updateUserInfoMobile")
    Observable<BaseResponse<LoginBean>> getBindPhone(@Body BindPhoneDto bindPhoneDto);

    /**
     * 抖音登陆
     */
    @POST("tiktokauth/tiktokBind")
    Observable<BaseResponse<DyLoginBean>> loginDy(@Body DyLoginToeknBean dyLoginToeknBean);

    /**
     * 抖音登陆 绑定手机号
     */
    @POST("tiktokauth/tiktokregister")
    Observable<BaseResponse<DyLoginPhoneBean>> loginDyPhone(@Body DyPhoneBean dyPhoneBean);

    /**
     * 删除搜索历史记录
     */
    @GET("search/del")
    Observable<BaseResponse<String>> deleteHistorySearch();

    /**
     * 搜索记录列表
     */
    @GET("search/history")
    Observable<BaseResponse<List<String>>> getHistorySearch();

    /**
     * 注销账号 获取验证码
     */
    @GET("user/userLogAccountSmsCode")
    Observable<BaseResponse<String>> destroySendCode();

    /**
     * 注销账号
     */
    @POST("user/userLogAccount")
    Observable<BaseResponse<String>> destroyUser(@Body UserLogoutDto userLogoutDto);

    /**
     * 退出登陆
     */
    @GET("user/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * 获取用户信息
     */
    @GET("user/userInfo")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    /**
     * 修改密码
     */
    @POST("user/forgetPassword")
    Observable<BaseResponse<String>> updatePwd(@Body UpdatePwdBean updatePwdBean);

    /**
     * 频道分类
     */
    @GET("pdd/main/channel")
    Observable<BaseResponse<List<CategoryBean>>> getMainCategory();

    /**
     * 分类列表
     */
    @GET("pdd/main/category")
    Observable<BaseResponse<List<CategorysBean>>> getMainCategorys();

    /**
     * 主页商品
     */
    @GET("pdd/goods/mallgoods")
    Observable<BaseResponse<List<CategorysBean>>> getMallGoods();

    /**
     * 店铺列表
     */
    @GET("pdd/goods/malls")
    Observable<BaseResponse<MallBean>> getMalls(@Query("current") String current,
                                                @Query("size") String size);

    /**
     * 主页广告
     */
    @GET("pdd/main/ads")
    Observable<BaseResponse<List<AdBean>>> getMainAds();

    /**
     * 获取所有商品
     */
    @GET("pdd/main/channelGoodsList/1")
    Observable<BaseResponse<GoodsBean>> getGoodsList(@Query("current") String current,
                                                     @Query("size") String size);

    /**
     * 搜索家的商品
     */
    @GET("pdd/goods/search")
    Observable<BaseResponse<GoodsInfoBean>> getGoodsSearch(@QueryMap Map<String, String> map);

    /**
     * 搜索拼多多的商品
     */
    @GET("pdd/goods/search")
    Observable<BaseResponse<MeunGoodsPddBean>> searchPdd(@Query("current") String current,
                                                         @Query("withCoupon") boolean withCoupon,
                                                         @Query("sortType") String sortType,
                                                         @Query("keyword") String keyword,
                                                         @Query("size") String size);

    /**
     * 搜索京东的商品
     */
    @GET("jd/goods/query")
    Observable<BaseResponse<MeunGoodsItemJdBean>> searchJd(@Query("current") String current,
                                                           @Query("isCoupon") String isCoupon,
                                                           @Query("sort") String sort,
                                                           @Query("sortName") String sortName,
                                                           @Query("keyword") String keyword,
                                                           @Query("size") String size);

    /**
     * 获取拼多多跳转链接
     */
    @POST("pdd/goods/generateurlApp")
    Observable<BaseResponse<PddJumpBean>> getPddUrl(@Body PddJumpUrl pddJumpUrl);

    /**
     * 热销拼多多商品
     */
    @POST("promotionpddgood/getPromotionPddGoodList")
    Observable<BaseResponse<HotDataBean>> getHotProducts(@Body HotProductRequestBean hotProductRequestBean);

    /**
     * 检查支付宝支付情况
     */
    @GET("alipay/queryOrder")
    Observable<BaseResponse<String>> payZfbSuccess(@Query("outTradeNo") String outTradeNo);

    /**
     * 获取自营商品信息
     */
    @GET("selfoperatedmodule/getSelfOperatedGoods")
    Observable<BaseResponse<List<SelfBean>>> getSelfGoods();

    /**
     * 获取自营商品信息 Pdd
     */
    @GET("selfoperatedmodule/getSelfOperatedGoods")
    Observable<BaseResponse<List<GoodProductBean>>> getSelfGoodsPdd();

    /**
     * 获取自营商品信息 淘宝
     */
    @GET("selfoperatedmodule/getSelfOperatedGoods")
    Observable<BaseResponse<List<TbBean>>> getSelfGoodsTb();

    /**
     * 获取自营商品详情
     */
    @GET("selfoperatedmodule/getSelfOperatedGoodsDetail")
    Observable<BaseResponse<ProductDetailSelf>> getProductDetailSelf(@Query("productSku") String productSku);

    /**
     * 创建预付订单 微信
     */
    @POST("selfoperatedmodule/appUnifiedOrder")
    Observable<BaseResponse<WxPayBean>> createOrderSelf(@Body SelfPayBean selfPayBean);

    /**
     * 创建预付订单 支付宝
     */
    @POST("selfoperatedmodule/appSys2accOrder")
    Observable<BaseResponse<ZfbBean>> createOrderSelfZfb(@Body SelfPayBean selfPayBean);

    /**
     * 检查支付情况
     */
    @GET("selfoperatedmodule/queryOrder")
    Observable<BaseResponse<String>> payZfbSelfSuccess(@Query("outTradeNo") String outTradeNo);

    /**
     * 金币支付
     */
    @POST("goldPay/payGold")
    Observable<BaseResponse<String>> payGold(@Body PayGoldBean payGoldBean);

    /**
     * 获取支付方式
     */
    @GET("mallapp/memberconfig/getMemberConfig")
    Observable<BaseResponse<PayTypeBean>> getPayType(@Query("appMarket") String appMarket,
                                                     @Query("appType") String appType,
                                                     @Query("appVersion") String appVersion);

    /**
     * 获取用户会员列表
     */
    @GET("member/meallist")
    Observable<BaseResponse<List<Member>>> getMemberList();

    /**
     * 获取我的会员信息
     */
    @GET("mallapp/memberexpiration/getUserMember")
    Observable<BaseResponse<MyMemberInfo>> getMyMemberInfo();

    /**
     * 获取会员过期信息
     */
    @GET("mallapp/memberexpiration/getUserMemberExpired")
    Observable<BaseResponse<MemberOpenBean>> getMyMemberExpired();

    /**
     * 京东 轮播图
     */
    @GET("jd/goods/banner")
    Observable<BaseResponse<List<AdBean>>> getJdBanner();

    /**
     * 获取京东商品列表
     */
    @GET("jd/goods/list")
    Observable<BaseResponse<MeunGoodsItemJdBean>> getJdGoodsList(@Query("current") String current,
                                                                 @Query("eliteId") String eliteId,
                                                                 @Query("size") String size);

    /**
     * 购买商品详情 转链
     */
    @GET("jd/goods/spread")
    Observable<BaseResponse<String>> getJdUrl(@Query("couponUrl") String couponUrl,
                                              @Query("entry") String entry,
                                              @Query("orderSource") String orderSource,
                                              @Query("materialId") String materialId);

    /**
     * 获取京东商品的详情信息
     */
    @GET("jd/goods/info")
    Observable<BaseResponse<ProductDetailJd>> getProductDetailJd(@Query("skuId") String skuId);

    /**
     * 获取京东商品详情列表
     */
    @GET("jd/goods/jdinfo")
    Observable<BaseResponse<List<DetailsJdBean>>> getOrderDetailJd(@Query("skuId") String skuId);

    /**
     * 淘宝 轮播图
     */
    @GET("taobaoke/material/banner")
    Observable<BaseResponse<List<AdBean>>> getTbBanner();

    /**
     * 获取淘宝商品列表
     */
    @GET("taobaoke/material/list")
    Observable<BaseResponse<MeunGoodsItemTbBean>> getTbGoodsList(@Query("current") String current,
                                                                 @Query("materialId") String materialId,
                                                                 @Query("size") String size);

    /**
     * 查询淘宝商品列表
     */
    @GET("taobaoke/material/search")
    Observable<BaseResponse<SearchGoodsItemTbBean>> searchTb(@Query("current") String current,
                                                             @Query("hasCoupon") boolean hasCoupon,
                                                             @Query("sort") String sort,
                                                             @Query("sortOrder") String sortOrder,
                                                             @Query("keyword") String keyword,
                                                             @Query("size") String size);

    /**
     * 淘宝商品 转链
     */
    @GET("taobaoke/material/spread")
    Observable<BaseResponse<String>> getTbUrl(@Query("url") String url);

    /**
     * 淘宝授权绑定
     */
    @GET("taobaoke/user/register")
    Observable<BaseResponse<String>> BindTbByUser(@Query("code") String code);

    /**
     * 检查淘宝授权
     */
    @GET("taobaoke/user/check")
    Observable<BaseResponse<String>> CheckTb();

    /**
     * 首页导购图片
     */
    @GET("advertispop/getHomeShoppingGuideList")
    Observable<BaseResponse<List<HomeImageBean>>> getHomeImageList();

    /**
     * 热点搜索
     */
    @GET("search/hot")
    Observable<BaseResponse<List<String>>> getHotSearch();

    /**
     * 个人中心图片
     */
    @GET("advertispop/getPersonalCenter")
    Observable<BaseResponse<List<CenterImageBean>>> getCenterImageList();

    /**
     * 全部商品
     */
    @GET("advertispop/getGoodproduct")
    Observable<BaseResponse<List<ProductTypeBean>>> getProductType();

    /**
     * PDD 商品
     */
    @GET("advertispop/goodproductselection")
    Observable<BaseResponse<List<GoodProductBean>>> getGoodProduct();

    /**
     * TB 商品
     */
    @GET("advertispop/goodproductselection")
    Observable<BaseResponse<List<TbBean>>> getGoodProductTb();

    /**
     * 秒杀 PDD
     */
    @GET("advertispop/freezingpointsecondkill")
    Observable<BaseResponse<List<GoodProductBean>>> getKillProduct();

    /**
     * 秒杀 淘宝
     */
    @GET("advertispop/freezingpointsecondkill")
    Observable<BaseResponse<List<TbBean>>> getKillProductTb();

    /**
     * 实时热点
     */
    @GET("trafficArticle/page")
    Observable<BaseResponse<HotNewsListBean>> getHotNews(@Query("current") String current,
                                                         @Query("size") String size);

    /**
     * 主页的轮播图
     */
    @GET("advertispop/bannercarouse")
    Observable<BaseResponse<List<AdBean>>> getMainAdsCarouse();

    /**
     * 主页活动
     */
    @GET("pdd/main/hd")
    Observable<BaseResponse<List<ActionBean>>> getMainAction();

    /**
     * 品牌活动
     */
    @GET("advertispop/brandactivities")
    Observable<BaseResponse<List<GrandBean>>> getGrand();

    /**
     * 商品标签
     */
    @GET("pdd/goods/commonopt")
    Observable<BaseResponse<List<GoodsTagBean>>> getGoodsCommonopt();

    /*
     * 今日活跃用户
     */
    @GET("appnotification/getFoundTodayUserInfo")
    Observable<BaseResponse<TodayUserInfo>> getTodayUserInfo();

    /**
     * 更新支付密码
     */
    @POST("user/updatePayPassWord")
    Observable<BaseResponse<String>> getUpdatePayPwd(@Body UpdatePayPwd updatePayPwd);

    /**
     * 确认是否设置了支付密码
     */
    @GET("user/getIsPayPassWord")
    Observable<BaseResponse<PayBean>> getSetPay();

    /**
     * 获取设置支付密码的验证码
     */
    @GET("user/sendSetPwdSms")
    Observable<BaseResponse<String>> getSetPaySms();

    /**
     * 微信绑定 获取验证码
     */
    @GET("wxAuth/wxBindsendSmsCode")
    Observable<BaseResponse<String>> getSetPaySmsWx();
    /**
     * 更新支付密码
     */
    @POST("user/updateUserPayPassword")
    Observable<BaseResponse<String>> getSetPayPwd(@Body UpdatePayPwdUserDto updatePayPwd);

    /**
     * 获取用户会员收益总和
     */
    @GET("apporder/getUserIncomeData")
    Observable<BaseResponse<UserEarnings>> getUserEarnings();

    /**
     * 获取我的收益
     */
    @GET("apporder/getUserIncomeData")
    Observable<BaseResponse<IncomeBean>> getUserIncome();

    /**
     * 获取金币任务列表
     */
    @GET("mallapp/goldrush/getgoldRushList")
    Observable<BaseResponse<List<GoldRushVo>>> getRushList();

    /**
     * 我的喜欢 取消收藏
     */
    @GET("usergoodscollection/update")
    Observable<BaseResponse<String>> disConnection(@Query("id") String id);

    /**
     * 我的喜欢 获取喜欢列表
     */
    @GET("usergoodscollection/getUserGoodsCollection")
    Observable<BaseResponse<List<UserGoodsCollection>>> getUserGoodsCollection();

    /**
     * 获取我的社区点赞总数
     */
    @GET("communitysharinggoods/getCommunityUserId")
    Observable<BaseResponse<String>> getShekRed();

    /**
     * 收藏商品
     */
    @POST("usergoodscollection/save")
    Observable<BaseResponse<String>> collectionGood(@Body CollectionGoodsBean collectionGoodsBean);

    /**
     * 获取用户收藏列表接口
     */
    @GET("usergoodscollection/page")
    Observable<BaseResponse<CollectionBean>> collectionGood(@Query("current") String current,
                                                            @Query("size") String size);

    /**
     * 获取用户订单信息
     */
    @POST("apporder/getOrderPageByCondition")
    Observable<BaseResponse<OrderBean>> getUserOrder(@Body UserOrderBean userOrderBean);

    /**
     * 获取全部订单状态数量
     */
    @GET("apporder/getUserAllOrderStatusNum")
    Observable<BaseResponse<List<RedTitleBean>>> getRedTitle();

    /**
     * 获取订单状态数量
     */
    @GET("apporder/getUserOrderStatusNum")
    Observable<BaseResponse<OrderRedBean>> getOrderRed(@Query("platform") String platform);

    /**
     * PDD 商品详情
     */
    @GET("pdd/goods/detail")
    Observable<BaseResponse<ProductDetail>> getProductDetail(@Query("goodsId") String goodsId,
                                                             @Query("goodsSign") String goodsSign,
                                                             @Query("searchId") String searchId);

    /**
     * 获取淘宝商品详情
     */
    @GET("taobaoke/material/info")
    Observable<BaseResponse<ProductDetailTb>> getProductDetailTb(@Query("itemId") String itemId);

    /**
     * 微信支付 创建订单
     */
    @GET("pay/appUnifiedOrder")
    Observable<BaseResponse<WxPayBean>> getOrderInfoWx(@Query("mealId") String mealId,
                                                       @Query("entry") String entry,
                                                       @Query("source") String source,
                                                       @Query("orderType") String orderType);

    /**
     * 支付宝支付 创建订单
     */
    @GET("alipay/appSys2accOrder")
    Observable<BaseResponse<ZfbBean>> payZfbPre(@Query("entry") String entry,
                                                @Query("mealId") String mealId,
                                                @Query("orderSource") String orderSource,
                                                @Query("orderType") String orderType);


    /**
     * 获取社区动态
     */
    @GET("communitysharinggoods/getCommunitySharingGoodsPage")
    Observable<BaseResponse<DynamicListBean>> getDynamicAllList(@Query("current") String current,
                                                                @Query("size") String size);

    /**
     * 获取我的动态
     */
    @GET("communitysharinggoods/getUserCommunitySharingGoodsPage")
    Observable<BaseResponse<DynamicListBean>> getDynamicList(@Query("current") String current,
                                                             @Query("size") String size);

    /**
     *  点赞社区
     */
    @GET("communitysharinggoods/savePraiseQuantity")
    Observable<BaseResponse<String>> getPraise(@Query("id") String id);
    /**
     * 删除动态
     */
    @GET("communitysharinggoods/delUserCommunitySharingGoodsById")
    Observable<BaseResponse<String>> deleteDynamicList(@Query("id") String id);


    /**
     * 发布动态
     */
    @POST("communitysharinggoods/saveCommunitySharingGoods")
    Observable<BaseResponse<String>> pushDynamic(@Body DynamicBean dynamicBean);
}
