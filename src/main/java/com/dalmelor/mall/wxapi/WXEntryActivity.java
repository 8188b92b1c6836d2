/*
 * A screen with no layout of its own that receives WeChat callbacks. It hands each intent to the
 * shared App.api, which calls back onReq or onResp, and then it closes. A successful auth response
 * is turned into an EventUpdateLoginWx event that carries the auth code. Cancel, deny and other
 * failures show a toast instead. Any response that is not auth is ignored.
 */
package com.dalmelor.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.config.EventMessageObj;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调入口(授权登录/绑定、分享). 授权成功时把 code 以 EventUpdateLoginWx 发出:
 * 登录页(state "wechat_sdk" / "wechat_sdk_demo_test")用它登录, 提现页(state "wechat_sdk_bind")
 * 用它打开 BindWxCodeActivity 绑定; 绑定完成由 BindWxCodeActivity 发 EventUpdateBindWx.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared App.api is created and registered here when it does not exist yet, so
        // handleIntent always has an instance to work with.
        if (App.api == null) {
            App.api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            App.api.registerApp("YOUR_WECHAT_APP_ID");
        }
        // handleIntent reads the callback out of the intent and calls onReq or onResp on this
        // activity.
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback rather than the one the activity
        // started with.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                // Casting to SendAuth.Resp is valid here only because the type check above has
                // already confirmed this is an auth response.
                case BaseResp.ErrCode.ERR_OK:
                    //登录和绑定都由订阅者按所在页面处理
                    EventBus.getDefault().post(new EventMessageObj.EventUpdateLoginWx(((SendAuth.Resp) resp).code));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    Toast.makeText(this, "已取消微信授权", Toast.LENGTH_SHORT).show();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    Toast.makeText(this, "已拒绝微信授权", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
        // The screen closes whatever the response type or result, so it never stays on top.
        finish();
    }
}
