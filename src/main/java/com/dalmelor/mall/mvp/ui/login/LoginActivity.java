/*
 * Runs a phone-and-password login screen. It checks the input locally and then calls
 * LoginPresenter, which reads the fields through getUserName and getPassword and answers through
 * loginSuccess or loginFail. The screen also offers WeChat login, two web-page links, a
 * password-reset route and a consent checkbox. The checkbox state, isChoose, gates both login
 * paths. initView registers the WeChat API and its refresh receiver, reads extras from the
 * launching intent and shows a LoginDialog on top. A static reference to the latest instance lets
 * other screens close it through finishActivity.
 */
package com.dalmelor.mall.mvp.ui.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.LoginBean;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.LoginDialog;
import com.dalmelor.mall.mvp.contract.LoginContract;
import com.dalmelor.mall.mvp.presenter.LoginPresenter;
import com.dalmelor.mall.mvp.ui.MainActivity;
import com.dalmelor.mall.mvp.ui.WeboldActivity;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.ValidationUtils;
import com.dalmelor.mall.utils.XUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View, LoginDialog.OnClickBottomListener {

    @BindView(R.id.phone_number_edit)
    EditText phone_number_edit;
    @BindView(R.id.password_edit)
    EditText password_edit;
    @BindView(R.id.login_btn)
    Button login_btn;
    @BindView(R.id.btn_verify_code_login)
    Button btn_verify_code_login;
    /**
     * These are extras from the launching intent. user_name pre-fills the phone field. An updateMy
     * value of exactly "1" makes a successful login post an update event.
     */
    private String routing;
    private String user_name;
    private String updateMy;
    @BindView(R.id.forget_password_btn)
    Button forget_password_btn;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.iv_clear_num)
    ImageView iv_clear_num;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;
    @BindView(R.id.iv_clear_psw)
    ImageView iv_clear_psw;
    @BindView(R.id.login_btn_wx)
    ImageView login_btn_wx;
    @BindView(R.id.tv_privacy_agreement)
    TextView tv_privacy_agreement;
    @BindView(R.id.img_choose)
    ImageView img_choose;
    /**
     * Consent starts as false, so the user must tick ll_choose before the password or WeChat login
     * goes ahead.
     */
    private boolean isChoose=false;
    /**
     * The dialog is shown at the end of initView and hidden by onContinueClick.
     */
    private LoginDialog loginDialog;
    /**
     * Both web links reuse these two fields; img_url keeps the last page address opened.
     */
    private Intent intent;
    private String img_url;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stores this instance for the static finishActivity. onDestroy clears it only while it
        // still points here.
        activity = this;
        // App.api is set here, before any click can reach the WeChat branch of onViewClicked.
        regToWx();


        routing = getIntent().getStringExtra("routing");
        user_name = getIntent().getStringExtra("user_name");
        updateMy = getIntent().getStringExtra("updateMy");
        if(!TextUtils.isEmpty(user_name)){
            phone_number_edit.setText(user_name);
            iv_clear_num.setVisibility(View.VISIBLE);
        }
        // throttleFirst passes the first click and drops any others for two seconds, so a double
        // tap starts only one login. The checks run in order and stop at the first failure, with a
        // toast for each.
        RxView.clicks(login_btn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((Object click) -> {

                    if (TextUtils.isEmpty(phone_number_edit.getText().toString())) {
                        showToast(getString(R.string.register_hint_phone));
                        return;
                    }
                    if (!ValidationUtils.isMobile(phone_number_edit.getText().toString())) {
                        showToast(getString(R.string.check_phone));
                        return;
                    }
                    // A password shorter than six characters is rejected. For example, "12345"
                    // shows the hint and "123456" passes.
                    if (TextUtils.isEmpty(password_edit.getText().toString())
                            || password_edit.getText().toString().length() < 6) {
                        showToast(getString(R.string.register_hint_password));
                        return;
                    }
                    if (!isChoose){
                        showToast("请仔细阅读隐私政策相关内容并确定同意相关用户协议");
                        return;
                    }
                    // loginSuccess closes this progress dialog after its delay, or loginFail
                    // closes it at once.
                    DialogUtil.showDefaulteMessageProgressDialog(LoginActivity.this);
                    mPresenter.login();
                    App.initSdk(true);
                }, throwable -> {

                });
        phone_number_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is hidden rather than gone, so the layout does not shift as text
                // appears.
                if (s == null || s.length() == 0) {
                    iv_clear_num.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_num.setVisibility(View.VISIBLE);
                }

                // The button background shows whether both fields hold text. The password watcher
                // repeats this check, so editing either field updates it.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(password_edit.getText().toString())) {
                    login_btn.setBackgroundResource(R.drawable.login_btn);
                } else {
                    login_btn.setBackgroundResource(R.drawable.login_btn_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    iv_clear_psw.setVisibility(View.INVISIBLE);
                } else {
                    iv_clear_psw.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(phone_number_edit.getText().toString())) {
                    login_btn.setBackgroundResource(R.drawable.login_btn);
                } else {
                    login_btn.setBackgroundResource(R.drawable.login_btn_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the consent flag and swaps the checkbox image to match.
                if (isChoose){
                    isChoose=false;
                    img_choose.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
                }else {
                    isChoose=true;
                    img_choose.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
                }
            }
        });
        // The dialog appears every time this screen is created. Its continue button calls back
        // into onContinueClick.
        loginDialog = new LoginDialog(this,"");
        loginDialog.setOnClickBottomListener(this);
        loginDialog.show();
    }

    @Override
    protected void initData() {
    }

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


    @OnClick({R.id.btn_verify_code_login, R.id.forget_password_btn,R.id.tv_privacy_policy,R.id.iv_clear_num,R.id.iv_clear_psw,R.id.login_btn_wx,R.id.tv_privacy_agreement})
    public void onViewClicked(View view) {
        // ButterKnife routes all seven listed views here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_verify_code_login:
                finish();
                break;
            case R.id.forget_password_btn:
                // A typed phone number is passed as the phoneNum extra; an empty field adds no
                // extra.
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                if (!TextUtils.isEmpty(phone_number_edit.getText().toString())){
                    intent.putExtra("phoneNum",phone_number_edit.getText().toString());
                }
                startActivity(intent);
                break;
            case R.id.tv_privacy_policy:
                // Both links open WeboldActivity with the page address under img_url and a title
                // under title_name. The fragment path added to the configured base address picks
                // the page.
                this.intent = new Intent(this, WeboldActivity.class);
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/privacy";
                this.intent.putExtra("img_url", img_url);
                this.intent.putExtra("title_name","用户服务协议");
                startActivity(this.intent);
                break;
            case R.id.tv_privacy_agreement:
                img_url = AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/userPact";
                this.intent = new Intent(this, WeboldActivity.class);
                this.intent.putExtra("img_url", img_url);
                this.intent.putExtra("title_name","隐私政策");
                startActivity(this.intent);
                break;
            case R.id.login_btn_wx:
                // WeChat login needs consent too, and consent is checked before the install check.
                if (!isChoose){
                    showToast("请仔细阅读隐私政策相关内容并确定同意相关用户协议");
                    return;
                }
                // The auth request goes out only if the WeChat package is installed. It uses scope
                // snsapi_userinfo and is sent through the App.api instance created in regToWx.
                if(isInstallApp(mContext,"com.tencent.mm")){
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    App.api.sendReq(req);
                }else{
                    showToast("使用微信登录，需要同意读取安装信息列表，以便使用微信便捷登录");
                }
                break;
            case R.id.iv_clear_num:
                // Setting empty text fires the field's watcher, which hides the clear icon and
                // resets the button background.
                phone_number_edit.setText("");
                break;
            case R.id.iv_clear_psw:
                password_edit.setText("");
                break;
            default:
                break;
        }
    }


    @Override
    public String getUserName() {
        // The presenter reads both inputs through these getters when login is called.
        return getXString(phone_number_edit);
    }

    @Override
    public String getPassword() {
        return getXString(password_edit);
    }

    @Override
    public void loginSuccess(LoginBean result) {
        // All success handling waits three seconds on a Handler bound to the calling thread's
        // looper, and the progress dialog stays up during that time. The user id is saved and the
        // optional event is posted before navigation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                MobclickAgent.onEvent(LoginActivity.this,"dalmelor_login");
                XUtils.setSP("user_id", result.getUserId());
                // Only the exact value "1" posts the update-all event; null or any other value
                // skips it.
                if (!TextUtils.isEmpty(updateMy) && updateMy.equals("1")) {
                    EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
                }
                goToMainActivity();
                finish();
            }
        }, 3000);
    }

    @Override
    public void loginFail(String msg) {
        // The dialog closes at once, and both fields keep their text so the user can retry.
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void showLoading(String msg, boolean show) {

    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Also closes the login-by-code screen through its static helper.
        LoginByCodeActivity.finishActivity();
        finish();
    }


    /**
     * 判断是否安装了指定包名的应用
     *
     * @param context
     * @param packageName
     * @return
     */

    public boolean isInstallApp(Context context, String packageName) {
        // A linear search over getInstalledPackages(0). It returns false for a null list or when
        // no package name equals packageName exactly.
        boolean bFound = false;

        List<PackageInfo> packageInfos = context.getPackageManager()
                .getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageName.equals(packageInfos.get(i).packageName)) {
                    bFound = true;
                    break;
                }
            }
        }
        return bFound;
    }

    /**
     * Holds the most recently created instance; it is static so other screens can close it without
     * a reference.
     */
    public static Activity activity;

    public static void finishActivity() {
        // Does nothing if no instance has been created yet or the last one was destroyed.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registerReceiver call in regToWx.
        unregisterReceiver(wxReceiver);
        // A newer instance may already have replaced the reference, so it is cleared only when it
        // still points to this one.
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    public void onContinueClick() {
        // The check skips a null or already hidden dialog, so repeated callbacks do nothing.
        if (loginDialog!=null&&loginDialog.isShowing()){
            loginDialog.dismiss();
        }
    }

    // Registered in regToWx, unregistered in onDestroy
    private BroadcastReceiver wxReceiver;

    /**
     * 注册应用
     */
    private void regToWx() {
        // App.api is static and is replaced each time this screen is created. Any later request
        // uses the instance created most recently.
        App.api = WXAPIFactory.createWXAPI(getApplicationContext(), "WECHAT_APP_ID_PLACEHOLDER", true);

        //将应用的appId注册到微信
        App.api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        //监听微信启动广播，重新注册到微信
        registerReceiver(wxReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                App.api.registerApp("WECHAT_APP_ID_PLACEHOLDER");

            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }



    /**
     * Sets up the X5 web core. It allows the core to download without Wi-Fi, logs download and
     * install progress through a listener, and starts environment setup. The setup callback logs
     * whether X5 loaded.
     */
    private void initX5WebView(){

        //非wifi情况下，主动下载x5内核
        QbSdk.setDownloadWithoutWifi(true);

        TbsListener tbsListener = new TbsListener() {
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
        };
        QbSdk.setTbsListener(tbsListener);


        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            /**
             * 预初始化结束
             * @param isX5 X5内核是否加载成功
             */
            @Override
            public void onViewInitFinished(boolean isX5) {
                // isX5 tells whether the X5 core loaded; either way the result is only logged.
                if (isX5) {
                    Log.e("腾讯X5","" + " onViewInitFinished 加载 成功 " + isX5);
                }else{
                    Log.e("腾讯X5"," onViewInitFinished 加载 失败！！！使用原生安卓webview " + isX5);
                }


            }

            @Override
            public void onCoreInitFinished() {
                Log.i("腾讯X5"," onViewInitFinished 加载完成");
            }
        };

        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);

    }


}
