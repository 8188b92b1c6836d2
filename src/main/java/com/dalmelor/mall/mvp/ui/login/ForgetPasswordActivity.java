/*
 * Screen for resetting a password with an SMS code: the user enters a phone, a code, a new
 * password and its repeat, requests a code, and submits through ForgetPasswordPresenter. The input
 * is exposed through getters, and results come back through the View callbacks. Four flags, one
 * per field, are shared by the text watchers and together decide whether the submit button shows
 * its active background. A code request starts a 60-second countdown on the code label, which
 * sendCodeFail cuts short. A successful reset closes the screen.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.mvp.contract.ForgetPasswordContract;
import com.dalmelor.mall.mvp.presenter.ForgetPasswordPresenter;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.ValidationUtils;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View, View.OnClickListener {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_new_pwd)
    EditText et_new_pwd;
    @BindView(R.id.et_new_pwd_again)
    EditText et_new_pwd_again;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.get_code)
    TextView get_code;
    /**
     * One flag per field, each set only by that field's watcher. All start false, so the button
     * shows active only after every field has had a non-empty change. et_phone sets is_et_code,
     * and getCode reads et_phone.
     */
    private boolean is_et_name = false;
    private boolean is_et_code = false;
    private boolean is_et_pwd = false;
    private boolean is_et_pwd_again = false;
    /**
     * The running countdown, kept so that sendCodeFail and onDestroy can stop it.
     */
    private CountDownTimer timer;

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initActionBar();
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this field's flag is updated; the others keep their last values, so the
                // check below covers all four fields without reading them. For example, with name,
                // code and password filled and the repeat empty, the check is false and send_btn
                // is shown.
                if (TextUtils.isEmpty(s)) {
                    is_et_name = false;
                } else {
                    is_et_name = true;
                }
                if (is_et_name && is_et_code && is_et_pwd && is_et_pwd_again) {
                    tv_send.setBackgroundResource(R.mipmap.send_btn_click);
                } else {
                    tv_send.setBackgroundResource(R.mipmap.send_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    is_et_code = false;
                } else {
                    is_et_code = true;
                }
                if (is_et_name && is_et_code && is_et_pwd && is_et_pwd_again) {
                    tv_send.setBackgroundResource(R.mipmap.send_btn_click);
                } else {
                    tv_send.setBackgroundResource(R.mipmap.send_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    is_et_pwd = false;
                } else {
                    is_et_pwd = true;
                }
                if (is_et_name && is_et_code && is_et_pwd && is_et_pwd_again) {
                    tv_send.setBackgroundResource(R.mipmap.send_btn_click);
                } else {
                    tv_send.setBackgroundResource(R.mipmap.send_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_new_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    is_et_pwd_again = false;
                } else {
                    is_et_pwd_again = true;
                }
                if (is_et_name && is_et_code && is_et_pwd && is_et_pwd_again) {
                    tv_send.setBackgroundResource(R.mipmap.send_btn_click);
                } else {
                    tv_send.setBackgroundResource(R.mipmap.send_btn);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        get_code.setOnClickListener(this);
        // Submit is throttled to one click per 2 seconds and runs no local check; the four flags
        // change only the button's look.
        RxView.clicks(tv_send)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    mPresenter.setForgetPwd();
                }, e -> {
                });
        RxView.clicks(get_code)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // An empty or invalid phone is ignored silently, with no toast, no countdown
                    // and no request.
                    if (!TextUtils.isEmpty(et_name.getText().toString()) && ValidationUtils.isMobile(et_name.getText().toString())) {
                        // The countdown starts ahead of the response and is stopped by
                        // sendCodeFail.
                        showTime();
                        mPresenter.getCodeForgetPwd();
                    }
                }, e -> {
                });

    }

    @Override
    protected void initData() {

    }

    /**
     * Makes the status placeholder transparent, sets the back arrow to close the screen, and sets
     * the title to the forget_password string.
     */
    private void initActionBar() {
        View mergerStatus = findViewById(R.id.mergerStatus);
        mergerStatus.setBackgroundColor(Color.parseColor("#00000000"));
        ImageView backImg = findViewById(R.id.iv_title_left);
        backImg.setImageResource(R.drawable.ic_back);
        tv_title_center.setText(getResources().getString(R.string.forget_password));
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * A 60-second countdown with 1-second ticks. For example, at 12,900 ms left the label reads
     * 12900 / 1000 = 12, shown as "12秒", and it stays unclickable. onFinish restores the send-code
     * text and clickability.
     */
    private void showTime() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips label updates once the view binding has cleared get_code.
                if (get_code != null) {
                    get_code.setClickable(false);
                    get_code.setText(millisUntilFinished / 1000 + "秒");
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
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks. Clearing the reference makes a
        // later sendCodeFail skip the timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void showLoading(String title, boolean show) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getError() {
        // Closes any progress dialog held by the fragment manager, then shows the timeout text.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    /**
     * Each getter reads its field through getXString at call time; getCode comes from et_phone,
     * the field tracked by is_et_code.
     */
    @Override
    public String getPhone() {
        return getXString(et_name);
    }

    @Override
    public String getCode() {
        return getXString(et_phone);
    }

    @Override
    public String getPwd() {
        return getXString(et_new_pwd);
    }

    @Override
    public String getPwdAgain() {
        return getXString(et_new_pwd_again);
    }

    @Override
    public void sendCodeSuccess(String str) {
        // The str argument is ignored on success; a fixed get_code_success string is shown.
        showToast(getResources().getString(R.string.get_code_success));
    }

    @Override
    public void sendCodeFail(String str) {
        showToast(str);
        // Calling onFinish after cancel resets the label text and clickability at once, instead of
        // waiting out the 60 seconds.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
    }

    @Override
    public void setSuccess(String str) {
        // The screen closes only on success.
        showToast(getResources().getString(R.string.update_pwd_success));
        finish();
    }

    @Override
    public void setFail(String str) {
        // On failure the screen stays open with the input kept, so the user can correct it and
        // resubmit.
        showToast(str);
    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.get_code) {
            mPresenter.getCodeForgetPwd();
        }
    }
}
