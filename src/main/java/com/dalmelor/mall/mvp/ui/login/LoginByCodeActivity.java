/*
 * Runs a login screen where the user types a mobile number or email address, answers an image
 * captcha, requests a one-time code and signs in, with WeChat and Douyin authorization as the
 * other ways in. Click handlers check the input and pass control to the presenter, which reads
 * values back through the getters (account, code, captcha, uuid, third-party codes) and answers
 * through the success, fail and error callbacks. Each login path opens a progress dialog that its
 * success, fail or error callback closes. Each success waits three seconds, then saves token data
 * to shared preferences and opens either the main screen or the phone-binding screen. Third-party
 * codes arrive as EventBus events, so the EventBus and WeChat receiver registrations in initView
 * must stay paired with the unregistrations in onDestroy.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.DyLoginBean;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.bean.WxLoginBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.LoginDialog;
import com.dalmelor.mall.mvp.contract.LoginByCodeContract;
import com.dalmelor.mall.mvp.presenter.LoginByCodePresenter;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.WeboldActivity;
import com.dalmelor.mall.utils.AutoGetCode;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.Util;
import com.dalmelor.mall.utils.ValidationUtils;
import com.dalmelor.mall.utils.XUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the login dialog's bottom listener so onContinueClick can close the dialog shown at
 * the end of initView.
 */
