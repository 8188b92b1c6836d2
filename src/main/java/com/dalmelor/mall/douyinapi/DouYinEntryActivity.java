/*
 * Receives results handed back by the Douyin open SDK. The API object is created in onCreate, and
 * each incoming intent, first or redelivered, is passed to handleIntent with this activity as the
 * handler. onResp or onErrorIntent then finishes the activity, so it shows no screen of its own.
 * Only authorization responses are examined: a success posts the auth code on the default
 * EventBus, and a failure shows a toast.
 */
package com.dalmelor.mall.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.api.IApiEventHandler;
import com.dalmelor.mall.config.EventMessageObj;

import org.greenrobot.eventbus.EventBus;

/**
 * 抖音开放平台回调入口(授权登录、分享). 授权成功时把授权码以 EventUpdateLoginDy 发给登录页.
 */
public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    private DouYinOpenApi douYinOpenApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest callback intent.
        setIntent(intent);
        douYinOpenApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof Authorization.Response) {
            Authorization.Response response = (Authorization.Response) resp;
            if (response.isSuccess()) {
                EventBus.getDefault().post(new EventMessageObj.EventUpdateLoginDy(response.authCode));
            } else {
                // Falls back to a fixed message when the SDK gives no error text.
                Toast.makeText(this, TextUtils.isEmpty(response.errorMsg) ? "抖音授权失败" : response.errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
        // Runs for every response type, including those not examined above.
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        finish();
    }
}
