/*
 * Shows a titled page with one game entry; tapping the entry opens GameActivity with fixed extras,
 * and back closes the page. initData loads nothing, so no presenter callback is involved.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.MoreGameContract;
import com.dalmelor.mall.mvp.presenter.MoreGamePresenter;
import com.dalmelor.mall.utils.ButtonUtils;

/**
 * 更多游戏: 列出应用里的小游戏, 点一项进入游戏页 (与首页游戏入口相同的时长和类型).
 * 契约没有请求, 列表是本页固定的.
 */
public class MoreGameActivity extends BaseMvpActivity<MoreGamePresenter> implements MoreGameContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_game)
    RelativeLayout rl_game;

    @Override
    protected MoreGamePresenter createPresenter() {
        return new MoreGamePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_game;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_title.setText("更多游戏");
        ll_back.setOnClickListener(this);
        rl_game.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // A tap that ButtonUtils reports as too close to the previous one is dropped, so one
        // double tap opens GameActivity only once.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_game:
                Intent intent = new Intent(this, GameActivity.class);
                // Both extras are put as Strings, so the receiving screen has to read them with
                // getStringExtra rather than getIntExtra.
                intent.putExtra("game_duration", "10");
                intent.putExtra("game_type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * Empty, because the page loads nothing.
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
