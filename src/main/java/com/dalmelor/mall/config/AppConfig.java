package com.dalmelor.mall.config;

/**
 * 服务器地址. 默认指向本机回环地址上的后台; 用系统属性 mall.server / mall.web 可改,
 * 测试也可以直接给这两个字段赋值.
 */
public class AppConfig {
    //接口地址, 以 "/" 结尾, 接口路径直接拼在后面
    public static String SERVER_FORMAL_ADDRESS = System.getProperty("mall.server", "http://127.0.0.1:18080/");
    //H5 页面地址, 不以 "/" 结尾, 页面路由以 "/#/..." 拼在后面
    public static String SERVER_ADDRESS_FORMAL_WEBVIEW = System.getProperty("mall.web", SERVER_FORMAL_ADDRESS + "h5");
}
