/*
 * Second registration page: it shows the web page given by the "img_url" extra in an X5WebView
 * with an optional title from "title_name". Back closes it, and onDestroy clears and destroys the
 * web view.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.WebContract;
import com.dalmelor.mall.mvp.presenter.WebPresenter;
import com.dalmelor.mall.utils.X5WebView;

public class RegistersTwoActivity extends BaseMvpActivity<WebPresenter> implements WebContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    private String img_url, title_name;
    private X5WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registers_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The web view is looked up by hand; only tv_title and ll_back come from the binder.
        mWebView = findViewById(R.id.web_view);
        img_url = getIntent().getStringExtra("img_url");
        title_name = getIntent().getStringExtra("title_name");
        if (!TextUtils.isEmpty(title_name)) {
            tv_title.setText(title_name);
        }
        // With no "img_url" extra, nothing is loaded and the web view stays blank.
        if (!TextUtils.isEmpty(img_url)) {
            mWebView.loadUrl(img_url);
        }
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        // Unlike RegistersActivity, the view is not removed from its parent and the field keeps
        // its reference after destroy.
        mWebView.clearHistory();
        mWebView.destroy();
    }
}
