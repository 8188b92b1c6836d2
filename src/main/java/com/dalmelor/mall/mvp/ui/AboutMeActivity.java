/*
 * Shows the installed app version and sends taps on the about screen's rows to other pages.
 * initView reads versionName from PackageManager, shows it with a "v" prefix, and makes this
 * activity the click listener for the back button and four rows. onClick drops fast repeated taps
 * and finishes on back. It opens WebViewActivity with a URL built from
 * AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW plus a hash route and a page title, or it opens
 * ContactUsActivity. The activity never calls a method on its AboutMePresenter.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.mvp.contract.AboutMeContract;
import com.dalmelor.mall.mvp.presenter.AboutMePresenter;
import com.dalmelor.mall.utils.ButtonUtils;

public class AboutMeActivity extends BaseMvpActivity<AboutMePresenter> implements AboutMeContract.View, View.OnClickListener {
    /**
     * Set in initView; stays null if the package lookup throws.
     */
    PackageInfo pi;
    private String clientVersion;
    @BindView(R.id.tv_vsersion)
    TextView tv_vsersion;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.rl_four)
    RelativeLayout rl_four;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    /**
     * intent and img_url are overwritten on each tap and hold no state between clicks.
     */
    private Intent intent;
    private String img_url;

    @Override
    protected AboutMePresenter createPresenter() {
        return new AboutMePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        PackageManager packageManager = this.getPackageManager();
        //getPackageName是系统内置方法
        //0代表是获取版本信息
        try {
            // If this lookup throws, the stack trace is printed and the version label keeps its
            // layout text. The listeners below are still registered.
            pi = packageManager.getPackageInfo(this.getPackageName(), 0);
            // Appending "" turns a null versionName into the text "null". For example, versionName
            // "1.2.0" shows as "v1.2.0".
            clientVersion = pi.versionName + "";
            tv_vsersion.setText("v" + clientVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        rl_two.setOnClickListener(this);
        rl_three.setOnClickListener(this);
        rl_four.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        rl_one.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void showLoading(String message, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void onClick(View v) {
        // A tap judged too soon after the previous one by ButterKnife-independent
        // ButtonUtils.isFastDoubleClick() is ignored before any branch runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_two:
                // The hash route "/#/userPact" is appended to the web base address. The URL and
                // title travel to WebViewActivity under the keys img_url and title_name.
                img_url= AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/userPact";
                intent=new Intent(this,WebViewActivity.class);
                intent.putExtra("img_url",img_url);
                intent.putExtra("title_name","用户服务协议");
                startActivity(intent);
                break;
            case R.id.rl_three:
                intent=new Intent(this,WebViewActivity.class);
                // Same extras as the agreement row, with the "/#/privacy" route and its own title.
                img_url=AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/privacy";
                intent.putExtra("img_url",img_url);
                intent.putExtra("title_name","隐私政策");
                startActivity(intent);
                break;
            case R.id.rl_four:
                startActivity(new Intent(AboutMeActivity.this, ContactUsActivity.class));
                break;
        }
    }
}
