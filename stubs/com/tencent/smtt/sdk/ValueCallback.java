// Stand-in for the X5 (Tencent TBS) ValueCallback: the system WebView's ValueCallback under the X5 name.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
