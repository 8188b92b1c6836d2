// Stand-in for the Douyin open SDK result handler that the app's callback entry implements.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

public interface IApiEventHandler {
    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
