// Stand-in for the Pinduoduo Jinbao affiliate SDK's JinbaoUtil: hands the pddopen:// link to the Pinduoduo app as an Intent.
package com.xunmeng.duoduojinbao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class JinbaoUtil {

    private static final String PDD_PACKAGE = "com.xunmeng.pinduoduo";

    /**
     * 用拼多多 App 打开 url（pddopen://...）。回跳地址 backUrl 由 url 自己的 backUrl 参数带给拼多多，这里不再另传。
     * 调用方应先确认拼多多已安装。
     */
    public static void openPdd(String url, String backUrl) {
        Context context = currentApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(PDD_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** 应用没有把 Context 交给本 SDK，取进程当前的 Application */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
