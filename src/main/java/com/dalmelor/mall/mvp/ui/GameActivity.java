/*
 * Hosts the game screen as the MVP view for GamePresenter, and the presenter reads the ad number
 * and active string back through getadNo and getActive. Resume and pause are reported to Umeng
 * analytics. The activity closes itself when it is restarted from the background. When isShow is
 * set, it posts an EventBus update as it is destroyed.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.GameContract;
import com.dalmelor.mall.mvp.presenter.GamePresenter;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class GameActivity extends BaseMvpActivity<GamePresenter> implements GameContract.View {
    private boolean isFirst = true;
    /**
     * Controls whether onDestroy posts the update event.
     */
    private boolean isShow = false;

    private String adNo, active_str;
    private BroadcastReceiver mBroadcastReceiver;

    private long game_num;
    private String game_duration;
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected GamePresenter createPresenter() {
        return new GamePresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The event is posted after super.onDestroy and carries true and "1".
        if(isShow){
            EventBus.getDefault().post(new EventMessageObj.EventUpdateHappySignGame(true,"1") );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng tracks the page session through this onResume call paired with the onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void showLoading(String errorMasage, boolean isShowErrorView) {

    }

    @Override
    public void getcollectSuccess(NullBean nullBean) {

    }

    @Override
    public void getcollectFail(String msg) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this activity after it was stopped finishes it rather than showing the game
        // again.
        finish();
    }

    @Override
    public String getadNo() {
        // Returns the ad number for the presenter to read.
        return adNo;
    }

    @Override
    public String getActive() {
        return active_str;
    }
}
