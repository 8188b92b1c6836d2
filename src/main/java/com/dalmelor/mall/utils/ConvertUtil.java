package com.dalmelor.mall.utils;

/**
 * 字符串数值转换
 */
public class ConvertUtil {

    /**
     * 解析失败(空、非数字)时返回defValue
     */
    public static float convertToFloat(String value, float defValue) {
        if (value == null) {
            return defValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
