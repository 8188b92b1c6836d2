// Stand-in for the X5 (Tencent TBS) WebView: a FrameLayout around a system android.webkit.WebView that does the work.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * 所有调用转给里面的系统 WebView；系统 WebView 的回调转成 X5 类型交给应用设置的 WebViewClient / WebChromeClient。
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView mSysWebView;
    private final WebSettings mSettings;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSysWebView = new android.webkit.WebView(context);
        addView(mSysWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSettings = new WebSettings(mSysWebView.getSettings());
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    public void loadUrl(String url) {
        mSysWebView.loadUrl(url);
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        mSysWebView.evaluateJavascript(script, resultCallback);
    }

    public void addJavascriptInterface(Object object, String name) {
        mSysWebView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return mSysWebView.canGoBack();
    }

    public void goBack() {
        mSysWebView.goBack();
    }

    public void stopLoading() {
        mSysWebView.stopLoading();
    }

    public void clearHistory() {
        mSysWebView.clearHistory();
    }

    @SuppressWarnings("deprecation")
    public void clearView() {
        mSysWebView.clearView();
    }

    /** 去掉网页里加上的子视图（不是去掉系统 WebView 本身） */
    @Override
    public void removeAllViews() {
        mSysWebView.removeAllViews();
    }

    public void destroy() {
        mSysWebView.destroy();
    }

    /**
     * Only these five callbacks reach the client; other system WebView callbacks are not
     * forwarded, and a null client is wrapped as is, so the first callback would throw, where X5
     * accepts null.
     */
    public void setWebViewClient(final WebViewClient client) {
        mSysWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                client.onPageStarted(WebView.this, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void doUpdateVisitedHistory(android.webkit.WebView view, String url, boolean isReload) {
                client.doUpdateVisitedHistory(WebView.this, url, isReload);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                           android.net.http.SslError error) {
                // The SslError handed on carries none of the system error's details, and the
                // handler offers only cancel.
                client.onReceivedSslError(WebView.this, new SslErrorHandler() {
                    @Override
                    public void cancel() {
                        handler.cancel();
                    }
                }, new SslError() {
                });
            }
        });
    }

    public void setWebChromeClient(final WebChromeClient client) {
        // Only the file chooser is forwarded; progress and title changes never reach the client,
        // unlike X5.
        mSysWebView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onShowFileChooser(android.webkit.WebView view,
                                             final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                             final FileChooserParams fileChooserParams) {
                return client.onShowFileChooser(WebView.this, new ValueCallback<Uri[]>() {
                    @Override
                    public void onReceiveValue(Uri[] value) {
                        filePathCallback.onReceiveValue(value);
                    }
                }, new WebChromeClient.FileChooserParams() {
                    @Override
                    public android.content.Intent createIntent() {
                        return fileChooserParams.createIntent();
                    }
                });
            }
        });
    }
}
