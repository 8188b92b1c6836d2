/*
 * Collects a phone number to bind to an account reached by email, using SetPayPresenter and its
 * view contract. initView reads "email" and "updateMy" from the intent, sets the title, hides the
 * back arrow, and sends tv_send taps to mPresenter.bindPhone(). The presenter can read the number
 * through getPhone() and the email through getEmail(); getCode, getPayPwd and getPayPwdAgain
 * return empty strings. loginCodeSuccess with status 0 stores the token and user id and opens
 * MainActivity. Status 4, in either the success or the fail callback, shows the already-bound
 * message.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.SetPayContract;
import com.dalmelor.mall.mvp.presenter.SetPayPresenter;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.XUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseMvpActivity<SetPayPresenter> implements SetPayContract.View, View.OnClickListener {

    /**
     * Taken from the launching intent. It is null if the extra is absent and is returned as-is by
     * getEmail().
     */
    private String email;
    /**
     * Only the value "1" posts EventUpdateMyAll before MainActivity opens; null, empty or other
     * values skip it.
     */
    private String updateMy;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @Override
    protected SetPayPresenter createPresenter() {
        return new SetPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_by_email;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        email = getIntent().getStringExtra("email");
        updateMy = getIntent().getStringExtra("updateMy");
        tv_title_center.setText("绑定手机号");
        // The arrow is GONE, so its click listener below cannot fire while it stays hidden.
        iv_title_left.setVisibility(View.GONE);

        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap calls the presenter again; nothing here blocks repeated taps.
                mPresenter.bindPhone();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initData() {



    }

    @Override
    public void showLogoutView() {

    }


    /**
     * The empty override ignores the system back press, so this screen closes only when code calls
     * finish.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void getSmsSuccess(String result) {
        showToast("验证码发送成功");
    }

    @Override
    public void getSmsFail(String msg) {
        showToast(msg);
    }

    @Override
    public void getsetPaySuccess(String result) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("设置支付密码成功");
        EventBus.getDefault().post(new EventMessageObj.EventSetPay("0"));
        finish();
    }

    @Override
    public void getSetPayFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void loginCodeSuccess(LoginBean data, int status) {
        // Status 0 records an analytics event and saves the token and user_id through XUtils.setSP
        // before leaving. Status 4 shows the already-bound message; any other status does nothing.
        if (status == 0) {
            MobclickAgent.onEvent(this, "dalmelor_login");
            XUtils.setSP("token", data.getToken());
            XUtils.setSP("user_id", data.getUserId());
            goToMainActivity();
            finish();
        } else if (status == 4) {
            showToast("该手机号已绑定,请使用其他手机号进行绑定");
        }
    }

    @Override
    public void loginCodeFail(String msg, int status) {
        // Status 4 gets a fixed already-bound message; any other failure shows the server's
        // message.
        if (status == 4) {
            showToast("该手机号已绑定,请使用其他手机号进行绑定");
        } else {
            showToast(msg);
        }
    }

    @Override
    public String getPhone() {
        return et_name.getText().toString();
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getCode() {
        // This screen asks for no code or pay password, so these three getters return empty
        // strings.
        return "";
    }

    @Override
    public String getPayPwd() {
        return "";
    }

    @Override
    public String getPayPwdAgain() {
        return "";
    }

    @Override
    public void showLoading(String message, boolean cancelable) {

    }

    @Override
    public void hideLoading() {

    }

    private void goToMainActivity() {
        // TextUtils.isEmpty guards the equals call against a null extra.
        if (!TextUtils.isEmpty(updateMy)) {
            if (updateMy.equals("1")) {
                EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
            }
        }
        startActivity(new Intent(this, MainActivity.class));

        finish();


    }
}
