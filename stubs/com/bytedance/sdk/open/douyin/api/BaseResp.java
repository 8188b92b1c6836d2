// Stand-in for the Douyin open SDK result base: error code and message.
package com.bytedance.sdk.open.douyin.api;

public class BaseResp {
    public static final int ERR_OK = 0;

    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == ERR_OK;
    }
}
