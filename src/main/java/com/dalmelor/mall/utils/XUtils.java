/*
 * Static helpers over the SPUtils shared-preference store from utilcode, plus string-based decimal
 * arithmetic and small conversions. Almost every getter reads one fixed key through getSPString,
 * so an unset key comes back as "" rather than null. Writers and readers must agree on the key
 * text. Some getters share a key (getErrorMessageMethoh and getErrorMethoh; getSignRemindTtpe and
 * getRemindSignType), while getShowAd and getShowAdC read different keys. The arithmetic helpers
 * parse their inputs as BigDecimal or double, so a non-numeric string throws
 * NumberFormatException.
 */
package com.dalmelor.mall.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;

public class XUtils {
    //SharedPreferences操作类封装
    public static void setSP(String name, String key) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(name, key);
    }

    public static void setSP(String name, int key) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(name, key);
    }

    /**
     * The boxed value is unboxed first, so passing null throws NullPointerException before
     * anything is stored.
     */
    public static void setSP(String name, Boolean key) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(name, key.booleanValue());
    }

    public static void setSP(String name, boolean key) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(name, key);
    }

    /**
     * Falls back to "" for a missing key, so callers can call equals or split on the result
     * without a null check.
     */
    public static String getSPString(String key) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString(key, "");
    }

    public static int getSPInt(String key) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getInt(key);
    }

    public static int getSPInt(String key, int value) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getInt(key, value);
    }

    public static boolean getSPBoolean(String key) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getBoolean(key);
    }

    public static boolean getSPBoolean(String key, boolean def) {
        return com.blankj.utilcode.util.SPUtils.getInstance().getBoolean(key, def);
    }

    /**
     * Compares the stored "app_version" with the running app's version name. The result is true
     * only when a matching value has been saved.
     */
    public static boolean isLatestVersion() {
        return getSPString("app_version").equals(com.blankj.utilcode.util.AppUtils.getAppVersionName());
    }

    public static String getSign() {
        return getSPString("sign");
    }

    //是否更新了登录
    public static String getUpdateLogin() {
        return getSPString("updateLogin");
    }

    //是否打开在线签到
    public static String getSignInNew() {
        return getSPString("startSign");
    }

    //是否打开在线提现
    public static String getTiXianNew() {
        return getSPString("startTiXian");
    }

    //是否打开在锦鲤中奖
    public static String getZhongJiangNew() {
        return getSPString("startZhongJiang");
    }

    //是否打开运营活动
    public static String getYuYing() {
        return getSPString("startYuYing");
    }

    //是否打开备用
    public static String getBeiYongNew() {
        return getSPString("startBeiYong");
    }

    public static String getShowAd() {
        return getSPString("show_ad");
    }

    //红包插屏广告开关
    public static String getShowChaPinAd() {
        return getSPString("show_chapin_ad");
    }

    //--------系统数据----------
    public static String getStep() {
        return getSPString("step");
    }

    public static String getAllStep() {
        return getSPString("allstep");
    }

    public static String getCanary() {
        return getSPString("canary");
    }

    public static String getSignTime() {
        return getSPString("sign_time");
    }

    public static String getStepTime() {
        return getSPString("step_time");
    }

    public static String getSignNum() {
        return getSPString("sign_num");
    }

    public static String getSignVideoPlamter() {
        return getSPString("openVideoPlamter");
    }

    public static String getTiVideoPlamter() {
        return getSPString("openVideoTiPlamter");
    }

    public static String getZhongVideoPlamter() {
        return getSPString("openVideoZhongPlamter");
    }

    //---------登录信息--------
    public static String getToken() {
        return getSPString("token");
    }

    /**
     * Also used by AdMeng as the user id sent with voice ad requests.
     */
    public static String getUserId() {
        return getSPString("user_id");
    }

    public static String getName() {
        return getSPString("user_name");
    }

    public static String getMobie() {
        return getSPString("mobile");
    }


    //---------备用--------
    public static String getTokenS() {
        return getSPString("tokens");
    }

    public static String getOpenVideo() {
        return getSPString("openVideo");
    }

    public static String getOpenVideoReward() {
        return getSPString("openVideoReward");
    }

    public static String getOpenVideoGold() {
        return getSPString("openVideoGold");
    }

    public static String getOpenVideoId() {
        return getSPString("openVideoId");
    }

    public static String getBeiId() {
        return getSPString("BeiId");
    }

    public static String getBeiServiceId() {
        return getSPString("BeiServiceId");
    }

    public static String getOpenVideoZhongjiang() {
        return getSPString("openVideoRewardId");
    }

    public static String getOpenVideoGoldUp() {
        return getSPString("openVideoMonGoldId");
    }

    public static String getOpenVideoMonId() {
        return getSPString("openVideoMonId");
    }

    public static String getOpenVideoGameId() {
        return getSPString("openVideoGameId");
    }

    public static String getOpenVideoIdReward() {
        return getSPString("openVideoIdREWARD");
    }

    public static String getOpenVideoIdGold() {
        return getSPString("openVideoGoldId");
    }

    public static String getOpenVideoInfoId() {
        return getSPString("openVideoInfoId");
    }

    public static String getOpenVideoGameMonId() {
        return getSPString("openVideoGameMonId");
    }

    public static String getOpenVideoInfoMonId() {
        return getSPString("openVideoInfoMonId");
    }

    public static String getOpenVideoBei() {
        return getSPString("openBei");
    }

    public static String getOpenVideoBeiType() {
        return getSPString("BeiType");
    }

    public static String getOpenBanner() {
        return getSPString("openBanner");
    }

    public static String getOpenBannerId() {
        return getSPString("happyBannerId");
    }

    public static String getOpenBannerServiceId() {
        return getSPString("happyBannerServiceId");
    }

    //------------红包插屏广告----------
    public static String getOpenChaPin() {
        return getSPString("openChaPin");
    }

    public static String getOpenChaPinId() {
        return getSPString("happyChaPinId");
    }

    public static String getOpenChaPinServiceId() {
        return getSPString("happyChaPinServiceId");
    }

    //------------错误信息----------
    public static String getErrorMessage() {
        return getSPString("errorMessage");
    }

    /**
     * Reads the same "errorMethoh" key as getErrorMethoh.
     */
    public static String getErrorMessageMethoh() {
        return getSPString("errorMethoh");
    }

    /**
     * Reads "showAd", which is a different key from the "show_ad" read by getShowAd.
     */
    public static String getShowAdC() {
        return getSPString("showAd");
    }

    //------------开关控制----------
    public static String getOpenTao() {
        return getSPString("openTao");
    }
    //提醒是否开启状态
    public static String getSignRemindTtpe() {
        // Reads the same "signRemindType" key as getRemindSignType.
        return getSPString("signRemindType");
    }

    //登录状态
    public static String getLogin() {
        return getSPString("sp_login");
    }



    //------------字符串相关操作----------
    public static String[] getSplitValue(String value, String regex) {
        // The split is by regular expression, so separators such as "." or "|" must be escaped.
        // Trailing empty pieces are dropped: "a,b,," split on "," gives ["a","b"]. A null value
        // throws NullPointerException.
        return value.split(regex);
    }

    //比较字符串大小大于1小于-1等于0
    public static int compareTo(String value1, String value2) {
        BigDecimal first = new BigDecimal(value1);
        BigDecimal second = new BigDecimal(value2);
        return first.compareTo(second);
    }

    //计算字符串+大数计算
    public static String add(String value1, String value2) {
        BigDecimal first = new BigDecimal(value1);
        BigDecimal second = new BigDecimal(value2);
        return (first.add(second)).toPlainString();
    }

    //计算字符串-大数计算
    public static String subtract(String value1, String value2) {
        BigDecimal first = new BigDecimal(value1);
        BigDecimal second = new BigDecimal(value2);
        return (first.subtract(second)).toPlainString();
    }

    //计算字符串*大数计算
    public static String multiply(String value1, String value2) {
        BigDecimal first = new BigDecimal(value1);
        BigDecimal second = new BigDecimal(value2);
        return (first.multiply(second)).toPlainString();
    }

    /**
     * Both inputs are divided by 100 as doubles before subtracting, so they are treated as
     * hundredths. For example, "1050" and "300" give 10.5 minus 3.0 = 7.5, which is returned as
     * "7.5".
     */
    public static String subtractNum(String value1, String value2) {
        double a = Double.parseDouble(value1) / 100;
        double b = Double.parseDouble(value2) / 100;
        return multiplyTwo(BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toPlainString());
    }

    /**
     * Same as subtractNum but without dividing by 100. For example, "5.678" minus "1" gives 4.678,
     * which is cut to "4.67".
     */
    public static String subtractNum1(String value1, String value2) {
        double a = Double.parseDouble(value1);
        double b = Double.parseDouble(value2);
        return multiplyTwo(BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toPlainString());
    }

    //保留两位小数，多余位直接舍去
    public static String multiplyTwo(String value) {
        BigDecimal first = new BigDecimal(value);
        return first.setScale(2, BigDecimal.ROUND_DOWN).doubleValue() + "";
    }

    //是否只有字母或者数字
    public static boolean isLetterNum(String str) {
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("[0-9a-zA-Z]+");
        return p.matcher(str).matches();
    }

    /**
     * dp转成px
     */
    public static int dp2px(float dpVal) {
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /***    ----------------广告相关-----------------和提现相关的*/
    public static String getSplashId() {
        return getSPString("show_splash");
    }

    public static String getWithdrawal() {
        return getSPString("show_ti");
    }

    public static String getSignId() {
        return getSPString("show_sign");
    }

    public static String getSignInId() {
        return getSPString("show_sign_in");
    }

    public static String getRewardId() {
        return getSPString("show_reward");
    }

    //---插屏广告ID
    public static String getChaId() {
        return getSPString("show_cha");
    }

    //---首页插屏广告ID
    public static String getChaNewsId() {
        return getSPString("show_news_cha");
    }

    //---信息流插屏广告ID
    public static String getChaMoreNewsId() {
        return getSPString("show_more_news_cha");
    }

    //---主页视频横幅广告位ID
    public static String getVideoTagId() {
        return getSPString("show_video_tag");
    }

    //---视频列表视频横幅广告位ID
    public static String getVideoMoreTagId() {
        return getSPString("show_video_more_tag");
    }

    /***    ----------------提醒相关-----------------*/
    //提醒是否开启状态
    public static String getRemindSignType() {
        // Same key as getSignRemindTtpe, so both return the same value.
        return getSPString("signRemindType");
    }

    //提醒是否开启状态
    public static String getRemindEatType() {
        return getSPString("eatRemindType");
    }


    /***    ----------------页面可控制相关-----------------*/
    //我的页面颜色的背景
    public static String getMyColorBg() {
        return getSPString("color_my");
    }

    //主页面颜色的背景
    public static String getMainColorBg() {
        return getSPString("color_main");
    }

    //跳转的地址
    public static String getJumpStr() {
        return getSPString("jumpStr");
    }

    /**
     * Same key as getErrorMessageMethoh.
     */
    public static String getErrorMethoh() {
        return getSPString("errorMethoh");
    }

}
