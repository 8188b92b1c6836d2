/*
 * Static entry points that start the CPL SDK and open its web pages. init reads the app id and
 * secret key from manifest meta-data, while initCPL takes them as arguments; both hand off to
 * CplSdk.init. initSandBox starts LetoSandBox and only calls initCPL once the sandbox reports the
 * app process ready. The open methods check their inputs, log and return on a null context or
 * missing game data, and otherwise forward to YwSDK_WebActivity. The setter methods only log bad
 * values and pass them on to CplSdk unchanged.
 */
package com.pelnefen.sandbox.cpl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.cpl.view.web.YwSDK_WebActivity;
import com.pelnefen.sandbox.engine.listener.IInitializeListener;
import com.pelnefen.sandbox.wrap.LetoSandBox;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.login.LoginManager;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.BaseAppUtil;

@Keep
public class LetoSandBoxCPL {


    public static final String APP_VERSION = "1.1.4";
    private static final String TAG = LetoSandBoxCPL.class.getSimpleName();

    @Keep
    public static void init(Context context) {
        // Logged before the null check, so even a call with a null context leaves a trace.
        LetoTrace.e("init cpl...");
        if (context == null) {
            return;
        }
        // Both values come from the app manifest meta-data under these exact keys.
        String secret_key = BaseAppUtil.getMetaStringValue(context, "MGC_CPL_SECRET_KEY");
        String app_id = BaseAppUtil.getMetaStringValue(context, "MGC_CPL_APP_ID");
        // The user id is generated by LoginManager from the context. The channel passed below is
        // an empty string.
        String userId = LoginManager.generateMgcMobile(context);
        // This check only logs. CplSdk.init still runs with whatever values were read, including
        // null or empty ones.
        if (TextUtils.isEmpty(secret_key) || TextUtils.isEmpty(app_id)) {
            LetoTrace.e("CPL appid or appSecrect error");
        }
        CplSdk.init(context, app_id, secret_key, userId, "");
    }

    @Keep
    public static void initCPL(Context context, String appId, String appSecrect, String userId, String channel) {
        if (context == null) {
            return;
        }
        // Same rule as init: missing credentials are logged, and the call proceeds regardless.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecrect)) {
            LetoTrace.e("CPL appid or appSecrect error");
        }
        CplSdk.init(context, appId, appSecrect, userId, channel);
    }

    /**
     * 初始化沙箱
     */
    @Keep
    @Deprecated
    public static void initSandBox(final Context context, final String appId, final String appSecrect, final String userId, final String channel) {
        if (context == null) {
            return;
        }
        // CPL setup is deferred to the onAppProcessReady callback, so initCPL runs only after the
        // sandbox has started the app process. It uses the final arguments captured here.
        LetoSandBox.init(context, new IInitializeListener() {

            @Override
            public void onAppProcessReady(String processName) {
                LetoTrace.d("onAppProcessReady: " + processName);
                initCPL(context, appId, appSecrect, userId, channel);
            }

            @Override
            public void onAppProcessStarted() {

            }

            @Override
            public void onLetoSandboxReady() {
                LetoTrace.d("onLetoSandboxReady");
                //此时，沙箱环境已建立
            }
        });
    }

    /**
     * 打开leto游戏大厅
     */
    @Keep
    public static void openCPLGameCenter(Context context) {
        if (context == null) {
            LetoTrace.d(TAG, "startGame fail : context is null");
            return;
        }
        YwSDK_WebActivity.openGameCenter(context);
    }

    /**
     * 打开游戏指定游戏步骤的详情
     */
    @Keep
    public static void openDetail(Context context, String gameId, int stepGameNo) {
        if (context == null) {
            LetoTrace.d(TAG, "open game detail fail : context is null");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            LetoTrace.d(TAG, "open game detail fail : context is null");
            return;
        }
        // gameId is trimmed here, so " 12 " becomes "12". The two-argument overload passes gameId
        // as given.
        YwSDK_WebActivity.openDetail(context, gameId.trim(), stepGameNo);
    }

    @Keep
    public static void openCPLGameList(Context context){
        if (context == null) {
            LetoTrace.d(TAG, "startGame fail : context is null");
            return;
        }
        YwSDK_WebActivity.openGameList(context);
    }

    /**
     * 设置AppSecrect
     */
    @Keep
    public static void setAppId(String appSecrect, String appId) {
        if (TextUtils.isEmpty(appSecrect) || TextUtils.isEmpty(appId)) {
            LetoTrace.e("CPL appid or appSecrect error");
        }
        CplSdk.setAppId(appId, appSecrect);
    }

    /**
     * 设置UserId
     */
    @Keep
    public static void setMediaUserId(String mediaUserId) {
        if (TextUtils.isEmpty(mediaUserId)) {
            LetoTrace.e("CPL media user id is null");
        }
        // An empty or null id is only logged and is still forwarded.
        CplSdk.setMediaUserId(mediaUserId);
    }

    /**
     * 设置设备号
     */
    @Keep
    public static void setOAID(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            LetoTrace.w("CPL oaid is null");
        }
        // A missing oaid only produces a warning. The value, null or empty, is still handed to
        // CplSdk.
        CplSdk.setOaid(oaid);
    }


    /**
     * 打开游戏详情
     */
    @Keep
    public static void openDetail(Context context, String gameId) {
        if (context == null) {
            LetoTrace.d(TAG, "open game detail fail : context is null");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            LetoTrace.d(TAG, "start game fail : game info is null");
            return;
        }
        YwSDK_WebActivity.openDetail(context, gameId);

    }

    /**
     * 打开游戏详情
     */
    @Keep
    public static void openDetail(Context context, GameModel gameModel) {
        if (context == null) {
            LetoTrace.d(TAG, "startGame fail : context is null");
            return;
        }
        if (gameModel == null) {
            LetoTrace.d(TAG, "start game fail : game info is null");
            return;
        }
        // A GameModel without a yw task id is rejected here, whatever its other fields hold, so
        // YwSDK_WebActivity only receives models carrying one.
        if (TextUtils.isEmpty(gameModel.getYw_task_id())) {
            LetoTrace.d(TAG, "start game fail : stageId is null");
            return;
        }

        YwSDK_WebActivity.openDetail(context, gameModel);
    }
}
