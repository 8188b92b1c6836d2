/*
 * Lets the user set a six-digit pay password confirmed by an SMS code. initView labels the screen
 * from the "phone" and "type" extras, wires the back button, and subscribes throttled click
 * streams to the submit and code buttons. The code button starts a 60-second countdown on get_code
 * and asks the presenter for an SMS. Submit validates the three fields, shows a progress dialog
 * and calls the presenter, which answers through getsetPaySuccess or getSetPayFail. The countdown
 * timer is shared between showTime and onDestroy, which cancels it.
 */
package com.dalmelor.mall.mvp.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.SetPayContract;
import com.dalmelor.mall.mvp.presenter.SetPayPresenter;
import com.dalmelor.mall.utils.DialogUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SetPayPassWordActivity extends BaseMvpActivity<SetPayPresenter> implements SetPayContract.View , View.OnClickListener{

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.phone_pay)
    TextView phone_pay;
    @BindView(R.id.ed_code_pay)
    EditText ed_code_pay;
    @BindView(R.id.ed_pwd_pay)
    EditText  ed_pwd_pay;
    @BindView(R.id.ed_pwd_again_pay)
    EditText ed_pwd_again_pay;
    @BindView(R.id.tv_sure_pay)
    TextView tv_sure_pay;
    @BindView(R.id.set_pwd_show_pay)
    TextView set_pwd_show_pay;
    @BindView(R.id.get_code)
    TextView get_code;
    /**
     * Phone number from the launching intent, shown in phone_pay only when it is non-empty.
     */
    private String phone;
    private String type;
    @BindView(R.id.tv_pay_one)
    TextView tv_pay_one;
    @BindView(R.id.tv_pay_two)
    TextView tv_pay_two;

    @Override
    protected SetPayPresenter createPresenter() {
        return new SetPayPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        // Any non-empty type selects the pay_pwd_new label pair; a null or empty type keeps the
        // set_pay_pwd pair.
        if(!TextUtils.isEmpty(type)){
            tv_pay_one.setText(getResources().getString(R.string.pay_pwd_new));
            tv_pay_two.setText(getResources().getString(R.string.pay_pwd_new_again));
        }else {
            tv_pay_one.setText(getResources().getString(R.string.set_pay_pwd));
            tv_pay_two.setText(getResources().getString(R.string.set_pay_pwd_again));
        }
        if(!TextUtils.isEmpty(phone)){
            phone_pay.setText(phone);
        }
        ll_back.setOnClickListener(this);
        //创建个人设置支付密码
        RxView.clicks(tv_sure_pay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // throttleFirst lets one tap through and drops further taps for the next two
                    // seconds. The checks run in order and stop at the first failure: an empty
                    // code, then either password empty, then a mismatch.
                    if(TextUtils.isEmpty(getXString(ed_code_pay))){
                        showToast("请输入验证码");
                    }else if(TextUtils.isEmpty(getXString(ed_pwd_pay)) || TextUtils.isEmpty(getXString(ed_pwd_again_pay))){
                        // The six-character hint doubles as the empty-field message. At submit
                        // only emptiness and equality are tested, not length.
                        set_pwd_show_pay.setVisibility(View.VISIBLE);
                    }else if(!getXString(ed_pwd_pay).equals(getXString(ed_pwd_again_pay))){
                        showToast("支付密码不一致");
                    }else {
                        // The dialog stays up until getsetPaySuccess or getSetPayFail dismisses
                        // it.
                        DialogUtil.showDefaulteMessageProgressDialog(this);
                        mPresenter.getPayPwd();
                    }
                },throwable -> {
                });
        //获取验证码
        RxView.clicks(get_code)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The countdown starts before the request is sent. getSmsFail only shows a
                    // toast, so the button stays locked for the full minute even when sending
                    // fails.
                    showTime();
                    mPresenter.getSms();
                },throwable -> {
                });
        ed_pwd_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the hint unless this field holds exactly six characters, e.g. "12345"
                // keeps it visible and "123456" hides it. Each watcher looks only at its own
                // field, so the hint reflects whichever field was edited last.
                if(!TextUtils.isEmpty(s) && s.length() == 6){
                    set_pwd_show_pay.setVisibility(View.GONE);
                }else {
                    set_pwd_show_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_pwd_again_pay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same six-character rule, applied to the confirmation field.
                if(!TextUtils.isEmpty(s) && s.length() == 6){
                    set_pwd_show_pay.setVisibility(View.GONE);
                }else {
                    set_pwd_show_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from touching the views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
    /**
     * 60s倒计时
     */
    private CountDownTimer timer;

    /**
     * Counts down 60000 ms with a tick every 1000 ms. onTick locks the button and shows whole
     * seconds by integer division, e.g. 59999 ms left shows "59秒". onFinish restores the
     * register_send_code text and makes the button clickable and enabled again. The null checks
     * skip the UI update once get_code has been cleared.
     */
    private void showTime() {
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (get_code != null) {
                    get_code.setClickable(false);
                    get_code.setText((millisUntilFinished / 1000) + "秒");
                }
            }

            @Override
            public void onFinish() {
                if (get_code != null) {
                    get_code.setText(getResources().getString(R.string.register_send_code));
                    get_code.setEnabled(true);
                    get_code.setClickable(true);
                }
            }
        }.start();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String title, boolean progress) {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void onClick(View v) {
        // Only ll_back is registered with this listener; the submit and code buttons go through
        // their RxView streams instead.
        switch (v.getId()){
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
    public void getSmsFail(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * These getters read the views live, so they return the field text as it is at the moment of
     * the call.
     */
    @Override
    public String getCode() {
        return getXString(ed_code_pay);
    }

    @Override
    public String getPayPwd() {
        return getXString(ed_pwd_pay);
    }

    @Override
    public String getPayPwdAgain() {
        return getXString(ed_pwd_again_pay);
    }

    @Override
    public void getsetPaySuccess(String result) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast("设置支付密码成功");
        // Posts EventSetPay with "0" on the default EventBus before finishing, so subscribers
        // elsewhere learn that the password was set.
        EventBus.getDefault().post(new EventMessageObj.EventSetPay("0"));
        finish();
    }

    @Override
    public void getSetPayFail(String errorMsg) {
        // The screen stays open with its entries intact, so the user can correct them and submit
        // again.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(errorMsg);
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public void loginCodeSuccess(LoginBean bean, int code) {

    }

    @Override
    public void loginCodeFail(String errorMsg, int code) {

    }

    @Override
    public String getPhone() {
        return null;
    }
}
