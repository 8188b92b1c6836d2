// Stand-in for the Douyin open SDK API: authorize and share hand their result at once to the app's entry activity.
package com.bytedance.sdk.open.douyin.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.ShareToContact;

import java.util.UUID;

public class DouYinOpenApi {
    // 结果回到宿主的 <包名>.douyinapi.DouYinEntryActivity
    private static final String ENTRY_ACTIVITY = ".douyinapi.DouYinEntryActivity";
    private static final String EXTRA_TYPE = "douyin_stand_in_type";
    private static final String EXTRA_ERROR_CODE = "douyin_stand_in_error_code";
    private static final String EXTRA_AUTH_CODE = "douyin_stand_in_auth_code";
    private static final String EXTRA_STATE = "douyin_stand_in_state";
    private static final String EXTRA_SCOPE = "douyin_stand_in_scope";
    private static final String TYPE_AUTHORIZE = "authorize";
    private static final String TYPE_SHARE_TO_CONTACT = "share_to_contact";

    private final Activity activity;

    public DouYinOpenApi(Activity activity) {
        this.activity = activity;
    }

    // 授权即同意, 返回一次性的授权码
    public boolean authorize(Authorization.Request request) {
        // Nobody is asked and Douyin never opens: the entry activity gets an approval with a fresh
        // random code at once, while the real SDK waits for the user to decide in Douyin.
        Intent intent = entryIntent(TYPE_AUTHORIZE);
        intent.putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString().replace("-", ""));
        intent.putExtra(EXTRA_STATE, request.state);
        intent.putExtra(EXTRA_SCOPE, request.scope);
        activity.startActivity(intent);
        return true;
    }

    public boolean shareToContacts(ShareToContact.Request request) {
        // The request is ignored and success comes back at once; the real SDK opens Douyin to
        // share its content.
        activity.startActivity(entryIntent(TYPE_SHARE_TO_CONTACT));
        return true;
    }

    // 入口 Activity 调用: 把结果交给 handler, 不是本 SDK 的 Intent 时走 onErrorIntent
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        String type = intent == null ? null : intent.getStringExtra(EXTRA_TYPE);
        if (TYPE_AUTHORIZE.equals(type)) {
            Authorization.Response response = new Authorization.Response();
            response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, BaseResp.ERR_OK);
            response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
            response.state = intent.getStringExtra(EXTRA_STATE);
            response.grantedPermissions = intent.getStringExtra(EXTRA_SCOPE);
            handler.onResp(response);
            return true;
        }
        if (TYPE_SHARE_TO_CONTACT.equals(type)) {
            ShareToContact.Response response = new ShareToContact.Response();
            response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, BaseResp.ERR_OK);
            handler.onResp(response);
            return true;
        }
        handler.onErrorIntent(intent);
        return false;
    }

    private Intent entryIntent(String type) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, packageName + ENTRY_ACTIVITY));
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ERROR_CODE, BaseResp.ERR_OK);
        return intent;
    }
}
