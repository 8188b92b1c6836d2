package com.dalmelor.mall.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class TimeUtil {

    /**
     * 签到日期, 如 20240105, 可按整数比较先后
     */
    public static String sign_str(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(millis));
    }
}
