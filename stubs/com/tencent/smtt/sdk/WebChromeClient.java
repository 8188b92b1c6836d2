// Stand-in for the X5 (Tencent TBS) WebChromeClient: the file chooser callbacks, fed by the system WebView.
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebChromeClient {

    /** 旧式文件选择（5.0 以前的系统内核才会用），默认不选文件 */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }

    /** 返回 true 表示自己处理并稍后回调 filePathCallback；默认不处理 */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    public abstract static class FileChooserParams {

        /** 打开系统文件选择的 Intent */
        public abstract Intent createIntent();

        /** 把文件选择页返回的结果转成 Uri 数组，取消时为 null */
        public static Uri[] parseResult(int resultCode, Intent data) {
            if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
                return null;
            }
            return new Uri[]{data.getData()};
        }
    }
}
