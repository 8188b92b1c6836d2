/*
 * Lets the user view their profile, open the pay-password screen and log out. Each tap calls the
 * presenter, and the result comes back through a success or fail callback on this view. The
 * pay-password tap first asks whether a password exists, then opens one of two screens. A
 * successful logout clears the stored login values and moves to the login screen.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.PayBean;
import com.dalmelor.mall.bean.UserInfo;
import com.dalmelor.mall.mvp.contract.SetContract;
import com.dalmelor.mall.mvp.presenter.SetPresenter;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.XUtils;

/**
 * 设置: 显示昵称和手机号, 进入支付密码设置/修改, 退出登录.
 */
public class SetActivity extends BaseMvpActivity<SetPresenter> implements SetContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rl_pay_pwd)
    RelativeLayout rl_pay_pwd;
    @BindView(R.id.tv_logout)
    TextView tv_logout;

    @Override
    protected SetPresenter createPresenter() {
        return new SetPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The nickname and phone rows have no listener; only back, pay password and logout react
        // to taps.
        ll_back.setOnClickListener(this);
        rl_pay_pwd.setOnClickListener(this);
        tv_logout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Runs on every creation, so the name and phone are fetched fresh each time the screen
        // opens.
        mPresenter.userInfo();
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that comes too soon after the last one, so a double tap cannot start two
        // requests or two screens.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_pay_pwd:
                //先查是否已设置支付密码
                mPresenter.getSetPay();
                break;
            case R.id.tv_logout:
                mPresenter.logout();
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfo userBean) {
        // Shows the values as returned, with no null or format handling.
        tv_nick_name.setText(userBean.getNickName());
        tv_phone.setText(userBean.getMobile());
    }

    @Override
    public void getUserInfoFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void getSetPaySuccess(PayBean payBean) {
        // 已设置: 修改支付密码; 未设置: 设置支付密码
        Intent intent;
        // isSet picks the screen: true opens PayPassWordActivity to change the password, false
        // opens SetPayPassWordActivity to create one.
        if (payBean.isSet()) {
            intent = new Intent(this, PayPassWordActivity.class);
        } else {
            intent = new Intent(this, SetPayPassWordActivity.class);
        }
        // The phone extra is added only when the server sent a mobile, so the next screen must
        // cope with its absence.
        if (!TextUtils.isEmpty(payBean.getMobile())) {
            intent.putExtra("phone", payBean.getMobile());
        }
        startActivity(intent);
    }

    @Override
    public void getSetPayFail(String msg, int code) {
        showToast(msg);
    }

    @Override
    public void logoutSuccess(String msg) {
        //清除本地登录信息
        XUtils.setSP("token", "");
        XUtils.setSP("user_id", "");
        XUtils.setSP("user_name", "");
        XUtils.setSP("mobile", "");
        // Closes the main screen before opening login, so back from login does not return into the
        // logged-out app. This screen finishes last.
        MainActivity.finishActivity();
        startActivity(new Intent(this, LoginByCodeActivity.class));
        finish();
    }

    @Override
    public void logoutFail(String msg) {
        showToast(msg);
    }

    /**
     * Contract hooks left empty, so no loading indicator is shown during these requests.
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
