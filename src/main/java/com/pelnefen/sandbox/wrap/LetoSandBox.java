/*
 * Provides one static entry point over the sandbox engine for downloading, installing, launching
 * and querying game APKs. Downloads go to a registered third-party callback if there is one, and
 * otherwise to an optional downloader module found by reflection and cached in a static field.
 * Most query methods delegate to LSBEngine.get(), catch every Throwable, and fall back to a fixed
 * default when the engine is null or fails. Install and launch results are posted to the UI
 * thread. Launch lifecycle events go to the caller's listener first and then to every listener
 * registered in LetoEvents.
 */
package com.pelnefen.sandbox.wrap;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.bean.InstalledAppInfo;
import com.pelnefen.sandbox.engine.LSBEngine;
import com.pelnefen.sandbox.engine.listener.IInitializeListener;
import com.pelnefen.sandbox.sdk.LetoApk;
import com.pelnefen.sandbox.sdk.listener.IApkInstallListener;
import com.pelnefen.sandbox.sdk.listener.IApkLaunchListener;
import com.pelnefen.sandbox.wrap.handler.ActivitySdkRequestHandler;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.LetoCore;
import com.mgc.leto.game.base.LetoEvents;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.listener.ILetoApkInstallListener;
import com.mgc.leto.game.base.listener.ILetoApkLaunchListener;
import com.mgc.leto.game.base.listener.ILetoApkLifecycleListener;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.BaseAppUtil;
import com.mgc.leto.game.base.utils.GameUtil;
import com.mgc.leto.game.base.utils.MainHandler;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

@Keep
public class LetoSandBox {

    private static final String TAG = LetoSandBox.class.getSimpleName();

    /**
     * Holds the downloader class once supportDownload has found it. It stays null while the module
     * is absent, so each later call tries the lookup again, and it is never cleared once set.
     */
    private static Class _letoDownloadClass;

    /**
     * Fully qualified name that supportDownload passes to Class.forName; if it does not resolve,
     * download support is reported as missing.
     */
    private static final String LetoDownloadClass = "com.pelnefen.sandbox.download.LetoDownloader";


    @Keep
    public static void startApkApp(Context context, GameModel gameModel) {
        // Uses the decimal text of the current time in milliseconds as the privilege string, so
        // each call gets a fresh value.
        startApkApp(context, gameModel, String.valueOf(System.currentTimeMillis()));
    }


