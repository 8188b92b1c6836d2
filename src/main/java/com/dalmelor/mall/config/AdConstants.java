package com.dalmelor.mall.config;

/**
 * 启动页从后台取到的广告与模式配置, 运行期间保存在内存中.
 */
public class AdConstants {
    //插屏广告配置(AdverBean 的 json)
    public static String ad_cha = "";
    //备用广告开关 "1" 开 "0" 关
    public static String ad_bei_open = "0";
    //用户模式 "1" "2" "3"
    public static String user_mode = "";
    //应用模式
    public static String app_mode = "";
    public static String app_mode_video = "";
    public static String app_mode_news = "";
    public static String app_mode_games = "";
}
