/*
 * Shows a web page in an X5WebView, titled with the caller's title_name extra. onCreate reads four
 * intent extras into fields, appends the login token to img_url as a query parameter when one is
 * given, and loads the result. A WebViewClient decides for each navigation whether the link stays
 * in this view or goes to openOutside, which hands it to the system as an ACTION_VIEW intent. The
 * back control and the system back key share onBackPressed, which walks web history before
 * closing.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.X5WebView;

/**
 * 通用网页(商品链接、规则、公告等): 显示调用方传入的 img_url 和 title_name.
 * 带 login_token 时把 token 拼到链接上; 非 http(s) 链接(如打开淘宝/拼多多 App)交给系统打开,
 * pdd_type 为 "1" 时页面内的跳转也交给系统打开.
 */
public class WebActivity extends AppCompatActivity {

    private X5WebView webview;
    private TextView tv_title;
    private LinearLayout ll_back;
    private String img_url;
    private String title_name;
    private String login_token;
    private String pdd_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webview = (X5WebView) findViewById(R.id.webview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);

        img_url = getIntent().getStringExtra("img_url");
        title_name = getIntent().getStringExtra("title_name");
        login_token = getIntent().getStringExtra("login_token");
        pdd_type = getIntent().getStringExtra("pdd_type");

        tv_title.setText(title_name);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Returning true means this client has handled the link itself, either by loading it here
        // or by sending it out; a null url returns false and leaves the link to the web view.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    openOutside(url);
                    return true;
                }
                // With pdd_type "1", even ordinary http(s) links leave this view and go to the
                // system.
                if (!TextUtils.isEmpty(pdd_type) && pdd_type.equals("1")) {
                    openOutside(url);
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });

        if (!TextUtils.isEmpty(img_url)) {
            if (!TextUtils.isEmpty(login_token)) {
                if (img_url.contains("?") && !img_url.contains("?token=") && !img_url.contains("&token=")) {
                    img_url += "&token=" + MD5Utils.toURLEncoded(login_token);
                } else if (!img_url.contains("?")) {
                    img_url += "?token=" + MD5Utils.toURLEncoded(login_token);
                }
            }
            // When img_url is empty or absent, nothing is loaded and only the title shows.
            webview.loadUrl(img_url);
        }
    }

    //交给系统(对应 App 或浏览器)打开, 没有能打开的 App 时忽略
    private void openOutside(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
