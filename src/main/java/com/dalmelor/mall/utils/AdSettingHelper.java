package com.dalmelor.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmelor.mall.base.App;

/**
 * 广告展示相关的开关设置, 存在单独的SharedPreferences文件里; 未设置的项取调用方给的默认值
 */
public class AdSettingHelper {

    private static final String SP_NAME = "ad_setting";

    private static volatile AdSettingHelper sInstance;

    private final SharedPreferences mSp;

    private AdSettingHelper() {
        mSp = App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AdSettingHelper getInstance() {
        if (sInstance == null) {
            synchronized (AdSettingHelper.class) {
                if (sInstance == null) {
                    sInstance = new AdSettingHelper();
                }
            }
        }
        return sInstance;
    }

    public boolean getBooleanFromSetting(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public int getIntFromSetting(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }
}
