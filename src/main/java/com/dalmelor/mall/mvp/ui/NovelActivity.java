/*
 * Shows a titled screen whose content frame hosts MyStoryHomeFragment from the bundled novel SDK.
 * initView sets the title, makes the back row finish the activity, and adds the fragment only on a
 * fresh start. The loading and logout callbacks and initData are empty.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.demo.novel.main.MyStoryHomeFragment;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.NovelActivityContract;
import com.dalmelor.mall.mvp.presenter.NovelActivityPresenter;

/**
 * 小说书城: 标题栏下放小说 SDK 的书城页 (MyStoryHomeFragment).
 */
public class NovelActivity extends BaseMvpActivity<NovelActivityPresenter> implements NovelActivityContract.View {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @Override
    protected NovelActivityPresenter createPresenter() {
        return new NovelActivityPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("书城");
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes; no result is set for the caller.
                finish();
            }
        });
        // 重建时 FragmentManager 会自己恢复书城页
        if (savedInstanceState == null) {
            // replace() clears anything already in fl_content, and commit() runs the transaction
            // asynchronously, so the fragment is not attached yet when initView returns.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_content, new MyStoryHomeFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {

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
