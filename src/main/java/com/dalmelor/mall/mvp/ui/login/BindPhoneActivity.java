/*
 * Screen that completes a login with a phone number, an image captcha loaded from the server and
 * an SMS code, submitted through BindPhonePresenter. The view exposes the input and the intent
 * values through getters, and the presenter's results come back through the View callbacks. The
 * type extra picks between the "dy" path and the default Wx path. A random uuid_str ties each
 * captcha image to the values handed out by getUuid and is renewed whenever the image is reloaded.
 * On success a token is stored, an update event is posted, and MainActivity replaces the login
 * screens.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding2.view.RxView;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.DyLoginPhoneBean;
import com.dalmelor.mall.bean.WxLoginPhoneBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.mvp.contract.BindPhoneContract;
import com.dalmelor.mall.mvp.presenter.BindPhonePresenter;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.Util;
import com.dalmelor.mall.utils.ValidationUtils;
import com.dalmelor.mall.utils.XUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.phone_num_sms_code)
    EditText phone_num_sms_code;
    @BindView(R.id.phone_num_sms_code_image)
    EditText phone_num_sms_code_image;
    @BindView(R.id.img_code)
    ImageView img_code;
    /**
     * acc_token, open_id and type are copied from the launching intent in initView. They are null
     * when the extra is missing, and a null or empty type selects the Wx login.
     */
    private String acc_token;
    private String open_id;
    /**
     * The running countdown from showTime, kept so that sendCodeFail and onDestroy can stop it.
     */
    private CountDownTimer timer;
    /**
     * A random ten-character id that is put into the captcha image URL and returned by getUuid, so
     * both always refer to the same captcha. It is replaced each time the image is reloaded.
     */
    private String uuid_str;
    private String type;


    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initActionBar();
        acc_token = getIntent().getStringExtra("acc_token");
        open_id = getIntent().getStringExtra("open_id");
        type = getIntent().getStringExtra("type");
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both watchers run the same check on both fields, so the button looks active only
                // while the phone and the SMS code are both non-empty. This changes only the
                // background; clicks are still delivered either way.
                if (TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(phone_num_sms_code.getText().toString())) {
                    tv_send.setBackgroundResource(R.mipmap.send_btn);
                } else {
                    tv_send.setBackgroundResource(R.mipmap.send_btn_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phone_num_sms_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(et_name.getText().toString()) || TextUtils.isEmpty(phone_num_sms_code.getText().toString())) {
                    tv_send.setBackgroundResource(R.mipmap.send_btn);
                } else {
                    tv_send.setBackgroundResource(R.mipmap.send_btn_click);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_send.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click handler repeats the emptiness checks because the button's look
                        // does not block clicks. Here the phone is checked only for emptiness, not
                        // for its format.
                        if (TextUtils.isEmpty(et_name.getText().toString())) {
                            showToast("请输入手机号码");
                            return;
                        } else if (TextUtils.isEmpty(phone_num_sms_code.getText().toString())) {
                            showToast("请输入验证码");
                            return;
                        }
                        // Any type other than exactly "dy" (including null) goes to the Wx login.
                        if (!TextUtils.isEmpty(type) && type.equals("dy")) {
                            mPresenter.loginDyPhone();
                        } else {
                            mPresenter.loginWxPhone();
                        }
                    }
                }
        );
        // throttleFirst passes the first click in each 2-second window and drops the rest, so a
        // quick double tap sends one request.
        RxView.clicks(get_code)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A code is requested only when the phone passes ValidationUtils.isMobile and
                    // the image captcha field is non-empty; otherwise a toast names the missing
                    // input.
                    if (TextUtils.isEmpty(et_name.getText().toString())
                            || !ValidationUtils.isMobile(et_name.getText().toString())) {
                        showToast(getString(R.string.check_phone));
                        return;
                    } else if (TextUtils.isEmpty(phone_num_sms_code_image.getText().toString())) {
                        showToast(getString(R.string.register_hint_phone_code_image));
                        return;
                    }
                    // The countdown starts before the request answers and is stopped if
                    // sendCodeFail arrives.
                    showTime();
                    mPresenter.sendCodeLogin();
                }, e -> {
                });

        // Must be set before initData builds the captcha URL from it.
        uuid_str = Util.getRandomString(10);

    }

    /**
     * Makes the status placeholder transparent, sets the back arrow to close the screen, and sets
     * the title to the bind_phone string.
     */
    private void initActionBar() {
        View mergerStatus = findViewById(R.id.mergerStatus);
        mergerStatus.setBackgroundColor(Color.parseColor("#00000000"));
        ImageView backImg = findViewById(R.id.iv_title_left);
        backImg.setImageResource(R.drawable.ic_back);
        tv_title_center.setText(getResources().getString(R.string.bind_phone));
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Starts a 60-second countdown that ticks every second. onTick makes the code label
     * unclickable and shows the whole seconds left: for example, 45,300 ms left gives 45300 / 1000
     * = 45 and the text "45秒". onFinish restores the send-code text and makes the label clickable
     * again.
     */
    private void showTime() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips updates once the binding's unbind has set get_code to null.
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
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {

        // Each uuid gives a distinct URL, so the disk cache never returns an earlier captcha image
        // for a new uuid.
        Glide.with(BindPhoneActivity.this)
                .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_code);
    }

    @Override
    public void showLoading(String title, boolean show) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish callback touches the
        // views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    @Override
    public void loginWxPhoneSuccess(WxLoginPhoneBean wxLoginBean) {
        // The Wx path stores both the token and user_id in shared preferences, then posts the
        // update event and leaves.
        XUtils.setSP("token", wxLoginBean.getToken());
        XUtils.setSP("user_id", wxLoginBean.getUserId());
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        goToMainActivity();
    }

    @Override
    public void loginWxPhoneFail(String str) {
        showToast(str);
    }

    @Override
    public void loginDyPhoneSuccess(DyLoginPhoneBean dyLoginPhoneBean) {
        // The dy path stores only the token, after posting the update event.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        XUtils.setSP("token", dyLoginPhoneBean.getToken());
        goToMainActivity();
    }

    @Override
    public void loginDyPhoneFail(String str) {
        showToast(str);
        // A failed dy login gets a fresh uuid and captcha image, so the next attempt must use the
        // new image code; a Wx failure keeps the current one.
        uuid_str = Util.getRandomString(10);
        Glide.with(BindPhoneActivity.this)
                .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_code);
    }

    @Override
    public void sendCodeSuccess(String str) {
        showToast("验证码发送成功");
    }

    @Override
    public void sendCodeFail(String str) {
        showToast(str);
        // Cancelling alone would leave the label frozen on the seconds text. Calling onFinish
        // directly restores the label and makes it clickable again at once.
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        // A new uuid and image follow every failed send, so an old captcha answer cannot be
        // reused.
        uuid_str = Util.getRandomString(10);
        Glide.with(BindPhoneActivity.this)
                .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_code);
    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void getError() {
        // Closes any progress dialog held by the fragment manager before reporting the timeout
        // text.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    /**
     * The getters return the current field contents and intent values at call time. getCode and
     * getCaptcha take the raw text with no trimming.
     */
    @Override
    public String getPhone() {
        return getXString(et_name);
    }

    @Override
    public String getCode() {
        return phone_num_sms_code.getText().toString();
    }

    @Override
    public String getAccessToken() {
        return acc_token;
    }

    @Override
    public String getOpenid() {
        return open_id;
    }

    @Override
    public String getUuid() {
        return uuid_str;
    }

    @Override
    public String getCaptcha() {
        return phone_num_sms_code_image.getText().toString();
    }

    /**
     * Starts MainActivity, calls the static finishActivity of LoginByCodeActivity and
     * LoginActivity, then finishes this screen. Both success paths leave through here.
     */
    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        LoginByCodeActivity.finishActivity();
        LoginActivity.finishActivity();
        finish();
    }

    /**
     * Returns a fixed string regardless of any input or state.
     */
    @Override
    public String getDownSource() {
        return "yingyongbao";
    }
}
