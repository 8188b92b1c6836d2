/*
 * Shows a web page passed in by the caller, with a title and a back control, as an MVP screen
 * built on BaseMvpActivity. Overrides of the base hooks supply the WeboldPresenter and the
 * activity_webold layout. initView then reads the img_url and title_name extras into the
 * ButterKnife-bound views. Unlike WebActivity, it adds no token and does not intercept navigation.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.WeboldContract;
import com.dalmelor.mall.mvp.presenter.WeboldPresenter;
import com.dalmelor.mall.utils.X5WebView;

/**
 * 登录前的协议网页(用户协议、隐私政策等): 显示调用方传入的 img_url 和 title_name.
 */
public class WeboldActivity extends BaseMvpActivity<WeboldPresenter> implements WeboldContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    X5WebView webview;

    @Override
    protected WeboldPresenter createPresenter() {
        return new WeboldPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webold;
    }

    /**
     * Relies on tv_title, ll_back and webview already being bound, because it uses them directly.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        String img_url = getIntent().getStringExtra("img_url");
        String title_name = getIntent().getStringExtra("title_name");
        tv_title.setText(title_name);
        ll_back.setOnClickListener(this);
        // Only null is skipped, so an empty img_url is still passed to loadUrl.
        if (img_url != null) {
            webview.loadUrl(img_url);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Used by both the ll_back click and the system back key: it steps back through web history
     * first and closes the screen only when there is no page to return to.
     */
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

    /**
     * The WeboldContract view callbacks are left empty, so loading and logout requests have no
     * visible effect on this screen.
     */
    @Override
    public void showLoading(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }
}
