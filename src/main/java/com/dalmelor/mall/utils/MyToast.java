package com.dalmelor.mall.utils;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    /**
     * 短时文字提示
     */
    public static void showTextToas(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
