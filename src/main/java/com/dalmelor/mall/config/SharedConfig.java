/*
 * Wraps a Context to open the private SharedPreferences file named config. Each GetConfig call
 * asks the Context again.
 */
package com.dalmelor.mall.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储(是否首次启动等).
 */
public class SharedConfig {
    private final Context mContext;

    public SharedConfig(Context context) {
        mContext = context;
    }

    public SharedPreferences GetConfig() {
        return mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }
}
