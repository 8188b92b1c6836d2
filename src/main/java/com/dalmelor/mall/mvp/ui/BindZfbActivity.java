/*
 * Screen where the user enters an account number, a real name and an SMS code to bind a payment
 * account. On start it shows the phone number from the "user_member" extra and asks the presenter
 * for any account already bound, which pre-fills the two text fields. The presenter reads the
 * inputs back through getAccount, getName and getCode and answers through the success and fail
 * callbacks. A 60-second countdown keeps the code button disabled between sends, and onDestroy
 * stops it.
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
import com.dalmelor.mall.bean.ZfbInfo;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.BindZfbContract;
import com.dalmelor.mall.mvp.presenter.BindZfbPresenter;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定支付宝: 填写支付宝账号、真实姓名和短信验证码后绑定, 成功后通知提现页(EventUpdateZfb)并关闭.
 */
public class BindZfbActivity extends BaseMvpActivity<BindZfbPresenter> implements BindZfbContract.View, View.OnClickListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ed_account)
    EditText ed_account;
    @BindView(R.id.ed_name)
    EditText ed_name;
    @BindView(R.id.ed_code)
    EditText ed_code;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    //接收验证码的手机号
    private String user_member;
    /**
     * The running countdown, kept so onDestroy can cancel it; it stays null until the code button
     * is first pressed.
     */
    private CountDownTimer timer;

    @Override
    protected BindZfbPresenter createPresenter() {
        return new BindZfbPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null when the extra is absent; tv_phone then keeps whatever text the layout gives it.
        user_member = getIntent().getStringExtra("user_member");
        if (!TextUtils.isEmpty(user_member)) {
            tv_phone.setText(user_member);
        }
        ll_back.setOnClickListener(this);
        get_code.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //已绑定的账号
        mPresenter.getZfb();
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonUtils.isFastDoubleClick reports as too close to the previous one are
        // dropped for all three buttons, so one tap cannot send two requests.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.get_code:
                // The countdown starts before the request goes out and is not reset by getSmsFail,
                // so the button stays disabled for the full minute even when sending fails.
                showTime();
                mPresenter.getSms();
                break;
            case R.id.tv_sure:
                // Checks run in the order account, name, code, and only the first empty field is
                // reported. The progress dialog opens only when all three are filled;
                // bindZfbSuccess, bindZfbFail and getError each dismiss it.
                if (TextUtils.isEmpty(getAccount())) {
                    showToast("请输入支付宝账号");
                } else if (TextUtils.isEmpty(getName())) {
                    showToast("请输入真实姓名");
                } else if (TextUtils.isEmpty(getCode())) {
                    showToast("请输入验证码");
                } else {
                    DialogUtil.showDefaulteMessageProgressDialog(this);
                    mPresenter.bindZfb();
                }
                break;
        }
    }

    /**
     * 60s倒计时
     */
    private void showTime() {
        get_code.setClickable(false);
        // 60 000 ms in total with a tick every 1000 ms. The label uses integer division, so
        // millisUntilFinished of 59 980 shows "59秒".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // get_code is null once the view binding is cleared, so a tick or finish arriving
                // after that changes nothing.
                if (get_code != null) {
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
        // Stops further ticks after the screen closes; no countdown exists if the code button was
        // never pressed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void getZfbSuccess(ZfbInfo msg) {
        // A null result, or empty values in it, leave whatever the user has already typed in the
        // fields.
        if (msg == null) {
            return;
        }
        if (!TextUtils.isEmpty(msg.getAccount())) {
            ed_account.setText(msg.getAccount());
        }
        if (!TextUtils.isEmpty(msg.getRealName())) {
            ed_name.setText(msg.getRealName());
        }
    }

    @Override
    public void getZfbFail(String msg) {
        showToast(msg);
    }

    @Override
    public String getCode() {
        return getXString(ed_code);
    }

    @Override
    public String getAccount() {
        return getXString(ed_account);
    }

    @Override
    public String getName() {
        return getXString(ed_name);
    }

    @Override
    public void getError() {
        // Dismisses the progress dialog before showing the generic error text, so a bind request
        // that ends here leaves no spinner open.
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
    public void bindZfbSuccess(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("绑定成功");
        // Both events are posted before finish, so subscribers to EventUpdateZfb and EventUpdateTi
        // can refresh while this screen closes.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateZfb(true));
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTi(true));
        finish();
    }

    @Override
    public void bindZfbFail(String msg) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    /**
     * Left empty; this screen shows its own progress dialog through DialogUtil instead.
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
