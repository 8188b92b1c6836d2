// Stand-in for the X5 (Tencent TBS) SslError; the X5 WebView stand-in backs it with android.net.http.SslError.
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
