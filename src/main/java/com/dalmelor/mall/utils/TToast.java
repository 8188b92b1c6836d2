package com.dalmelor.mall.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 复用同一个Toast, 新提示替换旧提示
 */
public class TToast {

    private static Toast sToast;

    public static void show(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
