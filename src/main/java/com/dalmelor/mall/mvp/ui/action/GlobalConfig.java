/*
 * Holds one process-wide Context in a static field; getAppContext returns null until setAppContext
 * runs.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.content.Context;

public class GlobalConfig {

    private static Context sContext;

    public static void setAppContext(Context context) {
        sContext = context;
    }

    public static Context getAppContext(){
        return sContext;
    }

}
