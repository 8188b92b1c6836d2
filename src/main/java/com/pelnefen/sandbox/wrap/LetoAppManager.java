/*
 * Keeps a process-wide, deduplicated list of apps installed in the sandbox engine and tells
 * registered listeners through the UI thread whenever it changes. Construction starts a background
 * poll that waits until the engine is launched and its app list is loaded, then registers an
 * install/uninstall observer, fills the list from the engine for user 0 and runs an optional
 * completion task. Observer callbacks and the initial fill share one list and one map, kept in
 * step by the synchronized add and remove methods.
 */
package com.pelnefen.sandbox.wrap;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.annotation.UiThread;

import com.pelnefen.sandbox.bean.InstalledAppInfo;
import com.pelnefen.sandbox.container.interfaces.IAppObserver;
import com.pelnefen.sandbox.engine.LSBEngine;
import com.pelnefen.sandbox.engine.listener.AppObserver;
import com.pelnefen.sandbox.wrap.listener.ILetoAppUpdateListener;
import com.pelnefen.sandbox.wrap.model.AppData;
import com.pelnefen.sandbox.wrap.TaskRunner;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.BaseAppUtil;
import com.mgc.leto.game.base.utils.MainHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@Keep
public class LetoAppManager {

    private static final String TAG = "LetoAppManager";
    /**
     * Set once by whichever init overload runs first; later init calls return the same instance
     * and ignore their context, activity or runnable.
     */
    public static LetoAppManager mInstance = null;

    /**
     * _appList keeps insertion order while _appMap keys the same AppData objects by package name
     * for duplicate checks and removal; the two are changed only together.
     */
    private List<AppData> _appList = new CopyOnWriteArrayList<>();
    private Map<String, AppData> _appMap = new HashMap<>();
    boolean isInited = false;

    private List<ILetoAppUpdateListener> mAppUpdateListeners = new CopyOnWriteArrayList<>();

    /**
     * Each install or uninstall event first updates the collections, then notifies listeners; the
     * userId argument is not used, and addAppData always looks the package up for user 0.
     */
    private IAppObserver _appObserver = new AppObserver() {
        @Override
        public void onAppInstallProgress(String pkgName, int percentage) throws RemoteException {
            LetoTrace.d(TAG,"onAppInstallProgress: "+pkgName+", progress="+percentage);
        }

        @Override
        public void onAppInstalled(String pkgName) throws RemoteException {
            LetoTrace.d(TAG,"onAppInstalled: "+pkgName);
            addAppData(pkgName);
            updateList();
        }

        @Override
        public void onAppInstalledAsUser(int userId, String pkgName) throws RemoteException {
            LetoTrace.d(TAG,"onAppInstalledAsUser: "+pkgName);
            addAppData(pkgName);
            updateList();
        }

        @Override
        public void onAppUninstalled(String pkgName) throws RemoteException {
            LetoTrace.d(TAG,"onAppUninstalled: "+pkgName);
            removeAppData(pkgName);
            updateList();
        }

        @Override
        public void onAppUninstalledAsUser(int userId, String pkgName) throws RemoteException {
            LetoTrace.d(TAG,"onAppUninstalledAsUser: "+pkgName);
            removeAppData(pkgName);
            updateList();
        }
    };

    @Deprecated
    public static LetoAppManager init(Context context) {
        return init(context, null);
    }

    @Deprecated
    public static LetoAppManager init(Context context, Runnable runnable) {
        if (mInstance == null) {
            synchronized (LetoAppManager.class) {
                if (mInstance == null) {
                    mInstance = new LetoAppManager(context, runnable);
                }
            }
        }
        return mInstance;
    }

    public static LetoAppManager init(Activity activity) {
        if (mInstance == null) {
            synchronized (LetoAppManager.class) {
                if (mInstance == null) {
                    mInstance = new LetoAppManager(activity);

                }
            }
        }
        return mInstance;
    }

    Context mContext;

    /**
     * Only the application context is kept, so the manager does not retain the passed context
     * itself.
     */
    public LetoAppManager(Context context, Runnable runnable) {
        this.mContext = context.getApplicationContext();
        waitSandbox(runnable);
    }

    public LetoAppManager(Activity activity) {
        this.mContext = activity.getApplicationContext();
        // The completion task holds the activity until it runs, then hands the request-handler
        // registration to the UI thread.
        waitSandbox(new Runnable() {
            private static void addRequestHandler(Activity activity){
                LetoTrace.d("addLSBSdkRequestHandler");
                LetoSandBox.addLSBSdkRequestHandler(activity);
            }

            @Override
            public void run() {
                MainHandler.runOnUIThread(() -> {
                    addRequestHandler(activity);
                });
            }
        });
    }



