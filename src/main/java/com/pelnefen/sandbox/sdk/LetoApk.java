/*
 * Wraps LSBEngine calls that query, install and launch apps, turning engine results and exceptions
 * into listener callbacks or fallback return values. Every method catches Throwable, prints its
 * stack trace and reports failure instead of throwing. None of them uses its Context parameter.
 */
package com.pelnefen.sandbox.sdk;

import android.content.Context;

import com.pelnefen.sandbox.bean.InstallResult;
import com.pelnefen.sandbox.bean.InstalledAppInfo;
import com.pelnefen.sandbox.engine.LSBEngine;
import com.pelnefen.sandbox.engine.listener.AppLifecycleListener;
import com.pelnefen.sandbox.sdk.listener.IApkInstallListener;
import com.pelnefen.sandbox.sdk.listener.IApkLaunchListener;

public class LetoApk {
    /**
     * Returns the version name from the engine's installed-app record, or an empty string when
     * there is no record or the lookup throws.
     */
    public static String getApkVersionName(Context ctx, String packageName) {
        try {
            InstalledAppInfo installedAppInfo = LSBEngine.get().getInstalledAppInfo(packageName, 0);
            if (installedAppInfo != null) {
                return installedAppInfo.versionName;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void installPackage(Context ctx, String uriString, IApkInstallListener installListener) {
        try {
            InstallResult result = LSBEngine.get().installApp(uriString, 0x00000004);
            // Success passes only the package name to the listener; failure passes the package
            // name and the error text from the result.
            if (result.isSuccess) {
                if (installListener != null) installListener.onAppInstalled(result.packageName);
            } else {
                if (installListener != null)
                    installListener.onAppInstallFailed(result.packageName, result.error);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            // An exception gives no package name, so the failure callback gets an empty string and
            // the exception's localized message, which can be null.
            if (installListener != null) installListener.onAppInstallFailed("", e.getLocalizedMessage());
        }
    }

    public static boolean isAppInstalled(Context ctx, String packageName) {
        try {
            // Any exception makes this report false, so a failed query looks the same as an app
            // that is not installed.
            return LSBEngine.get().isAppInstalled(packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void launchApp(Context ctx, String packageName, IApkLaunchListener launchListener) {
        try {
            // The adapter forwards each lifecycle event to the matching no-argument listener
            // method, dropping the package name and user id; every forward checks for a null
            // listener.
            LSBEngine.get().launchApp(packageName, 0, new AppLifecycleListener() {
                @Override
                public void onAppLaunched(String packageName, int userId) {
                    if (launchListener != null) launchListener.onAppLaunched();
                }

                @Override
                public void onAppLaunchFailed(String packageName, int userId) {
                    if (launchListener != null) launchListener.onAppLaunchFailed();
                }

                @Override
                public void onAppEnterForeground(String packageName, int userId) {
                    if (launchListener != null) launchListener.onAppEnterForeground();
                }

                @Override
                public void onAppEnterBackground(String packageName, int userId) {

                    if (launchListener != null) launchListener.onAppEnterBackground();
                }

                @Override
                public void onAppTerminated(String packageName, int userId) {
                    if (launchListener != null) launchListener.onAppTerminated();
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            // If launchApp itself throws, onAppLaunchFailed is called here directly, without the
            // engine ever invoking the adapter.
            if (launchListener != null) launchListener.onAppLaunchFailed();
        }
    }

}