    @Keep
    public static void startApkApp(final Context context, final GameModel gameModel, final String privilege) {
        // A null model only logs an error and returns, so no download path is tried.
        if (gameModel == null) {
            LetoTrace.e(TAG, "start final: game info is null ");
            return;
        }
        LetoTrace.d(TAG, "startApkApp: " + gameModel.getPackagename());
        try {
            // A registered third-party download callback takes priority over the built-in
            // downloader, and the privilege argument is not passed to it.
            if (LetoEvents.getApkDownloadCallback() != null) {
                LetoTrace.d("call third downloader to download: " + gameModel.getPackageurl());
                LetoEvents.getApkDownloadCallback().downloadGame(gameModel);
            } else {
                // 判断当前是否已经导入downloader库
                if (supportDownload()) {
                    // 判断当前下载器是否已经初始化 若没有还是弹出相关提示
                    if (!LetoComponent.isSandboxDownloaderInited()) {
                        LetoTrace.e("please init downloader firstly ");
                        return;
                    }
                    // Looks up the three-argument startDownload by reflection. Passing the Class
                    // object as the invoke target works for a static method; any lookup or
                    // invocation failure lands in the catch below.
                    Method startMethod = _letoDownloadClass.getMethod("startDownload", Context.class, GameModel.class, String.class);
                    startMethod.invoke(_letoDownloadClass, context, gameModel, privilege);
                } else {
                    LetoTrace.w(TAG, "please import download module...");
                }
            }
        } catch (Throwable e) {
            // Failures are only printed, and the caller gets no result or callback.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same routing as startApkApp, but the built-in path calls the two-argument
     * startDownload overload with no privilege. Its trace line also uses the "startApkApp" label.
     */
    @Keep
    public static void openSandBoxCPLDetail(final Context context, final GameModel gameModel) {
        if (gameModel == null) {
            LetoTrace.e(TAG, "start final: game info is null ");
            return;
        }
        LetoTrace.d(TAG, "startApkApp: " + gameModel.getPackagename());
        try {
            if (LetoEvents.getApkDownloadCallback() != null) {
                LetoTrace.d("call third downloader to download: " + gameModel.getPackageurl());
                LetoEvents.getApkDownloadCallback().downloadGame(gameModel);
            } else {
                // 判断当前是否已经导入downloader库
                if (supportDownload()) {
                    // 判断当前下载器是否已经初始化 若没有还是弹出相关提示
                    if (!LetoComponent.isSandboxDownloaderInited()) {
                        LetoTrace.e("please init downloader firstly ");
                        return;
                    }
                    // Resolves the two-argument overload; if the downloader class lacks it,
                    // NoSuchMethodException is caught and printed.
                    Method startMethod = _letoDownloadClass.getMethod("startDownload", Context.class, GameModel.class);
                    startMethod.invoke(_letoDownloadClass, context, gameModel);
                } else {
                    LetoTrace.w(TAG, "please import download module...");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the downloader class on first success and returns whether it is available. A failed
     * lookup leaves the field null, so the next call retries.
     */
    public static boolean supportDownload() {
        if(_letoDownloadClass == null) {
            try {
                _letoDownloadClass = Class.forName(LetoDownloadClass);
            } catch (Throwable throwable) {
                // download module is not present
            }
        }
        return _letoDownloadClass != null;
    }

    @Keep
    public static void init(Context context) {
        // Default listener that shares the channel id under "MGC_APPID" once the sandbox is ready.
        // The wrapping listener in the two-argument init has already shared the same key and value
        // before calling it.
        init(context, new IInitializeListener() {
            @Override
            public void onLetoSandboxReady() {
                LetoTrace.d(TAG, "onLetoSandboxReady");
                shareFile("MGC_APPID", BaseAppUtil.getChannelID(context));
            }

            @Override
            public void onAppProcessReady(String s) {

            }

            @Override
            public void onAppProcessStarted() {

            }
        });
    }

    @Keep
    public static void init(Context context, IInitializeListener initializeListener) {
        try {
            // On Android versions below 7.0 it returns at once, so neither the engine nor the
            // listener is ever called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                LetoTrace.e("init fail: android os need 7.0 or over");
                return;
            }
            // When no channel id is configured, the manifest meta-data value "HS_APPID" is used as
            // the initial app id, if that value is present.
            if (TextUtils.isEmpty(BaseAppUtil.getChannelID(context))) {
                String metaAppId = BaseAppUtil.getMetaStringValue(context, "HS_APPID");
                if (!TextUtils.isEmpty(metaAppId)) {
                    LetoCore.setInitialAppId(metaAppId);
                }
            }

            // A null context stops here, after the channel lookups above but before the engine is
            // touched.
            if (context == null) {
                LetoTrace.e("init fail: context is null");
                return;
            }
            // Wraps the caller's listener. On sandbox ready it first shares the channel id and
            // then forwards the event; the other two events are only forwarded. A null caller
            // listener is allowed.
            LSBEngine.get().init(context, new IInitializeListener() {
                @Override
                public void onLetoSandboxReady() {
                    shareFile("MGC_APPID", BaseAppUtil.getChannelID(context));
                    if (initializeListener != null) {
                        initializeListener.onLetoSandboxReady();
                    }
                }

                @Override
                public void onAppProcessReady(String s) {
                    if (initializeListener != null) {
                        initializeListener.onAppProcessReady(s);
                    }
                }

                @Override
                public void onAppProcessStarted() {
                    if (initializeListener != null) {
                        initializeListener.onAppProcessStarted();
                    }
                }
            });
        } catch (Throwable throwable) {
            // Any failure during init is printed and swallowed, and the listener receives no error
            // callback.
            throwable.printStackTrace();
        }
    }

    @Keep
    public static void initAppManager(Context context) {
        LetoAppManager.init(context);
    }

    @Keep
    public static boolean isAppProcess() {
        try {
            if (LSBEngine.get() != null) {
                return LSBEngine.get().isAppProcess();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    @Keep
    public static boolean isAppRunning(String packageName) {
        try {
            if (LSBEngine.get() != null) {
                // Returns false for an unavailable engine, so callers cannot tell "not running"
                // apart from "engine missing".
                return LSBEngine.get().isAppRunning(packageName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    @Keep
    public static void uninstallApp(String packageName) {
        try {
            // Empty or null package names are rejected with a warning before the engine is
            // reached.
            if (TextUtils.isEmpty(packageName)) {
                LetoTrace.w("packagename is null");
                return;
            }
            if (LSBEngine.get() != null) {
                LSBEngine.get().uninstallApp(packageName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Keep
    public static boolean is64Bit() {
        try {
            // Calls the engine's static check, which needs no instance; any throw yields false.
            return LSBEngine.is64Bit();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    @Keep
    public static boolean isMainProcess() {
        try {
            if (LSBEngine.get() != null) {
                return LSBEngine.get().isMainProcess();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Unlike the other queries, the fallback here is true, so callers treat the process as the
        // main one when the engine cannot answer.
        return true;
    }

    @Keep
    public static void shareFile(String key, String value) {
        try {
            if (LSBEngine.get() != null) {
                // Does nothing when the engine is null, and the caller is not told.
                LSBEngine.get().shareFile(key, value);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Keep
    public static List<InstalledAppInfo> getInstalledApps() {
        try {
            if (LSBEngine.get() != null) {
                // Passes 0 as the flags argument. The fallback is null rather than an empty list,
                // so callers must null-check.
                return LSBEngine.get().getInstalledApps(0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    @Keep
    public static void addLSBSdkRequestHandler(Activity activity) {
        // The parameter is already typed Activity, so this check only rejects a null argument.
        if (!(activity instanceof Activity)) {
            LetoTrace.e(TAG, " context need activity");
            return;
        }
        try {
            ActivitySdkRequestHandler.init(activity);
            // The handler is registered with the engine before the null check below, so the engine
            // can receive a null handler. Only a non-null handler is started.
            LSBEngine.get().setSdkRequestHandler(ActivitySdkRequestHandler.getInstance());
            if (ActivitySdkRequestHandler.getInstance() != null) {
                ActivitySdkRequestHandler.getInstance().start();
            } else {
                LetoTrace.e(TAG, "LSBSdkRequestHandler init fail, please init in main thread.");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Keep
    public static boolean isAppLaunching(String packageName) {
        try {
            if (LSBEngine.get() != null) {
                // Returns false when the engine is unavailable or throws.
                return LSBEngine.get().isAppLaunching(packageName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }


    /**
     * get the version name of an android game apk file
     * @param context
     * @param apkFilePath
     * @return
     */

    @Keep
    public static String getApkVersionName(Context context, String apkFilePath) {
        LetoTrace.d(TAG, "getApkVersionName: " + apkFilePath);
        // An empty or null path returns an empty string without calling LetoApk.
        if (TextUtils.isEmpty(apkFilePath)) {
            LetoTrace.e(TAG, "apk path is null");
            return "";
        }
        return LetoApk.getApkVersionName(context, apkFilePath);
    }

    /**
     * get android game install size
     * @param packageName
     * @return
     */
    @Keep
    public static long getAppInstallSize(String packageName) {
        try {
            if (LSBEngine.get() != null) {
                // Returns 0 bytes as the fallback, the same value as a genuinely empty install.
                return LSBEngine.get().getAppInstallSize(packageName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    /**
     * get android game data size
     * @param packageName
     * @return
     */
    @Keep
    public static long getAppDataSize(String packageName) {
        try {
            if (LSBEngine.get() != null) {
                // Like getAppInstallSize, 0 stands for both an unavailable engine and no data.
                return LSBEngine.get().getAppDataSize(packageName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }

    /**
     * get android game data size as text
     * @param packageName
     * @return
     */

    @Keep
    public static String getAppDataSizeString(String packageName) {
        try {
            if (LSBEngine.get() != null) {
                // The fallback is an empty string, not a formatted zero.
                return LSBEngine.get().getAppDataSizeString(packageName);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    /**
     * Install the apk file at the given path into the sandbox
     * @param context
     * @param filePath
     * @param listener
     */
    @Keep
    public static void installApkPackage(Context context, String filePath, ILetoApkInstallListener listener) {
        LetoTrace.d(TAG, " install " + filePath);
        // Checks run in this order: empty path, missing path, then not a regular file, such as a
        // directory. Each failure is reported synchronously on the caller's thread and skips the
        // install.
        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.onAppInstallFailed("apk path is null");
            }
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            if (listener != null) {
                listener.onAppInstallFailed("apk path is not exist: " + filePath);
            }
            return;
        }
        if (!file.isFile()) {
            if (listener != null) {
                listener.onAppInstallFailed("apk path is not file: " + filePath);
            }
            return;
        }
        // Results from LetoApk are reposted to the UI thread. The package name is logged but not
        // passed to the caller's listener.
        LetoApk.installPackage(context, filePath, new IApkInstallListener() {
            @Override
            public void onAppInstallFailed(String packageName, String error) {
                LetoTrace.d(TAG, packageName + " install fail: " + error);
                MainHandler.runOnUIThread(() -> notifyInstallFailed(listener, error));
            }

            @Override
            public void onAppInstalled(String packageName) {
                LetoTrace.d(TAG, packageName + " install success ... ");
                MainHandler.runOnUIThread(() -> notifyInstalled(listener));
            }

            // Static helpers read only their arguments, so a null listener makes the result a
            // silent no-op.
            private static void notifyInstalled(ILetoApkInstallListener listener) {
                if (listener != null) {
                    listener.onAppInstalled();
                }
            }

            private static void notifyInstallFailed(ILetoApkInstallListener listener, String error) {
                if (listener != null) {
                    listener.onAppInstallFailed(error);
                }
            }
        });
    }

    /**
     * check the install
     * @param context
     * @param packagename
     * @return
     */
    @Keep
    public static boolean installedApkGame(Context context, String packagename) {
        // Delegates directly to LetoApk and logs the answer; a null or empty package name is not
        // checked here.
        boolean result = LetoApk.isAppInstalled(context, packagename);
        LetoTrace.d(TAG, "installedApkGame: " + packagename + " isInstall=" + result);
        return result;
    }

    @Keep
    public static void launchApkApp(Context context, String packageName, ILetoApkLaunchListener listener) {
        // An empty package name fails synchronously, with a reason string, before any model lookup
        // or posting.
        if (TextUtils.isEmpty(packageName)) {
            LetoTrace.e(TAG, "packageName is null");
            if (listener != null) {
                listener.onAppLaunchFailed("packageName is null");
            }
            return;
        }
        // The game model is resolved on the caller's thread before the launch is posted. When it
        // is null, every lifecycle event reports an empty game id.
        final GameModel model = GameUtil.getApkGameModel(context, packageName);
        // The launch itself starts on the UI thread, and each engine callback is posted to the UI
        // thread again before listeners are notified.
        MainHandler.runOnUIThread(() -> LetoApk.launchApp(context, packageName, new IApkLaunchListener() {
            @Override
            public void onAppEnterBackground() {
                LetoTrace.d(TAG, "onAppEnterBackground: " + packageName);
                MainHandler.runOnUIThread(() -> notifyEnterBackground(listener, model, packageName));
            }

            @Override
            public void onAppEnterForeground() {
                LetoTrace.d(TAG, "onAppEnterForeground: " + packageName);
                MainHandler.runOnUIThread(() -> notifyEnterForeground(listener, model, packageName));
            }

            @Override
            public void onAppLaunchFailed() {
                LetoTrace.d(TAG, "onAppLaunchFailed: " + packageName);
                MainHandler.runOnUIThread(() -> notifyLaunchFailed(listener, model, packageName));
            }

            @Override
            public void onAppLaunched() {
                LetoTrace.d(TAG, "onAppLaunched: " + packageName);
                MainHandler.runOnUIThread(() -> notifyLaunched(listener, model, packageName));
            }

            @Override
            public void onAppTerminated() {
                LetoTrace.d(TAG, "onAppTerminated: " + packageName);
                MainHandler.runOnUIThread(() -> notifyTerminated(listener, model, packageName));
            }

            // Notifies the caller's listener first, then each registered lifecycle listener with
            // the game id as text; for example, a model id of 42 is sent as "42". A null global
            // list skips that broadcast.
            private static void notifyTerminated(ILetoApkLaunchListener listener, GameModel model, String packageName) {
                if (listener != null) {
                    listener.onAppTerminated();
                }
                String gameId = "";
                if (model != null) {
                    gameId = model.getId() + "";
                }
                if (LetoEvents.getLetoApkLifecycleListener() != null) {
                    for (ILetoApkLifecycleListener lis : LetoEvents.getLetoApkLifecycleListener()) {
                        lis.onAppTerminated(gameId, packageName);
                    }
                }
            }

            // Uses the same order as notifyTerminated: the caller first, then every global
            // lifecycle listener with the game id and package name.
            private static void notifyLaunched(ILetoApkLaunchListener listener, GameModel model, String packageName) {
                if (listener != null) {
                    listener.onAppLaunched();
                }
                String gameId = "";
                if (model != null) {
                    gameId = model.getId() + "";
                }
                if (LetoEvents.getLetoApkLifecycleListener() != null) {
                    for (ILetoApkLifecycleListener lis : LetoEvents.getLetoApkLifecycleListener()) {
                        lis.onAppLaunched(gameId, packageName);
                    }
                }
            }

            // The caller's listener gets an empty failure reason, because the engine callback
            // carries none. The game id is built after the caller is notified, but before the
            // global broadcast.
            private static void notifyLaunchFailed(ILetoApkLaunchListener listener, GameModel model, String packageName) {
                String gameId = "";
                if (listener != null) {
                    listener.onAppLaunchFailed("");
                }
                if (model != null) {
                    gameId = model.getId() + "";
                }
                if (LetoEvents.getLetoApkLifecycleListener() != null) {
                    for (ILetoApkLifecycleListener lis : LetoEvents.getLetoApkLifecycleListener()) {
                        lis.onAppLaunchFailed(gameId, packageName);
                    }
                }
            }

            // Foreground events use the same two-stage delivery, and an empty id stands in when no
            // model was found.
            private static void notifyEnterForeground(ILetoApkLaunchListener listener, GameModel model, String packageName) {
                if (listener != null) {
                    listener.onAppEnterForeground();
                }
                String gameId = "";
                if (model != null) {
                    gameId = model.getId() + "";
                }
                if (LetoEvents.getLetoApkLifecycleListener() != null) {
                    for (ILetoApkLifecycleListener lis : LetoEvents.getLetoApkLifecycleListener()) {
                        lis.onAppEnterForeground(gameId, packageName);
                    }
                }
            }

            // Background events follow the same path; because each global listener is called in a
            // loop, one that throws stops delivery to the rest.
            private static void notifyEnterBackground(ILetoApkLaunchListener listener, GameModel model, String packageName) {
                if (listener != null) {
                    listener.onAppEnterBackground();
                }
                String gameId = "";
                if (model != null) {
                    gameId = model.getId() + "";
                }
                if (LetoEvents.getLetoApkLifecycleListener() != null) {
                    for (ILetoApkLifecycleListener lis : LetoEvents.getLetoApkLifecycleListener()) {
                        lis.onAppEnterBackground(gameId, packageName);
                    }
                }
            }
        }));
    }
}
