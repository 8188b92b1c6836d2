/*
 * Splash screen that loads the server's advertising configuration, shows one startup ad and then
 * routes the user to the main screen or to login. initData asks the presenter for the ad list and
 * two mode lists, and the matching success callbacks store settings in preferences and in
 * AdConstants. getAdsSuccess picks a medium code and starts one of four ad SDK paths, or a
 * 3-second timer when none applies. Every path ends in goToMainActivity, which works with onPause
 * and onResume through the shared canJump flag, so the next screen opens only while this activity
 * is in the foreground.
 */
package com.dalmelor.mall.mvp.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.AppModeBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.UserModeBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.SharedConfig;
import com.dalmelor.mall.config.SplashCardManager;
import com.dalmelor.mall.config.SplashClickEyeManager;
import com.dalmelor.mall.config.TTAdManagerHolder;
import com.dalmelor.mall.config.UIUtils;
import com.dalmelor.mall.mvp.contract.SplashContract;
import com.dalmelor.mall.mvp.presenter.SplashPresenter;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.CountDownView;
import com.dalmelor.mall.utils.PermissionUtil;
import com.dalmelor.mall.utils.SplashList;
import com.dalmelor.mall.utils.TToast;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.SplashKAd;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as the presenter's view (SplashContract.View), as the listener for the SplashAD path
 * (SplashADListener), and as the click handler for the skip and self-ad views. The getters near
 * the end hand the presenter its action, ad id and client values.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View, PermissionUtil.OnRequestPermissionsResultCallbacks, SplashADListener, View.OnClickListener {
    /**
     * Timeout in milliseconds that loadSplashAd passes to loadSplashAd on the TTAdNative; 100000
     * ms is 100 seconds.
     */
    private static final int AD_TIME_OUT = 100000;
    private static final String TAG = "SplashActivity_chuanshanjia";
    @BindView(R.id.adv_self)
    RelativeLayout adv_self;
    @BindView(R.id.feed_utils_demo_splash_show_container)
    RelativeLayout feed_utils_demo_splash_show_container;
    @BindView(R.id.img_self)
    ImageView img_self;
    private FrameLayout mSplashContainer;
    // 是否强制跳转到主页面
    private boolean canJump;
    private String mCodeId = "YOUR_CODE_ID";
    private  String sdkId;
    private SplashAD splashAD;
    private String sdkId_ti;
    /**
     * Set by getLoginFail; a value of 2 makes goToMainActivity open LoginByCodeActivity even when
     * a token exists.
     */
    private int login_code;
    private SharedPreferences mShared;
    /**
     * Read from the "First" preference in initView; when true, into() sends the user to
     * WelcomeOneActivity instead of showing an ad.
     */
    private boolean mFirst;
    private static final String SKIP_TEXT = "点击跳过 %d";
    private boolean mIsExpress = true; //是否请求模板广告
    /**
     * Minimum time in milliseconds the splash stays up when the SplashAD path reports no ad;
     * onNoAD measures this from fetchSplashADTime.
     */
    private int minSplashTimeWhenNoAD = 2000;
    private long fetchSplashADTime = 0;
    /**
     * Bound to the main looper so the delayed jump in onNoAD and the posted click report run on
     * the UI thread; onDestroy removes everything still queued on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private String ad_id;
    private String ad_no;
    private String action_str;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    private String img_url,splamter_id;
    private SplashInteractionListener listener_baidu;
    @BindView(R.id.tv_jump)
    CountDownView tv_jump;
    @BindView(R.id.rl_tv_jump)
    RelativeLayout rl_tv_jump;
    private CountDownTimer timer;
    /**
     * Returned by getClient for the presenter's action report; it is always "2" here.
     */
    private String client="2";
    private TTAdNative mTTAdNative;
    private boolean isOpen=true;
    private boolean loadAdOnly = false;
    private boolean mIsHalfSize=false;
    private SplashClickEyeManager mSplashClickEyeManager;
    private boolean mIsSplashClickEye =false ;
    private Gson gson;
    private CSJSplashAd mSplashAd;
    /**
     * Index into the ad entry's AdV3Dto list used when replay is on; getAdsSuccess advances it and
     * saves it under "show_splash" so the next launch can start from the following entry.
     */
    private int splash_id;
    private String jump_url;
    private TextView skipView;
    private String jump_url_str,jump_web_str;
    /**
     * Holds Calendar.AM_PM for the launch time: 0 before noon, 1 after.
     */
    private int apm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views not bound by annotation are looked up by id here, before the click listeners below
        // are attached to them.
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        skipView = (TextView) findViewById(R.id.skip_view);
        mShared = new SharedConfig(mContext).GetConfig();
        mFirst = mShared.getBoolean("First", false);
        // When the bound countdown view runs out, the same gated goToMainActivity is used as for
        // every other exit.
        tv_jump.setAddCountDownListener(new CountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                goToMainActivity();
            }
        });
        img_self.setOnClickListener(this);
        rl_tv_jump.setOnClickListener(this);
        skipView.setOnClickListener(this);
        gson = new Gson();
        // A launch that carries a data URI reads its jump_url query parameter; a launch without
        // one runs into() instead, so the welcome screen check applies only to plain launches.
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            jump_url = intent.getData().getQueryParameter("jump_url");
            Log.e("--------------jump_url",String.valueOf(jump_url));
            if (!TextUtils.isEmpty(jump_url)){
                // The value is split on the letter "A". For "xyzAkey=abc", the part after "A" is
                // "key=abc", which has at least 3 characters and splits on "=" to give "abc". For
                // "xyz", or for "xyzAab" whose second part is shorter than 3, the result is "xyz".
                // When the second part has no "=", the first part is used as well.
                String[] split = jump_url.split("A");
                String split1 = split.length > 1 ? split[1] : "";
                if (split1.length()>=3){
                    String[] split2 = split1.split("=");
                    jump_web_str=   split2.length > 1 ? split2[1] : split[0];
                }else {
                    jump_web_str=split[0];
                }
                // The parsed value is saved under "jumpStr" and is also passed to MainActivity as
                // "jump_web_str" by goToMainActivity.
                XUtils.setSP("jumpStr",jump_web_str);
            }
        } else {
           into();
        }

        long currentTimeMillis = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
         apm= calendar.get(Calendar.AM_PM);
        // An empty stored value starts the rotation at entry 0. Any other value is parsed as an
        // integer, so it must be numeric.
        if (TextUtils.isEmpty(XUtils.getSplashId())){
            splash_id=0;
        }else {
            splash_id=Integer.parseInt(XUtils.getSplashId());
        }
        // Interaction listener for the SplashAd path. The SplashAdListener created in
        // getAdsSuccess attaches it once the ad has loaded.
        listener_baidu=new SplashInteractionListener() {
            @Override
            public void onLpClosed() {
                goToMainActivity();
                // finish() follows the call so the splash closes whichever branch of the canJump
                // check goToMainActivity took.
                finish();
            }

            @Override
            public void onAdDismissed() {
                // The ad held by the SplashList singleton is destroyed and cleared so that
                // onDestroy does not destroy it a second time.
                if (SplashList.getInstance().getSplashAd() != null) {
                    SplashList.getInstance().getSplashAd().destroy();
                    SplashList.getInstance().setSplashAd(null);
                }
                goToMainActivity();
                finish();
            }

            @Override
            public void onADLoaded() {
                Log.i(TAG, "onADLoaded");
            }

            /**
             * 展示广告失败
             */
            @Override
            public void onAdFailed(String s) {
                goToMainActivity();
                Log.e("----------------------", "百度失败" + s);
                finish();
            }

            @Override
            public void onAdPresent() {
                Log.i(TAG, "onAdPresent");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "onAdClick");
            }

            @Override
            public void onAdCacheSuccess() { }

            @Override
            public void onAdExposed() { }

            @Override
            public void onAdCacheFailed() { }

            @Override
            public void onAdSkip() { }
        };

        // When this activity is not the root of its task, it closes at once and no ad is shown.
        if (!isTaskRoot()) {
            finish();
        }
    }

    /**
     * Runs only for launches without a data URI; the "First" preference decides whether the
     * welcome screen opens in place of the splash.
     */
    private void into() {
        if (mFirst) {
            startActivity(new Intent(SplashActivity.this, WelcomeOneActivity.class));
            finish();
        }
    }

    /**
     * Checks the launch URI for apiKey, appSecret and url. It goes to goToMainActivity when there
     * is no URI or any of the three is empty, and otherwise does nothing.
     */
    private void hasAllReady() {
        Uri data = getIntent().getData();
        if (data != null) {
            String apiKey = data.getQueryParameter("apiKey");
            String appSecret = data.getQueryParameter("appSecret");
            String jump_url = data.getQueryParameter("url");
            if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(jump_url)) {
                goToMainActivity();
                return;
            }
        } else {
            goToMainActivity();
            return;
        }
    }

    /**
     * 跳转到主页面
     */
    private void goToMainActivity() {
        // The first call while canJump is false only arms the flag. A later call, from onResume or
        // an ad or timer callback, performs the jump and finishes this activity.
        if (canJump) {
            // A login failure code of 2 overrides the token check and always leads to the code
            // login screen.
            if (login_code == 2) {
                startActivity(new Intent(SplashActivity.this, LoginByCodeActivity.class));
            } else {
                // A stored token selects MainActivity; without one the user is sent to
                // LoginByCodeActivity.
                if (!TextUtils.isEmpty(XUtils.getToken())) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    if (!TextUtils.isEmpty(jump_url)) {
                        intent.putExtra("jump_url", jump_url);
                    }
                    // jump_web_str is added even when it is null, which happens when no deep link
                    // was parsed.
                    intent.putExtra("jump_web_str",jump_web_str);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(SplashActivity.this, LoginByCodeActivity.class));
                }
            }
            finish();
        } else {
            canJump = true;
        }
    }

    @Override
    protected void initData() {
        // The three requests are independent. Their results return through getAdsSuccess or
        // getAdsFail, getModeByUserSuccess, and getModeByAppSuccess.
        mPresenter.selectAllAdver();
        mPresenter.getModeByUser();
        mPresenter.getModeByApp();

    }

    /**
     * 权限检查
     */
    private void checkAndRequestPermission(String codeId) {
        // Collects each of the four runtime permissions that is not granted. It fetches the
        // SplashAD ad directly only when the list is empty; otherwise it requests the missing ones
        // under request code 1024.
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 如果需要的权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            fetchSplashAD(this, codeId, this);
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 1024 is the request code that onRequestPermissionsResult matches.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied result and true otherwise, including when the array is
     * empty.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1024 are examined.
        if (requestCode == 1024) {
            hasAllPermissionsGranted(grantResults);
        }
    }

    /**
     * 拉取开屏广告（只拉取，加载成功后在 onADLoaded 中展示）
     */
    private void fetchSplashAD(Activity activity, String sdkId, SplashADListener adListener) {
        // The fetch time is recorded so that onNoAD can keep the splash visible for at least
        // minSplashTimeWhenNoAD.
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = new SplashAD(activity, sdkId, adListener);
        // fetchAdOnly loads without showing; the ad appears in mSplashContainer when onADLoaded
        // calls showAd.
        splashAD.fetchAdOnly();
        // Logged-in users get an action "1" report. action_str and ad_id are set first because
        // collectAction takes no arguments, and getAction and getId return these fields.
        if (!TextUtils.isEmpty(XUtils.getToken())) {
            action_str = "1";
            ad_id = "G20210508000000";
            mPresenter.collectAction();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the background after an ad finished, for example after an ad click opened
        // another screen, completes the jump that was deferred. Otherwise the flag is armed so the
        // next ad or timer callback can navigate.
        if (canJump) {
            goToMainActivity();
        }
        canJump = true;
    }

    private void showTime() {
        // Fallback used when no ad medium applies: after 3000 ms goToMainActivity runs. The 100 ms
        // ticks do nothing.
        timer = new CountDownTimer(3000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                goToMainActivity();
            }
        }.start();

    }

    @Override
    public void showLoading(String msg, boolean isCancelOutside) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void getLoginFail(String message, int code) {
        // Only the code is kept; goToMainActivity reads it when the jump happens.
        login_code = code;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied) {

    }

    public void requestSplashScreenAd(String sdkId) {
        // The sdkId string is parsed as a long position id, so a non-numeric id throws here.
        KsScene scene = new KsScene.Builder(Long.parseLong(sdkId))
                .build();
        // KsAdSDK.start() is called before the load manager is used on every request.
        KsAdSDK.start();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                // The null check covers a callback that arrives when the bound container is not
                // available.
                if (feed_utils_demo_splash_show_container!=null){
                    feed_utils_demo_splash_show_container.setVisibility(View.GONE);
                }
                Log.e("-------------", "快手失败" + s);
                goToMainActivity();
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                Log.d("-----------------", "快手开屏成功");
                if (feed_utils_demo_splash_show_container!=null){
                    feed_utils_demo_splash_show_container.setVisibility(View.VISIBLE);
                }
                addView(ksSplashScreenAd);
                // The loaded ad is also kept in the static SplashKAd field. onDestroy and
                // onAdClicked or onAdShowError clear it.
                SplashKAd.ksSplashScreenAd=ksSplashScreenAd;
            }
        });

    }

    private void addView(KsSplashScreenAd splashScreenAd) {
        // getView builds the ad view with a listener. Show errors, the end of the ad and a skip
        // all go to goToMainActivity, and a click or a show error clears the static reference.
        View view = splashScreenAd.getView(this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                SplashKAd.ksSplashScreenAd=null;
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onAdShowError(int i, String s) {
                goToMainActivity();
                 SplashKAd.ksSplashScreenAd=null;
                Log.e("-------------", "快手失败");
            }

            @Override
            public void onAdShowStart() {

            }

            @Override
            public void onAdShowEnd() {
                goToMainActivity();
            }

            @Override
            public void onSkippedAd() {
                Log.e("-------------", "快手跳过");
                goToMainActivity();
            }
        });
        // The view is attached only if the activity is not finishing, since the load callback can
        // arrive after a jump already closed it.
        if (!isFinishing()) {
            ViewGroup viewTarget = (ViewGroup) findViewById(R.id.splash_ad_container);
            // Old children are removed first so the container never holds more than one ad view.
            viewTarget.removeAllViews();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewTarget.addView(view);
        }
    }

    @Override
    public void getAdsSuccess(List<AdverBean> adverBean) {
        // Scans every entry and matches them by position number, for mobile system "2" only. One
        // position drives the splash ad; the others are saved as JSON or flags for other screens.
        // An empty or null list goes straight to goToMainActivity.
        if (adverBean != null && adverBean.size()>0) {
            for (int i = 0; i < adverBean.size(); i++) {
                // Splash position: the ad shows only for a logged-in user and status "1". Each
                // other case falls back to the 3-second timer.
                if (adverBean.get(i).getPositionNo().equals("P202012240002") &&adverBean.get(i).getMobileSystem().equals("2")){
                    if (!TextUtils.isEmpty(XUtils.getToken())) {
                        if (adverBean.get(i).getStatus().equals("1")) {
                            // With replay "1" and a non-empty AdV3Dto list, the entries rotate;
                            // otherwise entry 0 is always used.
                            if (!TextUtils.isEmpty(adverBean.get(i).getIsRePlay())&&adverBean.get(i).getIsRePlay().equals("1")&&adverBean.get(i).getAdV3Dto()!=null&&adverBean.get(i).getAdV3Dto().size()>0) {
                                // An index left over from a longer list is reset. With 3 entries
                                // and a stored index of 5, the index becomes 0, entry 0 is used,
                                // and 1 is saved for the next launch.
                                if (splash_id > adverBean.get(i).getAdV3Dto().size() - 1) {
                                    splash_id = 0;
                                }
                                sdkId = adverBean.get(i).getAdV3Dto().get(splash_id).getSdkId();
                                splamter_id=adverBean.get(i).getAdV3Dto().get(splash_id).getMedium();
                                ad_id=adverBean.get(i).getAdV3Dto().get(splash_id).getAdNo();
                                // After use, the index moves on and wraps. With 3 entries, index 2
                                // is used and 0 is saved.
                                splash_id++;
                                if (splash_id > adverBean.get(i).getAdV3Dto().size() - 1) {
                                    splash_id = 0;
                                }
                                XUtils.setSP("show_splash",""+splash_id);
                            } else {
                                // Without replay, an empty list leaves sdkId, splamter_id and
                                // ad_id unchanged; an empty splamter_id then leads to the timer
                                // fallback.
                                if (adverBean.get(i).getAdV3Dto()!=null&&adverBean.get(i).getAdV3Dto().size()>0) {
                                    sdkId = adverBean.get(i).getAdV3Dto().get(0).getSdkId();
                                    splamter_id=adverBean.get(i).getAdV3Dto().get(0).getMedium();
                                    ad_id=adverBean.get(i).getAdV3Dto().get(0).getAdNo();
                                }
                            }

                            // The medium code picks the SDK. "1" uses TTAdNative/CSJSplashAd, "2"
                            // the SplashAD fetch, "5" SplashAd, "6" KsSplashScreenAd, and any
                            // other code the timer.
                            if (!TextUtils.isEmpty(splamter_id)){
                                switch (splamter_id){
                                    case "1"://穿山甲
                                        mSplashContainer.setVisibility(View.VISIBLE);
                                        adv_self.setVisibility(View.GONE);
                                        feed_utils_demo_splash_show_container.setVisibility(View.GONE);
                                        if (!TextUtils.isEmpty(XUtils.getToken())) {
                                            action_str = "1";
                                            mPresenter.collectAction();
                                        }
                                        // The TTAdNative must be created before loadSplashAd,
                                        // which calls loadSplashAd on it.
                                        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
                                        loadSplashAd(sdkId);
                                        break;
                                    case "2"://广点通
                                        if (!TextUtils.isEmpty(XUtils.getToken())) {
                                            action_str = "1";
                                            mPresenter.collectAction();
                                        }
                                        mSplashContainer.setVisibility(View.VISIBLE);
                                        adv_self.setVisibility(View.GONE);
                                        feed_utils_demo_splash_show_container.setVisibility(View.GONE);
                                        // This path sets a background image on the root layout
                                        // while the SplashAD ad is fetched.
                                        rl_main.setBackground(getResources().getDrawable(R.drawable.ic_splash_pic));
                                        fetchSplashAD(this,sdkId ,this);
                                        break;
                                    case "5"://百度
                                        if (!TextUtils.isEmpty(XUtils.getToken())) {
                                            action_str = "1";
                                            mPresenter.collectAction();
                                        }
                                        feed_utils_demo_splash_show_container.setVisibility(View.VISIBLE);
                                        RequestParameters.Builder requestParametersBuilder = new RequestParameters.Builder();
                                        // Extras passed as strings to the request: a 5000 timeout,
                                        // showing download information, and the dialog frame
                                        // option.
                                        requestParametersBuilder.addExtra("timeout", "5000");
                                        requestParametersBuilder.addExtra("displayDownloadInfo", "true");
                                        requestParametersBuilder.addExtra("use_dialog_frame", "true");
                                        com.baidu.mobads.sdk.api.SplashAdListener splashAdListener=new com.baidu.mobads.sdk.api.SplashAdListener() {
                                            @Override
                                            public void onADLoaded() {
                                                Log.i(TAG, "onADLoaded");
                                                // The loaded ad is read back from SplashList, where
                                                // it is stored right after load() below. It gets
                                                // listener_baidu before being shown in the
                                                // container.
                                                SplashList.getInstance().getSplashAd().setListener(listener_baidu);
                                                SplashList.getInstance().getSplashAd().show(feed_utils_demo_splash_show_container);
                                                Log.d("-----------------", "百度开屏成功");
                                            }

                                            @Override
                                            public void onAdFailed(String s) {
                                                goToMainActivity();
                                                finish();
                                            }

                                        };
                                        SplashAd splashAd = new SplashAd(getApplicationContext(), sdkId, requestParametersBuilder.build(), splashAdListener);
                                        splashAd.load();
                                        // Keeping the ad in the singleton lets the listeners and
                                        // onDestroy reach and destroy it later.
                                        SplashList.getInstance().setSplashAd(splashAd);
                                        break;
                                    case "6":
                                        // The request starts before the action report; both depend
                                        // on sdkId chosen above.
                                        requestSplashScreenAd(sdkId);
                                        if (!TextUtils.isEmpty(XUtils.getToken())) {
                                            action_str = "1";
                                            mPresenter.collectAction();
                                        }
                                        break;
                                    default:
                                        // Unknown medium codes still leave the screen, through the
                                        // 3-second timer.
                                        showTime();
                                        break;
                                }
                            }else {
                                showTime();
                            }
                        } else {
                            showTime();
                        }
                    }else {
                        showTime();
                    }
                }
                // These checks run for every entry, whether or not it matched the splash position,
                // so one list can fill several preference keys in a single pass.
                if (adverBean.get(i).getPositionNo().equals("P202012240003")&&adverBean.get(i).getMobileSystem().equals("2")) {
                    if (adverBean != null && adverBean.size() > 0){
                        XUtils.setSP("startSign", gson.toJson(adverBean.get(i)));
                    }
                }
                if (adverBean.get(i).getPositionNo().equals("P202103180000")&&adverBean.get(i).getMobileSystem().equals("2")) {
                    if ( adverBean != null && adverBean.size() > 0){
                        XUtils.setSP("startZhongJiang", gson.toJson(adverBean.get(i)));
                    }
                }
                if (adverBean.get(i).getPositionNo().equals("P202104010000")&&adverBean.get(i).getMobileSystem().equals("2")) {
                    if (adverBean != null && adverBean.size() > 0){
                        XUtils.setSP("startTiXian", gson.toJson(adverBean.get(i)));
                    }
                }
                 if (adverBean.get(i).getPositionNo().equals("P202203150000")&&adverBean.get(i).getMobileSystem().equals("2")) {
                    if (adverBean != null && adverBean.size() > 0){
                        XUtils.setSP("startYuYing", gson.toJson(adverBean.get(i)));
                    }
                }
                // Only the first AdV3Dto entry is looked at. Its medium "1", "2" or "3" maps to 0,
                // 1 or 2, and any other value to -1.
                if (adverBean.get(i).getPositionNo().equals("P202106010001") &&adverBean.get(i).getMobileSystem().equals("2")  )  {
                    if (adverBean.get(i).getStatus().equals("1")&& adverBean.get(i).getAdV3Dto()!=null && adverBean.get(i).getAdV3Dto().size()>0 ){
                        String splamter_id1=adverBean.get(i).getAdV3Dto().get(0).getMedium();
                        // Only index 1 (medium "2") stores the banner id, the service ad number
                        // and openBanner "1". Media "1" and "3" with status "1" write nothing
                        // here.
                        int mi=-1;
                        switch (splamter_id1){
                            case  "1":
                                mi=0;
                                break;
                            case  "2":
                                mi=1;
                                break;
                            case  "3":
                                mi=2;
                                break;
                        }
                        switch (mi){
                            case 1://广点通
                                sdkId_ti = adverBean.get(i).getAdV3Dto().get(0).getSdkId();
                                ad_no = adverBean.get(i).getAdV3Dto().get(0).getAdNo();
                                XUtils.setSP("openBanner", "1");
                                XUtils.setSP("happyBannerId", sdkId_ti);
                                XUtils.setSP("happyBannerServiceId", ad_no);
                                break;
                        }
                    }else {
                        // A status other than "1", or a missing or empty AdV3Dto list, turns the
                        // banner off.
                        XUtils.setSP("openBanner", "0");
                    }
                }
                if (adverBean.get(i).getPositionNo().equals("P202106010000")&&adverBean.get(i).getMobileSystem().equals("2"))  {
                    if (adverBean != null && adverBean.size() > 0){
                        // This entry goes to the static AdConstants.ad_cha field in memory, not to
                        // preferences.
                        AdConstants.ad_cha = gson.toJson(adverBean.get(i));
                    }
                }

                if (adverBean.get(i).getPositionNo().equals("P202108020000")&&adverBean.get(i).getMobileSystem().equals("2"))  {
                    // Status "1" stores the entry and sets ad_bei_open to "1". Any other status
                    // sets "0" and leaves the stored JSON as it was.
                    if (adverBean.get(i).getStatus().equals("1") ) {
                    XUtils.setSP("startBeiYong", gson.toJson(adverBean.get(i)));
                        AdConstants.ad_bei_open="1";
                }else {
                    AdConstants.ad_bei_open="0";
                }
                }

            }

        } else {
            // No ad configuration at all means no ad; the user moves on through the gated jump.
            goToMainActivity();
        }
    }

    @Override
    public void getAdsFail(String message) {
        // The failure message is shown to the user before the jump, so startup does not stop on a
        // network error.
        showToast(message);
        goToMainActivity();
    }

    private void loadSplashAd(String codeId) {
        // Click-eye support is switched off before each load;
        // SplashClickEyeListener.onSplashAdShow is what switches it back on.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        // The express size is the screen width and height in dp, while the image size uses the
        // pixel values of the same screen.
        float expectExpressWidth = UIUtils.getScreenWidthDp(this);

        //自己计算开屏的高
        int widthPx = UIUtils.getScreenWidthInPx(this);
        int heightPx = UIUtils.getScreenHeight(this);
        float expectExpressHeight = UIUtils.px2dip(this, heightPx);


        //step4:创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(expectExpressWidth, expectExpressHeight)
                .setImageAcceptedSize(widthPx, heightPx)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //step5:请求广告
        CSJSplashAd.SplashAdListener mSplashAdListener = new SplashAdListener(this, mIsSplashClickEye);
        // Load success shows the ad in mSplashContainer. Render success sets up the card manager
        // and the click listener. Either failure goes to goToMainActivity.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //开屏广告素材渲染成功，获取SplashView
                if (csjSplashAd == null) {
                    return;
                }
                // The card manager receives mSplashAd, the field that onSplashLoadSuccess fills,
                // together with this rendered view. Its onClose opens MainActivity directly
                // without the canJump gate or the token check. The ad then gets a SplashAdListener
                // created with mIsSplashClickEye.
                View splashView = csjSplashAd.getSplashView();

                //初始化SplashCardManager并展示卡片
                SplashCardManager.getInstance().init(SplashActivity.this, mSplashAd, splashView,
                        new SplashCardManager.Callback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onClose() {
                                Intent mainActivityIntent = new Intent(SplashActivity.this, MainActivity.class);
                                SplashActivity.this.startActivity(mainActivityIntent);
                                Log.d("------------------","onClose");
                                  if (mSplashContainer != null) {
                                      mSplashContainer.removeAllViews();
                                  }
                                finish();
                            }
                        });

                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(mSplashAdListener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
              // A render failure leaves the screen through the same gated jump as a load failure.
              goToMainActivity();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {
                if (splashAd == null) {
                    return;
                }
                Log.d("-----------------", "穿山甲开屏成功");
                // The ad is kept in a field so onSplashRenderSuccess can pass it to the card
                // manager.
                mSplashAd = splashAd;
                // mIsHalfSize is false in this class, so the view is always added to the
                // container.
                if (mIsHalfSize) {
                    mSplashContainer.setVisibility(View.GONE);
                } else {
                    Log.d("------------------","onSplashLoadSuccess");
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    mSplashAd.showSplashView(mSplashContainer);
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.d("-----------------", "穿山甲开屏失败" + csjAdError);
                goToMainActivity();
            }
        }, AD_TIME_OUT);

    }

    /**
     * 初始化开屏点睛的数据
     */
    private void initSplashClickEyeData(CSJSplashAd splashAd, View splashView) {
        // Stores the ad, its view and the window's decor view in the click-eye manager, but only
        // when both the ad and the view are non-null.
        if (splashAd != null && splashView != null) {
            mSplashClickEyeManager = SplashClickEyeManager.getInstance();
            mSplashClickEyeManager.setSplashInfo(splashAd, splashView,
                    getWindow().getDecorView());
        }
    }

    @Override
    public void getModeByUserSuccess(UserModeBean userModeBean) {
        // A null bean leaves AdConstants.user_mode unchanged.
        if (userModeBean != null) {
            AdConstants.user_mode = userModeBean.getModeType();
        }
    }

    @Override
    public void getModeByUserFail(String message) {

    }

    @Override
    public void getModeByAppFail(String message) {

    }

    @Override
    public void getModeByAppSuccess(List<AppModeBean> adverBean) {
        // Mode types "1" to "4" each set one flag: "1" goes to preferences and the others to
        // AdConstants. Other types are ignored. An empty or null list only resets app_mode.
        if (adverBean!=null && adverBean.size()>0) {
            for (int i = 0; i <adverBean.size() ; i++) {
                if (adverBean.get(i).getModeType().equals("1")) {
                    XUtils.setSP("openTao", adverBean.get(i).getStatus());
                }
                if (  adverBean.get(i).getModeType().equals("2")){
                    AdConstants.app_mode_video =adverBean.get(i).getStatus();
                }
                if (  adverBean.get(i).getModeType().equals("3")){
                    AdConstants.app_mode_news =adverBean.get(i).getStatus();
                }
                if (  adverBean.get(i).getModeType().equals("4")){
                    AdConstants.app_mode_games =adverBean.get(i).getStatus();
                }
            }
        }else {
            AdConstants.app_mode="";
        }
    }

    @Override
    public void getActionSuccess(NullBean nullBean) {

    }

    @Override
    public String getAction() {
        // action_str is "1" after an ad request and "2" after a click. It is null until one of
        // them has been reported.
        return action_str;
    }

    @Override
    public String getId() {
        return ad_id;
    }

    @Override
    public String getClient() {
        return client;
    }

    @Override
    public void onADDismissed() {
        goToMainActivity();
    }

    @Override
    public void onNoAD(AdError adError) {
        String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg());
    /* 加载广告失败时延迟跳转 */
        long loadAdTime = System.currentTimeMillis() - fetchSplashADTime;
        // The jump is delayed by whatever is left of minSplashTimeWhenNoAD. A failure 500 ms after
        // the fetch waits another 1500 ms; a failure after 2500 ms jumps at once.
        if (loadAdTime < minSplashTimeWhenNoAD) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, minSplashTimeWhenNoAD - loadAdTime);
        } else {
            goToMainActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fallback timer is cancelled so it cannot call goToMainActivity after this activity
        // is gone.
        if (timer!=null){
            timer.cancel();
        }
        // Passing null removes every pending callback, including a delayed jump from onNoAD.
        handler.removeCallbacksAndMessages(null);
        // The SplashAd in the singleton is destroyed here unless onAdDismissed already did it.
        if (SplashList.getInstance().getSplashAd() != null) {
            SplashList.getInstance().getSplashAd().destroy();
            SplashList.getInstance().setSplashAd(null);
        }
        // The static field is cleared so it does not keep the ad object after the activity is
        // destroyed.
        SplashKAd.ksSplashScreenAd=null;

    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored, so a double tap does not run the jump or the report
        // twice.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.skip_view:
                goToMainActivity();
                break;
            case R.id.rl_tv_jump:
                // This branch only stops the countdown view.
                tv_jump.stopCount();
                break;
            case R.id.img_self:
                tv_jump.stopCount();
                action_str = "2";
          // The report is posted to the main handler, so it runs after this click handler returns
          // and only for logged-in users.
          handler.post(new Runnable() {
              @Override
              public void run() {
                  if (!TextUtils.isEmpty(XUtils.getToken())) {
                      mPresenter.collectAction();
                  }
          }
          });
                // WebActivity opens only when img_url has a value.
                if (!TextUtils.isEmpty(img_url)) {
                    Intent intent = new Intent(SplashActivity.this, WebActivity.class);
                    intent.putExtra("img_url", img_url);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onADPresent() {
        // The skip label stays hidden until the SplashAD ad is actually on screen.
        skipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipView != null) {
            // The remaining time is rounded to whole seconds: 4600 ms becomes 4.6 and shows as 5
            // in SKIP_TEXT.
            skipView.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {
        // A click is reported as action "2", using the same fixed ad id as the fetch report, for
        // logged-in users only.
        if (!TextUtils.isEmpty(XUtils.getToken())) {
            action_str = "2";
            ad_id = "G20210508000000";
            mPresenter.collectAction();
        }
    }

    /**
     * 广告加载成功回调
     */
    @Override
    public void onADLoaded(long expireTimestamp) {
        //把SplashView 添加到ViewGroup中
        splashAD.showAd(mSplashContainer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means ad callbacks that arrive while the app is in the background only
        // re-arm it, and onResume completes the jump.
        canJump = false;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the user cannot leave the splash with them.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // -------------------------自定义穿山甲类----------------------------
    public static class SplashAdListener implements CSJSplashAd.SplashAdListener {
        /**
         * The activity is held weakly so a late SDK callback does not keep a destroyed activity in
         * memory; every use checks for null first.
         */
        public WeakReference<Activity> mContextRef;
        private boolean mIsSplashClickEye;

        public SplashAdListener(Activity context, boolean isSplashClickEye) {
            mContextRef = new WeakReference<>(context);
            mIsSplashClickEye = isSplashClickEye;
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            // Every close type is handled the same way.
            goToMainActivity(mIsSplashClickEye);
        }

        private void goToMainActivity(boolean isSplashClickEye) {
            // When the activity has already been collected, nothing happens.
            if (mContextRef.get() == null) {
                return;
            }
            //如果显示了插屏Activity，则这里无需跳转
            if (SplashCardManager.getInstance().canShowInnerActivityCard()) {
                // Navigation is left to the card manager when it will show its own card.
                return;
            }
            //判断是否支持splash点睛
            boolean isSupportSplashClickEye = SplashClickEyeManager.getInstance().isSupportSplashClickEye();

            // When this listener was created for click-eye and the manager supports it, the
            // click-eye view takes over and no jump happens. Otherwise the click-eye data is
            // cleared before the normal jump.
            if (isSplashClickEye) {
                if (isSupportSplashClickEye) {
                    return;
                } else {
                    //不支持点睛，清理点睛数据后正常跳转
                    SplashClickEyeManager.getInstance().clearSplashStaticData();
                }
            }
            // This path opens MainActivity directly and finishes; it does not use canJump,
            // login_code or the token check of the activity's own goToMainActivity.
            Intent intent = new Intent(mContextRef.get(), MainActivity.class);
            mContextRef.get().startActivity(intent);
            mContextRef.get().finish();
        }

        /**
         * Shows the text only when a context is given and the text is not empty.
         */
        private void showToast(Context mContext, String str) {
            if (mContext == null) {
                return;
            }
            if (!TextUtils.isEmpty(str)) {
                TToast.show(mContext,str);
            }
        }
    }

    /**
     * Listener for a click-eye splash: the ad view is animated into the given container when
     * shown, and the shared click-eye data is cleared when the animation ends or the ad closes.
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashAdListener {
        /**
         * A soft reference lets the activity be collected while this listener is still held by the
         * SDK; finishActivity checks it before use.
         */
        private SoftReference<Activity> mActivity;
        private CSJSplashAd mSplashAd;
        private ViewGroup mSplashContainer;
        private View mSplashView;
        private boolean mIsFromSplashClickEye = false;

        public SplashClickEyeListener(Activity activity, CSJSplashAd ad, ViewGroup splashContainer,
                                      View splashView, boolean isFromSplashClickEye) {
            // The ad, container and view are kept so the animation can run later from
            // onSplashAdShow.
            mActivity = new SoftReference<>(activity);
            mSplashAd = ad;
            mSplashContainer = splashContainer;
            mSplashView = splashView;
            mIsFromSplashClickEye = isFromSplashClickEye;
        }

        /**
         * Finishes the referenced activity if it is still reachable.
         */
        private void finishActivity() {
            if (mActivity.get() == null) {
                return;
            }
            mActivity.get().finish();
        }

        private void startSplashAnimationStart(CSJSplashAd ad) {
            // The animation is skipped when the activity, the ad or the container is missing.
            if (mActivity.get() == null || mSplashAd == null || mSplashContainer == null) {
                return;
            }
            // The animation moves mSplashView into mSplashContainer and reports its start and end
            // through the callback.
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashView, mSplashContainer,
                    new SplashClickEyeManager.AnimationCallBack() {
                        @Override
                        public void animationStart(int animationTime) {
                        }

                        @Override
                        public void animationEnd() {
                            // Clearing the static data at the end of the animation stops it from
                            // being reused by a later splash.
                            SplashClickEyeManager.getInstance().clearSplashStaticData();
                        }
                    });
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            // Support is marked before the animation starts; SplashAdListener.goToMainActivity
            // reads this flag to decide whether to skip its own jump.
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(true);
            startSplashAnimationStart(ad);
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
        }

        @Override
        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = manager.isSupportSplashClickEye();
            // The activity closes only when this listener came from click-eye and the manager
            // reports support.
            if (mIsFromSplashClickEye && isSupportSplashClickEye) {
                finishActivity();
            }
            // The click-eye data is cleared on every close, whatever the branch above did.
            manager.clearSplashStaticData();
        }
    }

    /**
     * Download listener that only logs progress states; nothing else in this class reacts to them.
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {
        private boolean hasShow = false;
        @Override
        public void onIdle() {
        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Logs the "downloading" message once per listener instance, however many progress
            // callbacks arrive.
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }
}
