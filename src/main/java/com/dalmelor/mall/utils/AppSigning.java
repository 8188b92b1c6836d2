package com.dalmelor.mall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;

/**
 * 应用签名摘要
 */
public class AppSigning {

    /**
     * 本应用每个签名证书的摘要, 小写十六进制无分隔
     *
     * @param type 摘要算法, 如 "SHA1"、"MD5"、"SHA256"
     * @return 读取失败返回null
     */
    public static ArrayList<String> getSignInfo(Context context, String type) {
        Signature[] signatures = getSignatures(context);
        if (signatures == null) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        try {
            for (Signature signature : signatures) {
                MessageDigest digest = MessageDigest.getInstance(type);
                byte[] bytes = digest.digest(signature.toByteArray());
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    sb.append(String.format("%02x", b & 0xff));
                }
                list.add(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * 第一个签名的SHA1, 没有时返回空串
     */
    public static String getSha1(Context context) {
        ArrayList<String> list = getSignInfo(context, "SHA1");
        if (list == null || list.isEmpty()) {
            return "";
        }
        return list.get(0);
    }

    @SuppressWarnings("deprecation")
    private static Signature[] getSignatures(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                if (info.signingInfo == null) {
                    return null;
                }
                return info.signingInfo.getApkContentsSigners();
            }
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
