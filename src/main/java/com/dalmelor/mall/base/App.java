/*
 * Application entry: onCreate stores the instance for static access, initializes the utility
 * library, and creates and registers the WeChat API object. Ad SDK setup waits for initSdk, which
 * returns at once unless the user has agreed. getInstance returns null until onCreate has run.
 */
package com.dalmelor.mall.base;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalmelor.mall.config.TTAdManagerHolder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    //微信接口,启动时创建,登录页会重新创建
    public static IWXAPI api;
    //本次运行中捕获的异常,MainActivity上报后清空
    public static List<String> errors = new ArrayList<>();

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        //已登录直接进首页时不经过登录页, 分享和支付也要用到微信接口
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    //用户同意隐私协议后初始化第三方SDK
    public static void initSdk(boolean agreed) {
        if (!agreed) {
            return;
        }
        //穿山甲广告
        TTAdManagerHolder.init(instance, new TTAdManagerHolder.Callback() {
            @Override
            public void onFinish() {
            }
        });
        TTAdManagerHolder.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String msg) {
                Log.e("App", "ad sdk start fail " + code + " " + msg);
            }
        });
    }
}