    private void sleep(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    private void waitSandbox(Runnable runnable) {
        // Polls with no time limit: each round asks the engine to wait for its server and then
        // sleeps 1000 ms, until both the launched and app-list-loaded checks pass.
        TaskRunner.submit(() -> {
            while (true) {
                if (LSBEngine.get().isEngineLaunched() && LSBEngine.get().isAppListLoaded()){
                    break;
                }
                LSBEngine.get().waitForServer();
                sleep(1000);
            }
            return null;
        })
                .done(o -> {
                    LetoTrace.d(TAG,"waitSandbox done");
                    initForSandbox(runnable);
                });
    }

    private void initForSandbox(Runnable runnable) {
        // The observer is registered before the installed apps are read, so an install during the
        // read is not missed; addAppData skips packages already in the map, so an app seen both
        // ways is added once.
        LSBEngine.get().registerObserver(_appObserver);

        List<InstalledAppInfo> installedApps = LSBEngine.get().getInstalledApps(0);
        for (InstalledAppInfo appInfo : installedApps) {
            addAppData(appInfo.packageName);
        }

        updateList();
        // isInited becomes true after the initial list is built and updateList is called, but
        // before the completion task runs.
        isInited = true;
        if(null != runnable) {
            runnable.run();
        }
        // A failure to share the channel id is printed and ignored, so it does not undo
        // initialization.
        try {
            LetoSandBox.shareFile("MGC_APPID", BaseAppUtil.getChannelID(mContext));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private synchronized void addAppData(String pkgName) {
        if (_appMap.containsKey(pkgName))
            return;

        if (mContext ==  null)
            return;

        AppData appData = new AppData();

        InstalledAppInfo appInfo = LSBEngine.get().getInstalledAppInfo(pkgName, 0);
        // Install info is fetched for user 0, but the ApplicationInfo comes from the first user in
        // getInstalledUsers().
        ApplicationInfo applicationInfo = appInfo.getApplicationInfo(appInfo.getInstalledUsers()[0]);
        // If loading the label or icon throws, the app is skipped and neither collection changes,
        // because the list and map are written only as the last steps.
        try {
            PackageManager pm = mContext.getApplicationContext().getPackageManager();
            CharSequence app_name = applicationInfo.loadLabel(pm);
            if (null != app_name)
                appData.setName(app_name.toString());
            appData.setIcon(applicationInfo.loadIcon(pm));
            appData.setPkgName(pkgName);
            appData.setFirstInstallTime(appInfo.firstInstallTime);
            appData.setLastUpdateTime(appInfo.lastUpdateTime);
            appData.setVersionCode(appInfo.versionCode);
            appData.setVersionName(appInfo.versionName);
            _appList.add(appData);
            _appMap.put(pkgName, appData);
        }catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private synchronized void removeAppData(String pkgName) {
        if (!_appMap.containsKey(pkgName))
            return;

        AppData appData = _appMap.remove(pkgName);
        _appList.remove(appData);
    }

    /**
     * Returns the live CopyOnWriteArrayList, so callers see later changes and can iterate it while
     * events modify it.
     */
    public List<AppData> getAppList() {
        return _appList;
    }

    /**
     * Only stops install/uninstall events; the singleton and its current list remain.
     */
    public void onDestroy() {
        LSBEngine.get().unregisterObserver(_appObserver);
    }

    /**
     * 应用更新监听
     * @param appUpdateListener 监听回调
     */
    public void addUpdateListener(ILetoAppUpdateListener appUpdateListener) {
        if (mAppUpdateListeners == null) {
            mAppUpdateListeners = new CopyOnWriteArrayList<>();
        }
        // Listeners are kept unique by equals, so adding the same one twice still gives one
        // onUpdate per change.
        if (!mAppUpdateListeners.contains(appUpdateListener)) {
            mAppUpdateListeners.add(appUpdateListener);
        }
    }

    /**
     * 移除应用更新监听
     * @param appUpdateListener 监听回调
     */
    public void removeUpdateListener(ILetoAppUpdateListener appUpdateListener) {
        if (mAppUpdateListeners == null) {
            return;
        }
        if (mAppUpdateListeners.contains(appUpdateListener)) {
            mAppUpdateListeners.remove(appUpdateListener);
        }
    }

    @UiThread
    void updateList() {
        LetoTrace.d(TAG,"updateList ... ");
        // The listener loop is handed to MainHandler.runOnUIThread, so listeners are called on the
        // UI thread even when updateList is called from a background thread.
        MainHandler.runOnUIThread(() -> {
            if (mAppUpdateListeners != null && mAppUpdateListeners.size()>0) {
                for (ILetoAppUpdateListener listener : mAppUpdateListeners) {
                    final ILetoAppUpdateListener updateListener = listener;
                    updateListener.onUpdate();
                }
            }
        });
    }

    /**
     * Stays false while the engine poll is still running and becomes true once initForSandbox has
     * filled the list.
     */
    public boolean isInitSuccess() {
        return isInited;
    }
}