public class LoginByCodeActivity extends BaseMvpActivity<LoginByCodePresenter> implements LoginByCodeContract.View, View.OnClickListener, LoginDialog.OnClickBottomListener {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.login_by_wx)
    ImageView login_by_wx;
    private Intent intent;
    private String img_url;
    @BindView(R.id.img_choose)
    ImageView img_choose;
    @BindView(R.id.tv_login_by_psd)
    TextView tv_login_by_psd;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;
    @BindView(R.id.phone_num_sms_login)
    EditText phone_num_sms_login;
    @BindView(R.id.phone_num_sms_code)
    EditText phone_num_sms_code;
    @BindView(R.id.iv_clear_text)
    ImageView iv_clear_text;
    @BindView(R.id.get_code)
    TextView get_code;
    @BindView(R.id.btn_send_sms)
    Button btn_send_sms;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    private long mExitTime = 0;
    /**
     * Agreement checkbox state, toggled by ll_choose. Code login, WeChat login and Douyin login
     * all stop with a toast while it is false. Requesting a code does not check it.
     */
    private boolean isChoose = false;
    /**
     * WeChat authorization code from the last accepted event, read by the presenter through
     * getCode; null until such an event arrives.
     */
    private String code;
    /**
     * Douyin authorization code from the last non-empty event, read through getDyCode; null before
     * that.
     */
    private String dy_code;
    private String phoneNum;
    private String type;
    private String routing;
    private Handler mHandler = new Handler();
    private String updateMy;
    /**
     * Static handle on the live instance so finishActivity can close this screen from elsewhere;
     * onDestroy clears it only while it still points at this instance.
     */
    public static Activity activity;

    @Override
    protected LoginByCodePresenter createPresenter() {
        return new LoginByCodePresenter();
    }

    @BindView(R.id.login_by_dy)
    ImageView login_by_dy;

    private AutoGetCode autoGetCode;

    /**
     * Countdown for the get_code label, created by showTime and cancelled in onDestroy.
     */
    private CountDownTimer timer;
    private String email;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs before the intent's phone number is filled in, so the later setText passes through
        // the watcher added here and updates the clear icon and button background.
        chinaNumInput();
        activity = this;
        // Sets App.api, which the WeChat button needs, and registers the receiver that onDestroy
        // unregisters.
        regToWx();
        routing = getIntent().getStringExtra("routing");
        updateMy = getIntent().getStringExtra("updateMy");
        // throttleFirst passes the first click and drops any others in the next two seconds. The
        // input is tried as a mobile number first, then as an email; sendCodeLogin gets true for
        // mobile and false for email. Either case needs a captcha answer. A value matching neither
        // turns red until the next edit. The empty error handler keeps errors away from RxJava's
        // global handler, but the click stream still ends after one.
        RxView.clicks(get_code).throttleFirst(2, TimeUnit.SECONDS).subscribe(click -> {
            if (!TextUtils.isEmpty(phone_num_sms_login.getText().toString()) && ValidationUtils.isMobile(phone_num_sms_login.getText().toString())) {
                if (TextUtils.isEmpty(ed_code_image.getText().toString())) {
                    showToast(getString(R.string.register_hint_phone_code_image));
                    return;
                }
                mPresenter.sendCodeLogin(true);
            } else if (!TextUtils.isEmpty(phone_num_sms_login.getText().toString()) && ValidationUtils.isEmail(phone_num_sms_login.getText().toString())) {
                if (TextUtils.isEmpty(ed_code_image.getText().toString())) {
                    showToast(getString(R.string.register_hint_phone_code_image));
                    return;
                }
                mPresenter.sendCodeLogin(false);
            } else {
                showToast(getString(R.string.check_phone));
                phone_num_sms_login.setTextColor(getResources().getColor(R.color.color_FF2929));
            }
        }, throwable -> {

        });
        // Checks run in this order: agreement, captcha, SMS code, then account format. The first
        // failure shows a toast and stops. Unlike the code button, this handler trims the captcha
        // and code, so input made only of whitespace counts as empty.
        RxView.clicks(btn_send_sms).throttleFirst(2, TimeUnit.SECONDS).subscribe(click -> {
            if (!isChoose) {
                showToast("请仔细阅读隐私政策相关内容并确定同意相关用户协议");
                return;
            }
            if (TextUtils.isEmpty(ed_code_image.getText().toString().trim())) {
                showToast(getString(R.string.register_hint_phone_code_image));
                return;
            }
            if (TextUtils.isEmpty(phone_num_sms_code.getText().toString().trim())) {
                showToast("请输入验证码");
                return;
            }

            if (!TextUtils.isEmpty(phone_num_sms_login.getText().toString()) && ValidationUtils.isMobile(phone_num_sms_login.getText().toString())) {
                // initSdk(true) runs before every login request on this screen. The progress
                // dialog opened here is closed by the delayed success handler, by loginCodeFail or
                // by getError().
                App.initSdk(true);
                DialogUtil.showDefaulteMessageProgressDialog(LoginByCodeActivity.this);
                mPresenter.loginByCode();
            } else if (!TextUtils.isEmpty(phone_num_sms_login.getText().toString()) && ValidationUtils.isEmail(phone_num_sms_login.getText().toString())) {
                App.initSdk(true);
                DialogUtil.showDefaulteMessageProgressDialog(LoginByCodeActivity.this);
                mPresenter.loginEmailByCode();
            } else {
                showToast(getString(R.string.check_phone));
                phone_num_sms_login.setTextColor(getResources().getColor(R.color.color_FF2929));
            }
        }, throwable -> {

        });

        // A second watcher on the account field, next to the one from chinaNumInput. It only
        // restores the normal colour after a failed format check has painted the text red.
        phone_num_sms_login.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                phone_num_sms_login.setTextColor(getResources().getColor(R.color.color_222222));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Restores the code field's normal text colour on every edit.
        phone_num_sms_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                phone_num_sms_code.setTextColor(getResources().getColor(R.color.color_222222));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Prefills the account from the "phoneNum" extra when present.
        phoneNum = getIntent().getStringExtra("phoneNum");
        if (!TextUtils.isEmpty(phoneNum)) {
            phone_num_sms_login.setText(phoneNum);
        }
        // Moves the cursor to the end so typing continues after any prefilled text.
        phone_num_sms_login.setSelection(phone_num_sms_login.getText().toString().length());

        tv_privacy_policy.setOnClickListener(this);
        tv_privacy_agreement.setOnClickListener(this);
        tv_login_by_psd.setOnClickListener(this);
        iv_clear_text.setOnClickListener(this);
        login_by_wx.setOnClickListener(this);
        login_by_dy.setOnClickListener(this);
        ll_choose.setOnClickListener(this);
        // A tap on the captcha image is handled in onClick and loads a new captcha.
        img_code.setOnClickListener(this);
        // Needed for eventUpdateSignGame and eventUpdateLogin to receive codes; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Ten-character random id that pairs the captcha image with the typed answer. The image
        // URL carries it, and getUuid hands the same value to the presenter.
        uuid_str = Util.getRandomString(10);

        // The dialog opens every time this screen is created; onContinueClick is the only place
        // here that dismisses it.
        loginDialog=new LoginDialog(this,"");
        loginDialog.setOnClickBottomListener(this);
        loginDialog.show();

    }

    @Override
    protected void initData() {
        // Loads the captcha image for the uuid_str assigned in initView. The uuid is part of the
        // URL, so each new uuid is a new Glide cache key and the ALL disk strategy cannot serve
        // the image of an older uuid.
        Glide.with(this)
                .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_code);

    }

    /**
     * Sixty-second countdown with one-second ticks, started only after a code send succeeds. The
     * label shows whole seconds left by integer division: 59,400 ms left shows "59秒". onFinish
     * restores the label and makes the button clickable again.
     */
    private void showTime() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (get_code != null) {
                    // Keeps the button unclickable for the whole minute; the Rx throttle alone
                    // covers only two seconds.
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

    /**
     * Keeps the clear icon and the login button background in step with the two fields. The clear
     * icon shows while the account field has text. The active background login_btn is used only
     * while both the account and the code are non-empty; otherwise login_btn_icon is used. The
     * first block sets the state for the current text, and the listeners keep it current.
     */
    private void chinaNumInput() {
        //请输入手机号
        if (TextUtils.isEmpty(phone_num_sms_login.getText().toString())) {
            iv_clear_text.setVisibility(View.INVISIBLE);
            btn_send_sms.setBackgroundResource(R.drawable.login_btn_icon);
        } else {
            iv_clear_text.setVisibility(View.VISIBLE);
            btn_send_sms.setBackgroundResource(R.drawable.login_btn);
        }

        // Losing focus hides the icon (GONE) even when there is text; the next edit makes it
        // visible again through the watcher below.
        phone_num_sms_login.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(phone_num_sms_login.getText())) {
                iv_clear_text.setVisibility(View.VISIBLE);
            } else {
                iv_clear_text.setVisibility(View.GONE);
            }
        });

        phone_num_sms_login.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with account "138" and an empty code, the icon shows and the background
                // stays login_btn_icon. Typing one code digit makes the code watcher switch it to
                // login_btn.
                if (s != null && s.length() != 0) {
                    if (TextUtils.isEmpty(phone_num_sms_code.getText().toString())) {
                        iv_clear_text.setVisibility(View.VISIBLE);
                        btn_send_sms.setBackgroundResource(R.drawable.login_btn_icon);
                    } else {
                        iv_clear_text.setVisibility(View.VISIBLE);
                        btn_send_sms.setBackgroundResource(R.drawable.login_btn);
                    }
                } else {
                    iv_clear_text.setVisibility(View.INVISIBLE);
                    btn_send_sms.setBackgroundResource(R.drawable.login_btn_icon);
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
                if (s != null && s.length() != 0 && !TextUtils.isEmpty(phone_num_sms_login.getText().toString())) {
                    btn_send_sms.setBackgroundResource(R.drawable.login_btn);
                } else {
                    btn_send_sms.setBackgroundResource(R.drawable.login_btn_icon);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * getPhone and getEmail read the same field; the presenter call chosen in initView decides
     * whether the text is used as a number or an address.
     */
    @Override
    public String getPhone() {
        return getXString(phone_num_sms_login);
    }

    @Override
    public String getEmail() {
        return getXString(phone_num_sms_login);
    }

    @Override
    public String getLoginCode() {
        return getXString(phone_num_sms_code);
    }

    /**
     * The countdown starts only here, so a failed send leaves get_code clickable at once.
     */
    @Override
    public void sendCodeSuccess(String msg) {
        showTime();
        showToast(getResources().getString(R.string.get_code_success));
    }

    /**
     * Re-enables the login button and discards the captcha: the answer is cleared, a new uuid is
     * drawn and its image loaded, so the next request carries the new pair.
     */
    @Override
    public void sendCodeFail(String message) {
        showToast(message);
        btn_send_sms.setText(getResources().getString(R.string.login_login));
        btn_send_sms.setEnabled(true);
        btn_send_sms.setClickable(true);
        ed_code_image.setText("");
        uuid_str = Util.getRandomString(10);
        Glide.with(this)
                .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_code);
    }

    /**
     * Waits 3000 ms on a new main-thread Handler before closing the dialog and acting. When
     * isLoginMobile is true, no token is saved here: the typed account goes to BindPhoneActivity
     * as "email", and "updateMy" is forwarded only when it equals "1". Otherwise the token and
     * user id are stored and the main screen opens.
     */
    @Override
    public void loginCodeSuccess(LoginBean bean) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
               if (bean.isLoginMobile()){
                   Intent intent = new Intent(LoginByCodeActivity.this, com.dalmelor.mall.mvp.ui.BindPhoneActivity.class);
                   intent.putExtra("email", phone_num_sms_login.getText().toString());
                   if (!TextUtils.isEmpty(updateMy) && updateMy.equals("1")) {
                       intent.putExtra("updateMy", updateMy);
                   }
                   startActivity(intent);
               }else {
                   MobclickAgent.onEvent(LoginByCodeActivity.this, "dalmelor_login");
                   XUtils.setSP("token", bean.getToken());
                   XUtils.setSP("user_id", bean.getUserId());
                   goToMainActivity();
                   finish();
               }

            }
        }, 3000);


    }

    /**
     * Posts EventUpdateMyAll only when the launching intent carried updateMy "1", then starts
     * MainActivity and finishes this screen.
     */
    private void goToMainActivity() {
        if (!TextUtils.isEmpty(updateMy) && updateMy.equals("1")) {
            EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        }
        startActivity(new Intent(LoginByCodeActivity.this, MainActivity.class));
        finish();

    }

    /**
     * Same captcha reset as a failed send. The progress dialog opened for the login closes here.
     */
    @Override
    public void loginCodeFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
        ed_code_image.setText("");
        uuid_str = Util.getRandomString(10);
        Glide.with(this)
                .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img_code);
    }

    /**
     * Cancelling alone would freeze the label mid-count; calling onFinish afterwards puts back the
     * send text. The comparison with this keeps a newer instance's static reference in place. The
     * receiver and EventBus registrations made in initView are undone here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        if (activity == this) {
            activity = null;
        }
        unregisterReceiver(wxReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Consumes the back key: MainActivity's static finishActivity runs, then this screen finishes.
     * Returning true skips the default back handling. The ll_back button, by contrast, only
     * finishes this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.finishActivity();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles the views registered with this listener in initView, by id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_privacy_policy://隐私政策
                // The privacy and agreement links open WeboldActivity with the page URL and a
                // title.
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/privacy";
                intent = new Intent(this, WeboldActivity.class);
                intent.putExtra("img_url", img_url);
                intent.putExtra("title_name", "隐私政策");
                startActivity(intent);
                break;
            case R.id.tv_privacy_agreement://用户协议
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/userPact";
                intent = new Intent(this, WeboldActivity.class);
                intent.putExtra("img_url", img_url);
                intent.putExtra("title_name", "用户服务协议");
                startActivity(intent);
                break;
            case R.id.tv_login_by_psd://密码登录
                // This local intent hides the field of the same name. The typed account goes over
                // as "user_name", and routing and updateMy are copied only when set, so the
                // password screen gets the same context.
                Intent intent = new Intent(this, LoginActivity.class);
                if (!TextUtils.isEmpty(phone_num_sms_login.getText().toString())) {
                    intent.putExtra("user_name", phone_num_sms_login.getText().toString());

                }
                if (!TextUtils.isEmpty(routing)) {
                    intent.putExtra("routing", routing);
                }
                if (!TextUtils.isEmpty(updateMy) && updateMy.equals("1")) {
                    intent.putExtra("updateMy", updateMy);
                }
                startActivity(intent);

                break;
            case R.id.iv_clear_text://手机号删除
                phone_num_sms_login.setText("");
                break;
            // Same captcha reset as the failure callbacks: clear the answer, draw a new uuid, load
            // its image.
            case R.id.img_code: {
                ed_code_image.setText("");
                uuid_str = Util.getRandomString(10);
                Glide.with(this)
                        .load(AppConfig.SERVER_FORMAL_ADDRESS + "imageCode/captcha?uuid=" + uuid_str)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img_code);
            }
            break;
            case R.id.ll_choose://勾选
                if (isChoose) {
                    isChoose = false;
                    img_choose.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
                } else {
                    isChoose = true;
                    img_choose.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
                }
                break;
            // Checks run in this order: double-click guard, agreement, then whether the WeChat
            // package is installed. The returned code is handled in eventUpdateSignGame.
            case R.id.login_by_wx://微信登录
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (!isChoose) {
                    showToast("请仔细阅读隐私政策相关内容并确定同意相关用户协议");
                    return;
                }
                if (isInstallApp(mContext, "com.tencent.mm")) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk";
                    // App.api is assigned in regToWx; when it is null the request is skipped
                    // without a message.
                    if (App.api != null) {
                        App.api.sendReq(req);
                    }
                } else {
                    showToast("请打开应用列表权限，以便你用微信登录");
                }
                break;
            case R.id.login_by_dy:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (!isChoose) {
                    showToast("请仔细阅读隐私政策相关内容并确定同意相关用户协议");
                    return;
                }
                // Requests Douyin authorization with scope user_info and state login;
                // eventUpdateLogin handles the returned code.
                DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(LoginByCodeActivity.this);
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info";
                request.state = "login";
                douyinOpenApi.authorize(request);

                break;
        }

    }

    /**
     * Lets other screens close this one through the static handle; does nothing when no instance
     * is live.
     */
    public static void finishActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Runs on the main thread because it opens a dialog. Codes made only of digits are ignored,
     * and TextUtils.isDigitsOnly also treats an empty string as all digits. Any other code is
     * stored for getCode before the presenter's loginWx reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignGame(EventMessageObj.EventUpdateLoginWx eventUpdateLogin) {
        if (!TextUtils.isDigitsOnly(eventUpdateLogin.getCode())) {
            MobclickAgent.onEvent(this, "dalmelor_login_wx");
            DialogUtil.showDefaulteMessageProgressDialog(this);
            code = eventUpdateLogin.getCode();
            App.initSdk(true);
            mPresenter.loginWx();
        }
    }
    /**
     * Douyin counterpart of the WeChat handler; here only an empty code is ignored, and the code
     * is stored for getDyCode before loginDy runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateLogin(EventMessageObj.EventUpdateLoginDy eventUpdateLoginDy) {
        if (!TextUtils.isEmpty(eventUpdateLoginDy.getCode())) {
            MobclickAgent.onEvent(LoginByCodeActivity.this, "dalmelor_login_dy");
            DialogUtil.showDefaulteMessageProgressDialog(LoginByCodeActivity.this);
            dy_code = eventUpdateLoginDy.getCode();
            App.initSdk(true);
            mPresenter.loginDy();
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDyCode() {
        return dy_code;
    }

    @BindView(R.id.ed_code_image)
    EditText ed_code_image;
    @BindView(R.id.img_code)
    ImageView img_code;
    private String uuid_str;

    /**
     * Returns the uuid whose image is on screen; paired with getCaptcha, which returns the
     * untrimmed answer.
     */
    @Override
    public String getUuid() {
        return uuid_str;
    }

    @Override
    public String getCaptcha() {
        return ed_code_image.getText().toString();
    }

    /**
     * Shared error callback: closes the progress dialog opened by any login path and shows the
     * timeout message.
     */
    @Override
    public void getError() {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(getResources().getString(R.string.http_error_time_out));
    }

    /**
     * After the same 3000 ms delay, the user id is saved only when present. An empty token means
     * the account still needs binding: the access token and open id go to BindPhoneActivity. A
     * token leads to the main screen, with EventUpdateMyAll posted whatever updateMy holds. This
     * screen finishes in both branches.
     */
    @Override
    public void loginWxSuccess(WxLoginBean bean) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                XUtils.setSP("token", bean.getToken());
                if (!TextUtils.isEmpty(bean.getUserId())) {
                    XUtils.setSP("user_id", bean.getUserId());
                }
                if (TextUtils.isEmpty(bean.getToken())) {
                    Intent intent = new Intent(LoginByCodeActivity.this, BindPhoneActivity.class);
                    intent.putExtra("acc_token", bean.getAccessToken());
                    intent.putExtra("open_id", bean.getOpenid());
                    startActivity(intent);
                } else {
                    XUtils.setSP("token", bean.getToken());
                    EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
                    goToMainActivity();
                }
                finish();
            }
        }, 3000);


    }

    /**
     * The analytics session callbacks in onResume and onPause must stay paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Closes the dialog and shows the server message; the captcha is kept.
     */
    @Override
    public void loginWxFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * Same flow as WeChat, but the binding intent also carries "type" = "dy". Only the token
     * branch leaves through goToMainActivity, which finishes this screen; the binding branch
     * leaves it open behind BindPhoneActivity.
     */
    @Override
    public void loginDySuccess(DyLoginBean bean) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                if (!TextUtils.isEmpty(bean.getUserId())) {
                    XUtils.setSP("user_id", bean.getUserId());
                }
                if (TextUtils.isEmpty(bean.getToken())) {
                    Intent intent = new Intent(LoginByCodeActivity.this, BindPhoneActivity.class);
                    intent.putExtra("acc_token", bean.getAccessToken());
                    intent.putExtra("open_id", bean.getOpenid());
                    intent.putExtra("type", "dy");
                    startActivity(intent);
                } else {
                    XUtils.setSP("token", bean.getToken());
                    EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
                    goToMainActivity();
                }
            }
        }, 3000);

    }

    /**
     * Only closes the progress dialog; no message is shown.
     */
    @Override
    public void loginDyFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());

    }

    /**
     * Linear scan of installed packages for an exact name match. Returns false when the list is
     * null or nothing matches, and the WeChat click treats false as not installed.
     */
    public boolean isInstallApp(Context context, String packageName) {
        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packageName.equals(packName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void showLoading(String tag, boolean pullToRefresh) {

    }

    @Override
    public void showLogoutView() {

    }
    /**
     * Dialog created and shown in initView and closed in onContinueClick.
     */
    private LoginDialog loginDialog;//登录弹窗
    /**
     * Dismisses only when the dialog exists and is showing, so repeated calls do nothing more.
     */
    @Override
    public void onContinueClick() {
        if (loginDialog != null && loginDialog.isShowing()) {
            loginDialog.dismiss();
        }
    }


    /**
     * Allows the X5 kernel download without Wi-Fi, logs download and install progress, and starts
     * environment setup. onViewInitFinished reports true when X5 loaded and false when the system
     * WebView is used.
     */
    private void initX5WebView() {
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.e("QbSdk", "onDownloadFinish -->下载X5内核完成：" + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.e("QbSdk", "onInstallFinish -->安装X5内核进度：" + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.e("QbSdk", "onDownloadProgress -->下载X5内核进度：" + i);
            }
        });

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功
                if (arg0) {
                    Log.e("腾讯X5", " onViewInitFinished 加载 成功 " + arg0);

                } else {
                    Log.e("腾讯X5", " onViewInitFinished 加载 失败！！！使用原生安卓webview " + arg0);


                }
            }

            @Override
            public void onCoreInitFinished() {
                Log.i("腾讯X5", " onViewInitFinished 加载完成");

            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    // Registered in regToWx, unregistered in onDestroy
    private BroadcastReceiver wxReceiver;

    /**
     * 注册到微信
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        App.api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);

        // 将应用的appId注册到微信
        App.api.registerApp("YOUR_WECHAT_APP_ID");
        //监听微信启动广播并重新注册到微信
        registerReceiver(wxReceiver = new BroadcastReceiver() {

            // Uses whatever App.api holds when the broadcast arrives, so an App.api reassigned
            // elsewhere is the instance that gets registered.
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                App.api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Layout that provides every view bound by the BindView fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_by_code;
    }
}
