package com.dalmelor.mall.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信验证码自动填写: 注册到 content://sms 后, 收件箱有新短信时取出其中4-6位数字填入输入框
 * (需READ_SMS权限)
 */
public class AutoGetCode extends ContentObserver {

    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private final Context mContext;
    private final Handler mHandler;
    private final EditText mEditText;

    public AutoGetCode(Context context, Handler handler, EditText editText) {
        super(handler);
        mContext = context;
        mHandler = handler;
        mEditText = editText;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Uri inbox = Uri.parse("content://sms/inbox");
        try (Cursor cursor = mContext.getContentResolver().query(inbox, new String[]{"body"}, null, null, "date desc")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
            if (body == null) {
                return;
            }
            Matcher matcher = CODE.matcher(body);
            if (matcher.find()) {
                final String code = matcher.group(1);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mEditText.setText(code);
                        mEditText.setSelection(code.length());
                    }
                });
            }
        } catch (SecurityException e) {
            //未授予读短信权限
            e.printStackTrace();
        }
    }
}
