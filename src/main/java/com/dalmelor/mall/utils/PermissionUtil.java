package com.dalmelor.mall.utils;

import androidx.core.app.ActivityCompat;

import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtil {

    /**
     * 权限申请结果回调
     */
    public interface OnRequestPermissionsResultCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        /**
         * @param perms        已授予的权限
         * @param isAllGranted 申请的权限是否全部授予
         */
        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        /**
         * @param perms       被拒绝的权限
         * @param isAllDenied 申请的权限是否全部被拒绝
         */
        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }
}
