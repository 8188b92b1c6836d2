// Stand-in for the X5 (Tencent TBS) SslErrorHandler; the X5 WebView stand-in backs it with android.webkit.SslErrorHandler.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {

    /** 放弃加载出错的页面 */
    void cancel();
}
