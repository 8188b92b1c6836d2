/*
 * Welcome screen with a single start button. Tapping it clears the "First" flag in SharedConfig,
 * so the welcome screen is not shown again. It then opens MainActivity when XUtils has a token, or
 * LoginByCodeActivity when it has none, and finishes itself.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.config.SharedConfig;
import com.dalmelor.mall.mvp.contract.WelcomeContract;
import com.dalmelor.mall.mvp.presenter.WelcomePresenter;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;

/**
 * 首次启动的欢迎页(启动页在配置 "First" 为 true 时打开): 点击进入后清除该标记,
 * 已登录进主页, 未登录进验证码登录页.
 */
public class WelcomeOneActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeContract.View, View.OnClickListener {

    @BindView(R.id.tv_start)
    TextView tv_start;

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_one;
    }

    /**
     * tv_start is bound by WelcomeOneActivity_ViewBinding before this runs, so it is not null
     * here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_start.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // When ButtonUtils.isFastDoubleClick reports a rapid repeat, the tap is dropped, so a
        // quick second tap cannot start the next screen twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_start:
                //欢迎页只显示一次
                new SharedConfig(this).GetConfig().edit().putBoolean("First", false).apply();
                // An empty or null token counts as logged out.
                if (!TextUtils.isEmpty(XUtils.getToken())) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, LoginByCodeActivity.class));
                }
                // Finishing removes the welcome screen from the back stack, so pressing back from
                // the next screen does not return here.
                finish();
                break;
        }
    }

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
