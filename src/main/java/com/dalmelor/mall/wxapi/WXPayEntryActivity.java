/*
 * A screen with no layout of its own that receives WeChat payment results. It passes each intent
 * to the shared App.api and then closes. A successful payment shows a toast and posts
 * EventUpdateMain(true); cancel and failure show only a toast.
 */
package com.dalmelor.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.config.EventMessageObj;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果入口. 支付成功发 EventUpdateMain, 发起支付的网页/商品详情页据此通知页面或进入订单页.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // App.api is created and registered here when no screen has set it up yet, because
        // handleIntent below needs an instance.
        if (App.api == null) {
            App.api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            App.api.registerApp("YOUR_WECHAT_APP_ID");
        }
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the callback that is being handled
        // now.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are acted on. Any other type skips straight to finish.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                // Subscribers receive this event to refresh or move on after a payment; cancel and
                // failure post nothing.
                EventBus.getDefault().post(new EventMessageObj.EventUpdateMain(true));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        // The screen closes in every case, since it has nothing to show.
        finish();
    }
}
