/*
 * Shows a web page from the "img_url" extra in an X5WebView, under an optional title from
 * "title_name". The next button opens RegistersTwoActivity. On start the app's SHA1 signing info
 * is read through AppSigning. onDestroy clears, detaches and destroys the web view.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.WebContract;
import com.dalmelor.mall.mvp.presenter.WebPresenter;
import com.dalmelor.mall.utils.AppSigning;
import com.dalmelor.mall.utils.X5WebView;

import java.util.ArrayList;

public class RegistersActivity extends BaseMvpActivity<WebPresenter> implements WebContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private String img_url, title_name;
    private X5WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registers;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The web view is looked up by hand; only the three @BindView fields are set by the
        // binder.
        mWebView = findViewById(R.id.web_view);
        img_url = getIntent().getStringExtra("img_url");
        title_name = getIntent().getStringExtra("title_name");
        if (!TextUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
        if (!TextUtils.isEmpty(img_url)) {
            mWebView.loadUrl(img_url);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistersActivity.this, RegistersTwoActivity.class);
                startActivity(intent);
            }
        });
        // Runs once, after the views and click listeners are set up.
        getshaq();
    }

    /**
     * Asks AppSigning for SHA1 signature entries and returns early when it gives null or an empty
     * list; otherwise the first entry is read into a local.
     */
    private void getshaq() {

        ArrayList<String> signInfo = AppSigning.getSignInfo(this, "SHA1");

        if (signInfo == null || signInfo.size() == 0) {
            return;
        }
        String string = signInfo.get(0);//签名信息
    }

    @Override
    protected void initData() {

    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void showLoading(String msg, boolean showDialog) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back history is cleared, then the web view is detached and destroyed, after the superclass teardown.
        mWebView.clearHistory();
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.destroy();
        // Dropping the reference after destroy leaves no destroyed web view reachable from the
        // activity.
        mWebView = null;
    }
}
