/*
 * Binds the user's WeChat account: BindWxCodePresenter reads the intent's code and the typed SMS
 * code back through getCode and getSmsCode. Tapping get_code starts a 60 s countdown and requests
 * the SMS; tapping tv_sure with a code entered shows a progress dialog and starts binding. Results
 * come back through the View callbacks, where each binding outcome closes the dialog, and on
 * success two EventBus events are posted before the screen finishes.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.BindWxCodeContract;
import com.dalmelor.mall.mvp.presenter.BindWxCodePresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.XUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定微信: 提现页把微信授权返回的 code 以 "wx_code" 传入, 用户再填短信验证码后绑定;
 * 成功后通知提现页(EventUpdateBindWx)刷新微信信息并关闭.
 */
public class BindWxCodeActivity extends BaseMvpActivity<BindWxCodePresenter> implements BindWxCodeContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    //微信授权 code
    private String wx_code;
    /**
     * Kept so onDestroy can cancel it; only one runs at a time because get_code stays unclickable
     * until onFinish.
     */
    private CountDownTimer timer;

    @Override
    protected BindWxCodePresenter createPresenter() {
        return new BindWxCodePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wx_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        wx_code = getIntent().getStringExtra("wx_code");
        tv_phone.setText(XUtils.getMobie());
        ll_back.setOnClickListener(this);
        get_code.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // A fast second tap is dropped for every button here.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.get_code:
                // The countdown starts before the request and getSmsFail does not reset it, so
                // after a failed send the button stays locked until the 60 s run out.
                showTime();
                mPresenter.getSms();
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(getSmsCode())) {
                    showToast("请输入验证码");
                } else {
                    // The dialog opened here is closed by getError, bindWxSuccess or bindWxFail.
                    DialogUtil.showDefaulteMessageProgressDialog(this);
                    mPresenter.bindWx();
                }
                break;
        }
    }

    /**
     * 60s倒计时
     */
    private void showTime() {
        get_code.setClickable(false);
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (get_code != null) {
                    // Whole seconds are rounded down, so 42500 ms left shows "42秒".
                    get_code.setText((millisUntilFinished / 1000) + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (get_code != null) {
                    get_code.setText(getResources().getString(R.string.register_send_code));
                    get_code.setClickable(true);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getSmsCode() {
        // The presenter reads this when bindWx runs, so it gets the text as it stands at that
        // moment.
        return getXString(ed_code);
    }

    @Override
    public String getCode() {
        return wx_code;
    }

    @Override
    public void getError() {
        // getError can follow either request, and it dismisses the progress dialog in both cases.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.error_message));
    }

    @Override
    public void getSmsSuccess(String msg) {
        showToast("验证码发送成功");
    }

    @Override
    public void getSmsFail(String msg) {
        showToast(msg);
    }

    @Override
    public void bindWxSuccess(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("绑定成功");
        // Both events carry true and are posted before finish().
        EventBus.getDefault().post(new EventMessageObj.EventUpdateBindWx(true));
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTi(true));
        finish();
    }

    @Override
    public void bindWxFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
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
