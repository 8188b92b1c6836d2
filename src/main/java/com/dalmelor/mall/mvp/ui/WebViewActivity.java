/*
 * Hosts a web page in an X5WebView and connects it to native features: sharing, payment, native
 * page navigation, clipboard and version handoff, and reward or interstitial video ads that lead
 * to coin requests. initView reads the intent extras, adds the login token to the start URL,
 * installs the web clients and click handlers, restores the stored ad configs and rotation
 * indexes, and may start a countdown through showTime. The page calls
 * webAppInterface.jsTunedupNativeWithTypeParamSign with a numeric type id. Replies go back to the
 * page as JavaScript calls, or to the presenter, whose ImageContract.View callbacks update this
 * screen. Ad loads go out through the Advertise objects and come back through the On*Listener
 * callbacks, which all share flags such as show_bei, show_bei_msg, plamter_id and the rotation
 * indexes.
 */
package com.dalmelor.mall.mvp.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.ShareToContact;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.model.ContactHtmlObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.ClipDataBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VersionCode;
import com.dalmelor.mall.bean.WxPayBean;
import com.dalmelor.mall.bean.ZfbBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.config.TTAdManagerHolder;
import com.dalmelor.mall.dialog.DislikeDialog;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.dialog.ZhongjiangDialog;
import com.dalmelor.mall.mvp.contract.ImageContract;
import com.dalmelor.mall.mvp.presenter.ImagePresenter;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.utils.AdHelper.AdBai;
import com.dalmelor.mall.utils.AdHelper.AdChuan;
import com.dalmelor.mall.utils.AdHelper.AdFactory;
import com.dalmelor.mall.utils.AdHelper.AdKuai;
import com.dalmelor.mall.utils.AdHelper.AdMeng;
import com.dalmelor.mall.utils.AdHelper.AdShow;
import com.dalmelor.mall.utils.AdHelper.AdYou;
import com.dalmelor.mall.utils.AdHelper.Advertise;
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory;
import com.dalmelor.mall.utils.AdHelper.NewRewardManager;
import com.dalmelor.mall.utils.AdSettingHelper;
import com.dalmelor.mall.utils.ClipBoardUtil;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.ImageSave;
import com.dalmelor.mall.utils.ImageUtil;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.TToast;
import com.dalmelor.mall.utils.UriUtil;
import com.dalmelor.mall.utils.WxUtil;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebViewActivity extends BaseMvpActivity<ImagePresenter>
        implements ImageContract.View, ZhongjiangDialog.OnClickBottomListener, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, AdMeng.OnAdMengListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener, NewRewardManager.OnAdGMRewardedAdListener {
    /**
     * Ad number of the reward slot chosen most recently, by loadAdAll or by bridge case 1035. The
     * presenter reads it through getId.
     */
    private String ad_id = "";
    final int version = Build.VERSION.SDK_INT;
    private String img_url;
    // The page now shown; the bridge answers only pages on img_url's host
    private volatile String pageUrl;
    private String articles_id;
    private String title_name;
    private String login_token;
    private String plamter_id;
    private String plamter_type;
    /**
     * Action code the presenter reads through getAction. collectAction overwrites it with "3"
     * before an ad is shown and with "4" after one closes, so it always holds the latest step.
     */
    private String active_str = "1";
    private String happy_id;
    private String bidStatus;
    private String bidMediumId;
    private String can_back;
    private String productSku;
    private String filename;
    private String goodsQuantity;
    private String addrId;
    private String goldId;
    private String userCouponsId;
    X5WebView webviews;
    private String sdkid;
    private String appname;
    private String totalbyte;
    private String order_no;
    private String errorMessage;
    private TextView textView;
    private TextView tv_show_one;
    private TextView tv_show_two;
    private RelativeLayout ll_title;
    private RelativeLayout rl_one;
    private LinearLayout ll_back;
    private LinearLayout ll_finsh;
    private LinearLayout ll_delete;
    private LinearLayout ll_push_share;
    private LinearLayout ll_close;
    private ProgressBar progressBar;
    GetGoldSuccessDialog goldSuccessDialog;
    ZhongjiangDialog zhongjiangDialog;
    private String share_json;
    private String tag;
    private String member_type;
    private String type_share;
    private String share_type;
    private String show_type;
    private String look_time;
    private String pdd_type;
    private String open_type;
    private String jump_self;
    private String tb_tag;
    private String clientVersion;
    private String look_gold;
    private String show_ad;
    private String type;
    private String videoType;
    private String open_video;
    private String open_bei;
    private String bei_type;
    private String bei_sdkid;
    private String adNo;
    /**
     * Ad state flags. isClick is toggled by the dialog's continue icon and decides whether
     * onOpenClick plays an ad or just closes the dialog.
     */
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    private boolean mIsCached;
    private AssetManager assetManager;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private RewardVideoAD mRewardVideoAD;
    private RewardVideoAd mRewardVideoAd;
    private RelativeLayout rl_timer;
    private CountDownTimer timer;
    private boolean mIsLoadedSceen;
    private KsRewardVideoAd mRewardVideoAd_ks;
    private KsVideoPlayConfig videoPlayConfig_video;
    private boolean mHasShowDownloadActive = false;
    /**
     * Starts true, so by default tapping open plays the ad. Each tap on the continue icon flips it
     * and swaps the icon drawable.
     */
    private boolean isClick = true;
    private NewRewardManager newRewardManager;
    private RequestManager mRequestManager;
    PackageInfo pi;
    /**
     * Set true when show_type is "1" or "2" and look_time is present. After an ad closes, this
     * chooses the countdown-and-reward path (closeVideoDialog or closeVideoDialogMeng) over plain
     * closeDialog.
     */
    private boolean isCanry = false;
    private AdverBean adverBean_cha;
    /**
     * Seconds since the epoch, recorded when a WeChat PayReq is sent from getCreateOrderSuccess.
     */
    private long timecurrentTimeMillis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected ImagePresenter createPresenter() {
        return new ImagePresenter();
    }

    /**
     * Receives the message that the payment thread posts once PayTask.payV2 returns. Because the
     * Handler is created with the activity object, it runs on the main looper. The result map in
     * msg.obj is not read here; for SDK_PAY_FLAG the presenter's getPayZfbSuccess is called
     * instead.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    mPresenter.getPayZfbSuccess();
                    break;
                }
            }
        }
    };
    /**
     * What value of a Message from the payment thread. Only SDK_PAY_FLAG gets a case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private KsInterstitialAd mKsInterstitialAd;
    private KsVideoPlayConfig videoPlayConfig;
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Wall-clock millis recorded when a banner express ad has loaded, just before render is
     * called.
     */
    private long startTime = 0;


    /**
     * Builds the screen. It binds the views, registers the JS bridge, reads every intent extra,
     * loads the start URL, installs the WebViewClient and WebChromeClient, wires the buttons,
     * restores the ad configs and rotation indexes, hooks every Advertise listener to this
     * activity, and may start the coin countdown. EventBus registration comes last and is matched
     * by unregister in onDestroy.
     */
    @Override
    protected void initView(Bundle saveInstanceState) {
        webviews = (X5WebView) findViewById(R.id.webview);

        textView = (TextView) findViewById(R.id.tv_title);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_title = (RelativeLayout) findViewById(R.id.ll_title);
        rl_one = (RelativeLayout) findViewById(R.id.rl_one);
        rl_timer = (RelativeLayout) findViewById(R.id.rl_timer);
        ll_finsh = (LinearLayout) findViewById(R.id.ll_finsh);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        tv_show_one = (TextView) findViewById(R.id.tv_show_one);
        tv_show_two = (TextView) findViewById(R.id.tv_show_two);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_h);
        ll_push_share = (LinearLayout) findViewById(R.id.ll_push_share);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);

        // Renders the web view on a hardware layer.
        webviews.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = webviews.getSettings();

        // JS bridge used by the web pages
        webviews.addJavascriptInterface(new webAppInterface(), "PCNWebInteration");
        // The bridge is added before JavaScript is enabled and before the first loadUrl, so page
        // scripts can reach it from the first load. Which pages actually get answers is limited
        // inside the bridge by its host check.
        webSettings.setJavaScriptEnabled(true);

        // Every screen mode below is driven by these extras. An absent extra stays null, and the
        // checks later treat null like an empty string through TextUtils.isEmpty.
        img_url = getIntent().getStringExtra("img_url");
        login_token = getIntent().getStringExtra("login_token");
        title_name = getIntent().getStringExtra("title_name");
        articles_id = getIntent().getStringExtra("articles_id");
        share_json = getIntent().getStringExtra("share_json");
        tag = getIntent().getStringExtra("tag");
        member_type = getIntent().getStringExtra("member_type");
        share_type = getIntent().getStringExtra("share_type");
        show_type = getIntent().getStringExtra("show_type");
        look_time = getIntent().getStringExtra("look_time");
        happy_id = getIntent().getStringExtra("happy_id");
        look_gold = getIntent().getStringExtra("look_gold");
        can_back = getIntent().getStringExtra("can_back");
        show_ad = getIntent().getStringExtra("show_ad");
        pdd_type = getIntent().getStringExtra("pdd_type");
        open_type = getIntent().getStringExtra("open_type");
        jump_self = getIntent().getStringExtra("jump_self");
        // Defaults to false. When true, the close button is shown and simply finishes the
        // activity.
        JsNeedFinish = getIntent().getBooleanExtra("need_finish", false);
        // The share button appears only when both a title and jump_self are present, and only if
        // the title is not one fixed literal.
        if (!TextUtils.isEmpty(title_name) && !TextUtils.isEmpty(jump_self)) {
            if (title_name.equals("\u4f18\u54c1\u91d1\u9009")) {
                ll_push_share.setVisibility(View.GONE);
            } else {
                ll_push_share.setVisibility(View.VISIBLE);
            }
        } else {
            ll_push_share.setVisibility(View.GONE);
        }

        if (JsNeedFinish) {
            ll_close.setVisibility(View.VISIBLE);
        }

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A Glide request manager tied to this activity's lifecycle.
        mRequestManager = Glide.with(this);
        type = getIntent().getStringExtra("type");

        // The progress dialog is shown before the load starts. It is dismissed in onPageFinished,
        // or earlier when the pdd branch hands a URL to another app.
        DialogUtil.showDefaulteMessageProgressDialog(this);

        // Adds the token only when the start URL has none. With token t, "…/x?a=1" becomes
        // "…/x?a=1&token=t" plus the sid parameter, and "…/x" becomes "…/x?token=t" plus the sid
        // parameter. A URL that already has a "?token=" or "&token=" parameter is left unchanged.
        // The token is URL-encoded through MD5Utils.toURLEncoded.
        if (!TextUtils.isEmpty(img_url)) {
            if (!TextUtils.isEmpty(login_token)) {
                if (img_url.contains("?") && !img_url.contains("?token=") && !img_url.contains("&token=")) {
                    img_url += "&token=" + MD5Utils.toURLEncoded(login_token);
                    img_url += "&sid=2593";
                } else if (!img_url.contains("?")) {
                    img_url += "?token=" + MD5Utils.toURLEncoded(login_token);
                    img_url += "&sid=2593";
                }
            }
            // With an empty start URL nothing is loaded, and the bridge's host check then compares
            // against a null host.
            webviews.loadUrl(img_url);
        }

        textView.setText(title_name);

        webviews.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }

                // Schemes other than http and https go to an ACTION_VIEW intent. If starting it
                // throws, for example because no activity handles the scheme, the exception is
                // swallowed. The method still returns true, so the WebView never tries to load
                // such a scheme.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }
                // Catches the OAuth callback when the start URL is on the OAuth host. For a
                // callback like "…?code=abc&state=xyz", splitting on "=" gives ["…?code",
                // "abc&state", "xyz"]. Element 1 with "&state" removed gives "abc", which is
                // posted as EventUpdateTb before the activity finishes. A code value that itself
                // contains "=" would be cut short by the split.
                if (img_url.contains("https://oauth.taobao.com")) {
                    if (url.contains("https://shop.example/?code=")) {
                        String[] split = url.split("=");
                        String code = split[1];
                        String code_ = code.replace("&state", "");

                        EventBus.getDefault().post(new EventMessageObj.EventUpdateTb(code_));
                        finish();
                    }
                }
                // In pdd mode, open_type "1" keeps the link inside this WebView. Any other
                // open_type sends it to an external app and dismisses the progress dialog first,
                // because onPageFinished will not fire for that link. Outside pdd mode every
                // http(s) link loads here.
                if (!TextUtils.isEmpty(pdd_type) && pdd_type.equals("1")) {
                    if (!TextUtils.isEmpty(open_type) && open_type.equals("1")) {
                        view.loadUrl(url);
                    } else {
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                } else {
                    view.loadUrl(url);
                }

                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                pageUrl = url;
                if (isClear) {
                    webviews.clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
            }

        });
        webviews.setWebChromeClient(new WebChromeClient() {

            // Older-style chooser callback, declared without @Override. It keeps the single-URI
            // callback and opens an image-only chooser under FILECHOOSER_RESULTCODE.
            // onActivityResult answers it on devices below Lollipop.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                WebViewActivity.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }

                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }

        });


        // The delete button, which just finishes the activity, is shown only when the title
        // contains a fixed literal.
        if (!TextUtils.isEmpty(title_name) && title_name.contains("\u79cd\u6811")) {
            ll_delete.setVisibility(View.VISIBLE);
        }

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Back-button rules, mirrored in onBackPressed. If can_back is set, it steps back through
        // web history or finishes. Otherwise, if show_type is set, it steps back or posts
        // EventUpdateHappy and finishes. Otherwise it finishes at once.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(can_back)) {
                    if (webviews.canGoBack()) {
                        webviews.goBack();
                    } else {
                        finish();
                    }

                } else {
                    if (!TextUtils.isEmpty(show_type)) {
                        if (webviews.canGoBack()) {
                            webviews.goBack();
                        } else {
                            EventBus.getDefault().post(new EventMessageObj.EventUpdateHappy(true));
                            finish();
                        }
                    } else {
                        if (!TextUtils.isEmpty(show_type)) {
                            EventBus.getDefault().post(new EventMessageObj.EventUpdateHappy(true));
                        }
                        finish();
                    }
                }

            }
        });

        // Refresh reloads the start URL, which already carries the token, and sets isClear so that
        // the history from before the refresh is dropped.
        ll_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(img_url)) {
                    isClear = true;
                    webviews.loadUrl(img_url);
                }
            }
        });

        // Asks the page to run sendInformationToNative('1'). Below SDK 18 this goes through a
        // javascript: URL; otherwise evaluateJavascript is used and its result is ignored. Posting
        // to the UI thread keeps web view access on the main thread.
        ll_push_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT < 18) {
                            webviews.loadUrl("javascript:sendInformationToNative('1')");
                        } else {
                            webviews.evaluateJavascript("javascript:sendInformationToNative('1')", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                        }
                    }
                });
            }
        });

        // The refresh button is shown only on the two countdown modes, show_type "1" and "2".
        if (!TextUtils.isEmpty(show_type)) {
            if (show_type.equals("2") || show_type.equals("1")) {
                ll_finsh.setVisibility(View.VISIBLE);
            }
        }

        // Reads this app's versionName for bridge case 1042. If the lookup fails, clientVersion
        // stays null and case 1042 sends nothing.
        PackageManager packageManager = getPackageManager();
        try {
            pi = packageManager.getPackageInfo(getPackageName(), 0);
            clientVersion = pi.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The reward and backup ad configs are parsed from stored JSON. If one is absent, its
        // field stays null. A null adverBean_reward makes loadAdAll do nothing, and a null
        // adverBean_bei must not reach LoadBeiAd.
        if (!TextUtils.isEmpty(XUtils.getZhongJiangNew())) {
            adverBean_reward = new Gson().fromJson(XUtils.getZhongJiangNew(), new TypeToken<AdverBean>() {
            }.getType());
        }
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {
            }.getType());
        }

        // The rotation indexes are restored from stored strings, with an empty string meaning 0.
        // Integer.parseInt throws NumberFormatException on any non-numeric stored value. The
        // rotation code writes the indexes back through XUtils.setSP under keys such as
        // show_reward, show_ti, show_sign and show_cha.
        if (TextUtils.isEmpty(XUtils.getRewardId())) {
            ti_id = 0;
        } else {
            ti_id = Integer.parseInt(XUtils.getRewardId());
        }

        if (TextUtils.isEmpty(XUtils.getWithdrawal())) {
            ti_id_with = 0;
        } else {
            ti_id_with = Integer.parseInt(XUtils.getWithdrawal());
        }

        if (TextUtils.isEmpty(XUtils.getSignId())) {
            ti_id_sign = 0;
        } else {
            ti_id_sign = Integer.parseInt(XUtils.getSignId());
        }

        if (TextUtils.isEmpty(XUtils.getChaId())) {
            cha_id = 0;
        } else {
            cha_id = Integer.parseInt(XUtils.getChaId());
        }

        // One Advertise object per medium code: "1" chuan, "2" you, "5" bai, "6" kuai, "7" meng.
        // Each reports load, close and error back to this activity through its listener.
        // NewRewardManager separately handles bidding reward ads for bid medium "1".
        advertiseFactory = new AdFactory();
        advertise_chuan = advertiseFactory.getAdvertiseChuan();
        advertise_chuan.OnAdChuanListener(this);
        advertise_you = advertiseFactory.getAdvertiseYou();
        advertise_you.OnAdYouListener(this);
        advertise_bai = advertiseFactory.getAdvertiseBai();
        advertise_bai.OnAdBaiListener(this);
        advertise_kuai = advertiseFactory.getAdvertiseKuai();
        advertise_kuai.OnAdKuaiListener(this);
        advertise_meng = advertiseFactory.getAdvertiseMeng();
        advertise_meng.OnAdMengListener(this);
        newRewardManager = new NewRewardManager();
        newRewardManager.setMAdGMRewardedAdListener(this);
        // For one specific title, the overlay and the dialog are shown at once and a reward ad is
        // preloaded. That way the ad may already be cached when the user taps open.
        if (!TextUtils.isEmpty(title_name) && title_name.equals("\u4e2d\u5956\u8bb0\u5f55")) {
            rl_one.setVisibility(View.VISIBLE);
            zhongjiangDialog = new ZhongjiangDialog(this, "");
            zhongjiangDialog.show();
            zhongjiangDialog.setOnClickBottomListener(this);
            loadAdAll();
        }

        // Mode "1" preloads a reward ad and starts a countdown of look_time seconds, but only when
        // the reward config exists with status "1". look_time must be numeric, or parseInt throws.
        if (!TextUtils.isEmpty(show_type) && !TextUtils.isEmpty(look_time) && show_type.equals("1")) {
            isCanry = true;
            if (adverBean_reward != null && adverBean_reward.getStatus().equals("1")) {
                loadAdAll();
                showTime(Integer.parseInt(look_time));
            }
        }

        // Mode "2" uses the interstitial config held in AdConstants.ad_cha. With status "1", it
        // creates the native ad loader first and then calls showTime. Because isCanry is already
        // true, showTime also picks and preloads the next interstitial medium.
        if (!TextUtils.isEmpty(show_type) && !TextUtils.isEmpty(look_time) && show_type.equals("2")) {
            isCanry = true;
            if (!TextUtils.isEmpty(AdConstants.ad_cha)) {
                adverBean_cha = new Gson().fromJson(AdConstants.ad_cha, new TypeToken<AdverBean>() {
                }.getType());

                if (adverBean_cha.getStatus().equals("1")) {
                    initTTSDKConfig();
                    showTime(Integer.parseInt(look_time));
                }
            }
        }

        // The timer tap is throttled, so a second tap within two seconds is dropped. Mode "1"
        // opens the gold dialog. Mode "2" shows the interstitial that showTime picked. Medium "1"
        // is only loaded now and shows itself once rendered. Medium "2" restarts the countdown
        // instead if its last load failed. Medium "6" acts only after a load has produced
        // videoPlayConfig.
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(show_type)) {
                    if (show_type.equals("1")) {
                        showGoldDialog("\u770b\u89c6\u9891\u4efb\u52a1", "", look_gold);
                    } else if (show_type.equals("2")) {
                        switch (plamter_id_cha) {
                            case "1":
                                loadInteractionAd(cha_sdk_id);
                                break;
                            case "2":
                                if (isNoAdCha) {
                                    isNoAdCha = false;
                                    showToast(getResources().getString(R.string.show_msg_open));
                                    showTime(Integer.parseInt(look_time));
                                } else {
                                    showChaYouAD();
                                }
                                break;
                            case "5":
                                showChaBaiAd();
                                break;
                            case "6":
                                if (videoPlayConfig != null) {
                                    showInterstitialAd(videoPlayConfig);
                                }
                                break;
                        }
                    }
                }
            }
        });

        // The @Subscribe method eventUpdatePay starts receiving only after this call.
        EventBus.getDefault().register(this);
    }

    /**
     * Medium code and SDK id of the interstitial chosen by showTime. The timer tap reads them to
     * decide which ad to show.
     */
    private String plamter_id_cha;
    private String cha_sdk_id;
    private UnifiedInterstitialAD iad;
    /**
     * Set when interstitial medium "2" reports no ad or a video error. The next timer tap then
     * resets it and restarts the countdown instead of trying to show.
     */
    private boolean isNoAdCha;
    private int cha_id;
    private AdverBean adverBean_reward;
    /**
     * Rotation indexes for reward, sign-in and withdrawal ads. Each advances by one per load and
     * wraps to 0 after the last entry in its config's list.
     */
    private boolean isAdForVideo = true;
    private int ti_id;
    private AdverBean adverBean_bei;
    private String currentPosId;
    private boolean isQianTiePianAd = true;
    private String mVerticalCodeId;
    private String mAdType = "interAd";
    private boolean show_baidu = false;
    private boolean load_bei_bai_fail = false;
    private boolean load_bei_chuan_fail = false;
    private boolean load_bei_you_fail = false;
    private int ti_id_sign;
    private int ti_id_with;
    private int jump_type = 1;
    private String sign_jingjia_statas;
    /**
     * Backup-ad state. show_bei means the primary ad failed and a backup was requested.
     * show_bei_msg means the backup also failed, and the next show attempt then resets both and
     * reloads the primary.
     */
    private boolean show_bei = false;
    private boolean show_bei_msg = false;
    private boolean JsNeedFinish;

    /**
     * Called when the bidding reward ad from NewRewardManager is ready. loadPriceChuanVideo marks
     * it as cached. If the page asked for a video through bridge case 1035, videoType is set and
     * the ad plays at once; otherwise it waits for an open or continue tap.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd ad) {
        mTTRewardVideoAd = ad;
        loadPriceChuanVideo = true;
        if (!TextUtils.isEmpty(videoType)) {
            newRewardManager.showRewardVideoAd(this);
        }

    }

    /**
     * Toggles whether tapping open plays an ad. When isClick is false, onOpenClick only closes the
     * dialog and the overlay.
     */
    @Override
    public void onContinueClick(ImageView imageView) {
        if (isClick) {
            imageView.setBackground(getResources().getDrawable(R.mipmap.icon_look_video_no));
            isClick = false;
        } else {
            imageView.setBackground(getResources().getDrawable(R.mipmap.icon_look_video));
            isClick = true;
        }
    }

    /**
     * Shows the countdown UI, sets the progress maximum to time seconds, and replaces any running
     * timer. In interstitial mode it then picks and preloads the next interstitial before
     * starting. For time 15 the timer runs 15000 ms with 1000 ms ticks; a tick with 12400 ms left
     * gives 12, so progress is 15 − 12 = 3.
     */
    private void showTime(int time) {

        if (rl_timer != null) {
            rl_timer.setVisibility(View.VISIBLE);
        }

        if (tv_show_one != null) {
            tv_show_one.setText(time + "\u79d2\u540e");
        }

        if (tv_show_two != null) {
            tv_show_two.setText("\u5f97\u91d1\u5e01");
        }

        if (progressBar != null) {
            progressBar.setMax(time);
        }

        // Cancelling first means only one countdown ever drives the shared views, even when close
        // callbacks call showTime again.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long time1) {
                // The timer tile is disabled on every tick, so it cannot be tapped before the
                // countdown ends.
                if (rl_timer != null) {
                    rl_timer.setClickable(false);
                    rl_timer.setEnabled(false);
                }

                // The cast binds to time1 before the division. For the positive millisecond values
                // the timer passes, this gives the same whole seconds as dividing first.
                int time2 = (int) time1 / 1000;
                if (progressBar != null) {
                    progressBar.setProgress(time - time2);
                }


            }

            @Override
            public void onFinish() {
                // When the countdown ends, the tile becomes tappable again and its texts switch to
                // the finished labels.
                if (rl_timer != null) {
                    rl_timer.setClickable(true);
                    rl_timer.setEnabled(true);
                }

                if (tv_show_one != null && tv_show_two != null) {
                    tv_show_one.setText("\u4efb\u52a1\u5b8c\u6210");
                    tv_show_two.setText("\u70b9\u51fb\u9886\u53d6");
                }

            }
        };
        // Runs only in interstitial mode; isCanry is set for mode "1" or "2", and mode "1" is
        // excluded here. With isRePlay "1", entry cha_id is used, then cha_id is advanced, wrapped
        // and persisted. With 3 entries and cha_id 2, entry 2 is used, cha_id becomes 3 and wraps
        // to 0, and "0" is stored. Otherwise entry 0 is always used.
        if (isCanry) {
            if (!show_type.equals("1")) {
                if (adverBean_cha.getIsRePlay().equals("1")) {
                    if (cha_id > adverBean_cha.getAdV3Dto().size() - 1) {
                        cha_id = 0;
                    }
                    plamter_id_cha = adverBean_cha.getAdV3Dto().get(cha_id).getMedium();
                    cha_sdk_id = adverBean_cha.getAdV3Dto().get(cha_id).getSdkId();
                    cha_id += 1;
                    if (cha_id > adverBean_cha.getAdV3Dto().size() - 1) {
                        cha_id = 0;
                    }
                    XUtils.setSP("show_cha", cha_id + "");
                } else {
                    plamter_id_cha = adverBean_cha.getAdV3Dto().get(0).getMedium();
                    cha_sdk_id = adverBean_cha.getAdV3Dto().get(0).getSdkId();
                }
                // Medium "1" is not preloaded, because the timer tap loads and renders it on
                // demand. "2" builds the interstitial through getIAD and loads it, "5" goes
                // through the create and load helpers, and "6" requests the interstitial by its
                // numeric position id.
                if (!plamter_id_cha.equals("1")) {
                    if (plamter_id_cha.equals("2")) {
                        iad = getIAD(cha_sdk_id);
                        setVideoOption();
                        iad.loadAD();
                    } else if (plamter_id_cha.equals("5")) {
                        createInterstitialAd(cha_sdk_id);
                        loadChaBaiAd();
                    } else if (plamter_id_cha.equals("6")) {
                        requestInterstitialAd(cha_sdk_id);
                    }
                }
            }
        }

        // The timer starts after the interstitial preload is set up, so both run while the user
        // waits.
        timer.start();
    }


    /**
     * When the gold dialog is dismissed, the countdown restarts from look_time.
     */
    @Override
    public void onDismissClick() {
        showTime(Integer.parseInt(look_time));
    }

    /**
     * Creates the interstitial ad for the given position id, releasing the previous one.
     *
     * @param posId ad position id
     * @return the interstitial ad
     */
    private UnifiedInterstitialAD getIAD(String posId) {
        // The previous interstitial is closed and destroyed before it is replaced, so only one
        // instance keeps listeners on this activity.
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(this, posId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    showToast(getResources().getString(R.string.show_msg_open));
                    showTime(Integer.parseInt(look_time));
                    isNoAdCha = true;

                }

                @Override
                public void onADOpened() {
                }

                @Override
                public void onADExposure() {
                }

                @Override
                public void onADClicked() {
                }

                @Override
                public void onADLeftApplication() {
                }

                @Override
                public void onADClosed() {
                    if (mPresenter != null) {
                        mPresenter.getGold();
                    }

                    showTime(Integer.parseInt(look_time));

                }

                @Override
                public void onRenderSuccess() {
                }

                @Override
                public void onRenderFail() {
                }
            });
            iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long l) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError(AdError error) {
                    showToast(getResources().getString(R.string.show_msg_open));
                    showTime(Integer.parseInt(look_time));
                    isNoAdCha = true;
                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {
                    if (mPresenter != null) {
                        mPresenter.getGold();
                    }

                    showTime(Integer.parseInt(look_time));
                }
            });

            // Remembers which position id the current interstitial was built for.
            currentPosId = posId;
        }
        return iad;
    }

    /**
     * The later setAutoPlayMuted(false) overrides the earlier true, so the video plays with sound.
     * The result of the first build call is discarded. Only videos of 5 to 60 seconds are
     * accepted.
     */
    private void setVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption option = builder
                .setAutoPlayMuted(true)
                .setAutoPlayMuted(false)
                .build();
        iad.setVideoOption(option);
        iad.setMinVideoDuration(5);
        iad.setMaxVideoDuration(60);
    }

    /**
     * An ad is shown only when it exists and isValid reports true; otherwise the "not ready" toast
     * appears.
     */
    private void showChaYouAD() {
        if (iad != null && iad.isValid()) {
            iad.show();
        } else {
            showToast(getString(R.string.box_msg));
        }

    }

    /**
     * Creates mTTAdNative, which loadInteractionAd needs. This must run before the timer tap that
     * loads medium "1".
     */
    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

    }

    /**
     * Requests one express ad with an accepted view size of 300 by 450. A load error shows a toast
     * and restarts the countdown. On success the first ad gets its listeners and is rendered, and
     * onRenderSuccess then shows it.
     */
    private void loadInteractionAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                showToast(getResources().getString(R.string.show_msg_open));
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result returns without restarting the countdown, so the tile stays in
                // its finished state and can be tapped again.
                if (list == null || list.size() == 0) {
                    return;
                }
                mTTAd = list.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                if (mTTAd != null) {
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * Closing the ad requests coins and restarts the countdown. The dislike callback always uses
     * the SDK's default style here. A download listener is attached only when the ad's interaction
     * type is download.
     */
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdDismiss() {
                if (mPresenter != null) {
                    mPresenter.getGold();
                }
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mTTAd.showInteractionExpressAd(WebViewActivity.this);
            }
        });
        bindDislike(ad, false);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            // Only sets a flag, once, the first time a download reports activity.
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }
        });
    }

    /**
     * Binds the dislike dialog, either the custom one or the SDK's default.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // bindAdListener passes false, so this default dislike callback is the branch that runs.
        // Cancelling it shows a short toast.
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "\u70b9\u51fb\u53d6\u6d88 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * mKsInterstitialAd is cleared first, so a failed load cannot leave an earlier ad to be shown.
     * posId must parse as a long. On load, the first ad is kept and a play config is built with
     * sound, landscape when this activity is locked to landscape. A non-null videoPlayConfig is
     * what lets the timer tap show it.
     */
    public void requestInterstitialAd(String posId) {
        mKsInterstitialAd = null;
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.start();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ksInterstitialAdList) {
                if (ksInterstitialAdList == null || ksInterstitialAdList.size() <= 0) {
                    // An empty list returns without restarting the countdown.
                    return;
                }
                mKsInterstitialAd = ksInterstitialAdList.get(0);
                videoPlayConfig = new KsVideoPlayConfig.Builder()
                        .videoSoundEnable(true)
                        .showLandscape(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                        .build();
            }
        });
    }

    /**
     * Shows the loaded interstitial. Closing it requests coins and restarts the countdown. With no
     * ad loaded, a toast appears and the countdown restarts.
     */
    private void showInterstitialAd(KsVideoPlayConfig videoPlayConfig) {
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClosed() {
                    if (mPresenter != null) {
                        mPresenter.getGold();
                    }
                    showTime(Integer.parseInt(look_time));
                }

                @Override
                public void onPageDismiss() {

                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onSkippedAd() {
                }
            });
            mKsInterstitialAd.showInterstitialAd(this, videoPlayConfig);
        } else {
            showToast(getResources().getString(R.string.show_msg_open));
            showTime(Integer.parseInt(look_time));
        }
    }


    /**
     * Checks whether an app with the given package name is installed.
     *
     * @param context
     * @param packageName
     * @return
     */
    public boolean isInstallApp(Context context, String packageName) {
        // Scans the installed package list linearly; packages this app cannot see do not appear in
        // it.
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> pInfo = pManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (packageName.equals(pInfo.get(i).packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * Makes a unique WeChat transaction tag: the type followed by the current millisecond count,
     * for example "img" plus the millis, or just the millis when type is null.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Runs after initView. A task share reports the integral task, and an article id triggers the
     * UpdateYue request.
     */
    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(share_type) && share_type.equals("task")) {
            mPresenter.getIntegralTask();
        }
        if (!TextUtils.isEmpty(articles_id)) {
            mPresenter.UpdateYue();
        }
    }

    /**
     * A coin grant from a watched video plays the coin sound.
     */
    @Override
    public void getVideoGoldSuccess(String msg) {
        initMediaPlayer();
    }

    @Override
    public void showLogoutView() {

    }


    /**
     * Tells the rest of the app through EventBus that task state changed.
     */
    @Override
    public void getIntegralSuccess(String msg) {
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTaskAll(true));
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to the app-wide WeChat API. The
     * payment outcome does not come back here; eventUpdatePay reacts to an EventUpdateMain event.
     */
    @Override
    public void getCreateOrderSuccess(WxPayBean bean) {
        timecurrentTimeMillis = System.currentTimeMillis() / 1000;
        PayReq request = new PayReq();
        request.appId = bean.getAppId();
        request.partnerId = bean.getPartnerId();
        request.prepayId = bean.getPrepayId();
        request.packageValue = bean.getPackageValue();
        request.nonceStr = bean.getNonceStr();
        request.timeStamp = bean.getTimeStamp();
        request.sign = bean.getSign();
        App.api.sendReq(request);
    }

    @Override
    public void getCreateOrderZfbSuccess(final ZfbBean bean) {
        // order_no is kept so the presenter can read it through getOrderNo when it checks the
        // Alipay result.
        final String orderInfo = bean.getBody();
        order_no = bean.getOrderNo();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                // payV2 blocks until the user finishes. Its second argument asks the SDK to show
                // its loading UI. The result map is then posted to mHandler on the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // payment must run off the main thread
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getCreateOrderZfbFail(String msg) {

    }

    /**
     * After a confirmed payment, the order list opens in "self" mode and this page closes.
     */
    @Override
    public void getPayZfbResultSuccess(String msg) {
        showToast(msg);
        Intent intent = new Intent(WebViewActivity.this, OrderActivity.class);
        intent.putExtra("type", "self");
        startActivity(intent);
        finish();
    }

    @Override
    public void getPayZfbResultFail(String message) {
        showToast(message);
    }

    @Override
    public void getCreateOrderFail(String msg) {
        showToast(msg);
    }

    /**
     * Plays gold.mp3 from assets on a fresh MediaPlayer. If a sound is already playing, that
     * player is stopped and released, and a new one is prepared and started at once. Otherwise any
     * old player is released and a new one is prepared. Any exception is printed, and playback is
     * then skipped.
     */
    private void initMediaPlayer() {
        try {
            if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When playback completes, the player is released and nulled, so the next call builds a
        // new one and onDestroy has nothing left to release.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });

    }

    /**
     * Starts as an idle player. The first initMediaPlayer call sees it not playing and releases it
     * before building its own.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void getListFail(String msg) {

    }

    @Override
    public void getGoldSuccess(GetGoldVideo getGoldVideo) {
        initMediaPlayer();
    }

    @Override
    public void getContinueDaysSuccess(String days) {

    }

    @Override
    public void getContinueDaysFail(String msg) {

    }


    @Override
    public void getIntegralFail(String errorMsg, int errorCode) {
    }


    @Override
    public void getGoldFail(String msg) {
    }

    @Override
    public void getVideoGoldFail(String msg) {

    }

    @Override
    public void showLoading(String title, boolean cancelable) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getActionSuccess(NullBean nullBean) {

    }

    /**
     * These getters supply the presenter with request fields held by this activity. getStep and
     * getGameNum always return null here.
     */
    @Override
    public String getStep() {
        return null;
    }

    @Override
    public String getGameNum() {
        return null;
    }

    @Override
    public String getItemId() {
        return happy_id;
    }

    /**
     * Set by the ad error handlers and LoadBeiAd just before mPresenter.errorMessage() is called,
     * so the presenter reads the matching text.
     */
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }


    @Override
    public String getAction() {
        return active_str;
    }

    @Override
    public String getId() {
        return ad_id;
    }

    @Override
    public String getArticlesId() {
        return articles_id;
    }

    @Override
    public void getUpdateYueSuccess(String msg) {

    }

    @Override
    public void getUpdateYueFail(String message, int tag) {
    }

    @Override
    public String getAppName() {
        return appname;
    }

    @Override
    public String getFileName() {
        return filename;
    }

    @Override
    public String getToltalByte() {
        return totalbyte;
    }

    @Override
    public void getError() {
    }

    @Override
    public void getErrorSuccess(String msg) {
    }

    @Override
    public void getErrorFail(String msg) {
    }

    /**
     * Sku, amount, address, coupon and gold ids are filled in by bridge case 1001 before an order
     * is created.
     */
    @Override
    public String getSkuId() {
        return productSku;
    }

    @Override
    public String getAmount() {
        return goodsQuantity;
    }

    @Override
    public String getAddrId() {
        return addrId;
    }

    @Override
    public String getUserCouponsId() {
        return userCouponsId;
    }

    @Override
    public String getGoldId() {
        return goldId;
    }

    @Override
    public String getOrderNo() {
        return order_no;
    }

    /**
     * A warning dialog whose confirm button finishes the activity.
     */
    private void showWaringDialog() {
        new AlertDialog.Builder(this).setTitle("\u8b66\u544a\uff01")
                .setMessage("\u8bf7\u524d\u5f80\u8bbe\u7f6e->\u5e94\u7528->PermissionDemo->\u6743\u9650\u4e2d\u6253\u5f00\u76f8\u5173\u6743\u9650\uff0c\u5426\u5219\u529f\u80fd\u65e0\u6cd5\u6b63\u5e38\u8fd0\u884c\uff01")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();

    }

    /**
     * Douyin share state is filled in by bridge case 1016 before the gallery picker opens, and
     * used in onActivityResult once a picture is chosen.
     */
    private DouYinOpenApi douyinOpenApi;
    private ShareToContact.Request request_dy;
    private ImageObject imageObject;
    // image path list
    private ArrayList<String> mUri = new ArrayList<>();
    /**
     * Pending web file-chooser callbacks. The single-URI one serves older WebViews, the array one
     * serves onShowFileChooser, and each is nulled after it is answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    /**
     * Distinct request codes let onActivityResult tell the Douyin gallery pick apart from the two
     * file-chooser paths.
     */
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;
    static final int PHOTO_REQUEST_GALLERY = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked gallery image is turned into a file path and shared to Douyin contacts, using
        // the request objects that case 1016 prepared.
        if (resultCode == RESULT_OK && requestCode == PHOTO_REQUEST_GALLERY) {
            // share the picked gallery image to Douyin contacts
            Uri uri = data.getData();
            mUri.clear();
            mUri.add(UriUtil.convertUriToPath(this, uri));
            imageObject.mImagePaths = mUri;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            request_dy.mMediaContent = mediaContent;
            douyinOpenApi.shareToContacts(request_dy);
        }

        // On Lollipop and above, only REQUEST_SELECT_FILE is handled here, and parseResult turns a
        // cancel into null. Below Lollipop, FILECHOOSER_RESULTCODE passes the single URI, or null
        // when there is no data or the user cancelled. Any other request code on those older
        // devices shows the failure toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getBaseContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new gold dialog on each call, with this activity as its button listener; title_time
     * is not passed on.
     */
    private void showGoldDialog(String title, String title_time, String look_gold) {
        goldSuccessDialog = new GetGoldSuccessDialog(this, title, "", look_gold);
        goldSuccessDialog.setOnClickBottomListener(this);
        goldSuccessDialog.show();
    }

    /**
     * Ignores repeated clicks within two seconds.
     */
    public void preventRepeatedClick(final View myView, final View.OnClickListener listener) {
        // throttleFirst lets the first click of each two-second window through and drops the
        // others, so a fast double tap runs the listener once.
        RxView.clicks(myView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        listener.onClick(myView);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Handles the timer tile in the same way as the throttled listener in initView, but without
     * the medium "5" case and without the isNoAdCha restart.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_timer:
                if (!TextUtils.isEmpty(show_type)) {
                    if (show_type.equals("1")) {
                        showGoldDialog("\u770b\u89c6\u9891\u4efb\u52a1", "", look_gold);
                    } else if (plamter_id_cha.equals("1")) {
                        loadInteractionAd(cha_sdk_id);
                    } else if (plamter_id_cha.equals("2")) {
                        showChaYouAD();
                    } else if (plamter_id_cha.equals("6")) {
                        if (videoPlayConfig != null) {
                            showInterstitialAd(videoPlayConfig);
                        }
                    }
                }
                break;
        }

    }


    /**
     * EventUpdateMy is always posted, plus title-specific refresh events. The countdown is
     * cancelled and the sound player released before the web view is destroyed, and this activity
     * leaves EventBus last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMy(true));

        if (!TextUtils.isEmpty(title_name) && title_name.equals("\u95ee\u7b54\u4e13\u533a")) {
            EventBus.getDefault().post(new EventMessageObj.EventUpdateReadInfo(true));
        }
        try {
            if (mttRewardVideoAd != null) {
                mttRewardVideoAd = null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(title_name) && title_name.equals("\u4e2d\u5956\u8bb0\u5f55")) {
            EventBus.getDefault().post(new EventMessageObj.EventUpdateJiang(true));
        }

        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        webviews.destroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set only by the refresh button and never reset, so history keeps being cleared on each
     * navigation after the first refresh.
     */
    private boolean isClear = false;

    /**
     * Same rules as the back button, except that the first two finishing branches also call
     * super.onBackPressed after finish.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(can_back)) {
            if (webviews.canGoBack()) {
                webviews.goBack();
            } else {
                finish();
                super.onBackPressed();
            }

        } else {
            if (!TextUtils.isEmpty(show_type)) {
                if (webviews.canGoBack()) {
                    webviews.goBack();
                } else {
                    EventBus.getDefault().post(new EventMessageObj.EventUpdateHappy(true));
                    finish();
                    super.onBackPressed();
                }
            } else {
                if (!TextUtils.isEmpty(show_type)) {
                    EventBus.getDefault().post(new EventMessageObj.EventUpdateHappy(true));
                }
                finish();
            }
        }
    }

    /**
     * Delivered on the main thread. An update event opens the order list in "self" mode and closes
     * this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateMain message) {
        if (message.isUpdate()) {
            Intent intent = new Intent(WebViewActivity.this, OrderActivity.class);
            intent.putExtra("type", "self");
            startActivity(intent);
            finish();
        }
    }

    /**
     * When isClick is false, or the reward config is off (open_video "0"), it only closes the
     * dialog and the overlay. With bidding on, medium "1" reloads after a failure, plays a cached
     * ad, or shows "not ready"; medium "2" does the same using loadPriceVideo and huanCunSuccess.
     * Without bidding, it falls through to showAd.
     */
    @Override
    public void onOpenClick() {
        if (isClick) {
            if (open_video.equals("0")) {
                if (zhongjiangDialog != null && zhongjiangDialog.isShowing()) {
                    zhongjiangDialog.dismiss();
                }
                rl_one.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                    Log.e("-------------", "\u5c55\u793a\u7ade\u4ef7\u5e7f\u544a");

                    if (!TextUtils.isEmpty(bidMediumId)) {
                        if (bidMediumId.equals("1")) {
                            if (loadPriceChuanVideoFalse) {
                                Log.e("-------------", "\u64ad\u653e\u7a7f\u5c71\u7532\u7ade\u4ef7\u6a21\u5f0f\u5931\u8d25");
                                loadPriceChuanVideoFalse = false;
                                showToast(getResources().getString(R.string.show_msg_open));
                                loadAdAll();
                            } else {
                                if (loadPriceChuanVideo) {
                                    if (mTTRewardVideoAd != null) {
                                        Log.e("-------------", "\u64ad\u653e\u7a7f\u5c71\u7532\u7ade\u4ef7\u6a21\u5f0f");
                                        newRewardManager.showRewardVideoAd(this);
                                    }
                                } else {
                                    Log.e("-------------", "\u7a7f\u5c71\u7532\u7ade\u4ef7\u7f13\u5b58");
                                    showToast(getResources().getString(R.string.box_msg));
                                }
                            }

                        } else if (!TextUtils.isEmpty(bidMediumId) && bidMediumId.equals("2")) {
                            if (loadPriceVideo) {
                                Log.e("-------------", "\u52a0\u8f7d\u5931\u8d25\u7ade\u4ef7\u5e7f\u544a");
                                loadPriceVideo = false;
                                showToast(getResources().getString(R.string.show_msg_open));
                                huanCunSuccess = false;
                                priceMrewardVideoAD = null;
                                loadAdAll();
                            } else {
                                Log.e("-------------", "\u64ad\u653e\u7ade\u4ef7\u5e7f\u544a\u5916\u5c42");
                                // The bid ad is shown once and then dropped, so the next tap
                                // reloads it instead of replaying it.
                                if (priceMrewardVideoAD != null && huanCunSuccess) {
                                    Log.e("-------------", "\u64ad\u653e\u7ade\u4ef7\u5e7f\u544a");
                                    priceMrewardVideoAD.showAD();
                                    huanCunSuccess = false;
                                    priceMrewardVideoAD = null;
                                } else {
                                    Log.e("-------------", "\u8fd8\u5728\u7f13\u5b58\u7ade\u4ef7\u5e7f\u544a");
                                    showToast(getResources().getString(R.string.box_msg));
                                }
                            }
                        }
                    }

                } else {
                    showAd();
                }

            }

        } else {
            if (zhongjiangDialog != null && zhongjiangDialog.isShowing()) {
                zhongjiangDialog.dismiss();
            }
            rl_one.setVisibility(View.GONE);
        }
    }

    /**
     * Works only in mode "1" and when the config is not off. Unlike onOpenClick, any bid medium
     * other than "1" takes the second bid path, and no dialog is closed here.
     */
    @Override
    public void onContinueClick() {
        if (show_type.equals("1")) {
            if (!open_video.equals("0")) {
                if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                    if (!TextUtils.isEmpty(bidMediumId)) {
                        if (bidMediumId.equals("1")) {
                            if (loadPriceChuanVideoFalse) {
                                loadPriceChuanVideoFalse = false;
                                showToast(getResources().getString(R.string.show_msg_open));
                                loadAdAll();
                            } else {
                                if (loadPriceChuanVideo) {
                                    if (mTTRewardVideoAd != null) {
                                        newRewardManager.showRewardVideoAd(this);
                                    }
                                } else {
                                    Log.e("-------------", "\u7a7f\u5c71\u7532\u7ade\u4ef7\u7f13\u5b58");
                                    showToast(getResources().getString(R.string.box_msg));
                                }
                            }

                        } else {
                            if (loadPriceVideo) {
                                loadPriceVideo = false;
                                showToast(getResources().getString(R.string.show_msg_open));
                                huanCunSuccess = false;
                                priceMrewardVideoAD = null;
                                loadAdAll();
                            } else {
                                if (priceMrewardVideoAD != null && huanCunSuccess) {
                                    priceMrewardVideoAD.showAD();
                                    huanCunSuccess = false;
                                    priceMrewardVideoAD = null;
                                } else {
                                    showToast(getResources().getString(R.string.box_msg));
                                }
                            }

                        }
                    }
                } else {
                    showAd();
                }
            }
        }
    }

    /**
     * Loads the next reward ad from the reward config, which must have status "1". With bidding
     * on, medium "1" loads through NewRewardManager, and medium "2" builds and loads a bid ad only
     * when none is pending. Without bidding, the entry comes from the ti_id rotation, or entry 0
     * when isRePlay is not "1".
     */
    private void loadAdAll() {
        if (adverBean_reward != null) {
            open_video = adverBean_reward.getStatus();
            bidStatus = adverBean_reward.getBidStatus();
            bidMediumId = adverBean_reward.getBidMediumId();
            if (adverBean_reward.getStatus().equals("1")) {
                if (!TextUtils.isEmpty(adverBean_reward.getBidStatus()) && adverBean_reward.getBidStatus().equals("1")) {
                    if (!TextUtils.isEmpty(bidMediumId)) {
                        if (bidMediumId.equals("1")) {
                            Log.e("-------------", "\u4f7f\u7528\u7a7f\u5c71\u7532\u7ade\u4ef7\u6a21\u5f0f");
                            newRewardManager.loadRewardVideoAd(this, adverBean_reward.getBidSdkId());
                        } else if (bidMediumId.equals("2")) {
                            Log.e("-------------", "\u4f7f\u7528\u4f18\u4eae\u6c47\u7ade\u4ef7\u6a21\u5f0f");
                            if (priceMrewardVideoAD == null) {
                                priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                                priceMrewardVideoAD.loadAD();
                            }
                        }
                    }
                } else {
                    if (adverBean_reward.getIsRePlay().equals("1")) {
                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        // plamter_id is later used by showAd to pick what to show, and by
                        // LoadBeiAd to skip the medium that just failed.
                        plamter_id = adverBean_reward.getAdV3Dto().get(ti_id).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(ti_id).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(ti_id).getAdNo();
                        if (!open_video.equals("0")) {
                            if (!TextUtils.isEmpty(plamter_id)) {
                                if (plamter_id.equals("1")) {
                                    advertise_chuan.loadAd(this, sdkid);
                                } else if (plamter_id.equals("2")) {
                                    advertise_you.loadAd(this, sdkid);
                                } else if (plamter_id.equals("5")) {
                                    advertise_bai.loadAd(this, sdkid);
                                } else if (plamter_id.equals("6")) {
                                    advertise_kuai.loadAd(this, sdkid);
                                } else if (plamter_id.equals("7")) {
                                    advertise_meng.loadAd(this, sdkid);
                                }
                            }
                        }
                        // Advances and wraps the rotation, then persists it. With 2 entries and
                        // ti_id 1, entry 1 is used, ti_id becomes 2 and wraps to 0, and "0" is
                        // stored under show_reward.
                        ti_id += 1;
                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        XUtils.setSP("show_reward", ti_id + "");
                    } else {
                        plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                        if (!open_video.equals("0")) {
                            if (!TextUtils.isEmpty(plamter_id)) {
                                if (plamter_id.equals("1")) {
                                    advertise_chuan.loadAd(this, sdkid);
                                } else if (plamter_id.equals("2")) {
                                    advertise_you.loadAd(this, sdkid);
                                } else if (plamter_id.equals("5")) {
                                    advertise_bai.loadAd(this, sdkid);
                                } else if (plamter_id.equals("6")) {
                                    advertise_kuai.loadAd(this, sdkid);
                                } else if (plamter_id.equals("7")) {
                                    advertise_meng.loadAd(this, sdkid);
                                }
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Shows the cached primary ad for medium id, dismissing the gold dialog first. If nothing is
     * cached for that medium, the "not ready" toast appears.
     */
    private void showAll(String id) {
        if (id.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                // The chuan ad is nulled after showing, so a second tap gets the toast until a new
                // load arrives.
                mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (id.equals("2")) {
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                mRewardVideoAD.showAD();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (id.equals("5")) {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                // Skip-dialog and countdown behaviour are read from AdSettingHelper, and both
                // default to false.
                boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showDialog);
                mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                mRewardVideoAd.show();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (id.equals("6")) {
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                mRewardVideoAd_ks.showRewardVideoAd(this, videoPlayConfig_video);
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (id.equals("7")) {
            // isLoadMeng is set by onAdMengShow and cleared on close or error, so every voice ad
            // needs a new load.
            if (isLoadMeng) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                SpeechVoiceSdk.getAdManger().showVoiceAd(this, new VoiceAdListener() {
                    @Override
                    public void onAdClose() {
                        // Close and error are handled alike: record action "4", either go through
                        // the countdown path or close the dialog, and then request coins if
                        // show_ad is set.
                        isLoadMeng = false;
                        collectAction("4");
                        if (isCanry) {
                            closeVideoDialogMeng();
                        } else {
                            closeDialog();
                        }
                        closeIsTest();
                    }

                    @Override
                    public void onAdError(int i) {
                        isLoadMeng = false;
                        collectAction("4");
                        if (isCanry) {
                            closeVideoDialogMeng();
                        } else {
                            closeDialog();
                        }
                        closeIsTest();
                    }

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(String s, String s1, String s2) {
                    }
                });
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        }

    }

    /**
     * Records action "3" first. If the backup has also failed, both flags are reset, the primary
     * is reloaded, and the screen either closes the overlay for the specific title or restarts the
     * countdown. If a backup is in use, it is shown through showBaiAd; otherwise the primary is
     * shown through showAll.
     */
    private void showAd() {
        collectAction("3");
        if (show_bei_msg) {
            show_bei_msg = false;
            show_bei = false;
            showToast(getResources().getString(R.string.show_msg_open));
            loadAdAll();
            if (goldSuccessDialog != null) {
                if (goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
            }
            if (title_name.equals("\u4e2d\u5956\u8bb0\u5f55")) {
                if (zhongjiangDialog != null && zhongjiangDialog.isShowing()) {
                    zhongjiangDialog.dismiss();
                }
                rl_one.setVisibility(View.GONE);
            } else {
                showTime(Integer.parseInt(look_time));
            }
        } else {
            if (show_bei) {
                showBaiAd();
            } else {
                if (!TextUtils.isEmpty(plamter_id)) {
                    showAll(plamter_id);
                }
            }
        }
    }

    /**
     * active_str must be set before the presenter call, because the presenter reads it back
     * through getAction.
     */
    private void collectAction(String present) {
        active_str = present;
        if (mPresenter != null) {
            mPresenter.collectAction();
        }
    }


    /**
     * Runs only when AdConstants.ad_bei_open is "1". It picks the first backup entry whose medium
     * differs from the failed primary: with primary "1" and backup mediums [1, 2, 5], it picks
     * "2". If every entry matches, bei_type keeps its earlier value, or stays null and nothing
     * loads. The pick is reported through errorMessage before the load.
     */
    private void LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei)) {
            if (open_bei.equals("1")) {
                show_bei = true;
                for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                    if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {
                        bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                        bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                        adNo = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                        break;
                    }
                }
                if (!TextUtils.isEmpty(bei_type)) {
                    if (bei_type.equals("1")) {
                        errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u7a7f\u5c71\u7532\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6";
                    } else if (bei_type.equals("2")) {
                        errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u4f18\u4eae\u6c47\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6";
                    } else if (bei_type.equals("5")) {
                        errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u767e\u5ea6\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6";
                    } else if (bei_type.equals("6")) {
                        errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u5feb\u624b\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6";
                    } else if (bei_type.equals("7")) {
                        errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u68a6\u5de5\u5382\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6";
                    }

                    if (mPresenter != null) {
                        mPresenter.errorMessage();
                    }
                    if (bei_type.equals("1")) {
                        advertise_chuan.loadAd(this, bei_sdkid);
                    } else if (bei_type.equals("2")) {
                        advertise_you.loadAd(this, bei_sdkid);
                    } else if (bei_type.equals("5")) {
                        advertise_bai.loadAd(this, bei_sdkid);

                    } else if (bei_type.equals("6")) {
                        advertise_kuai.loadAd(this, bei_sdkid);
                    } else if (bei_type.equals("7")) {
                        advertise_meng.loadAd(this, bei_sdkid);
                    }
                }
            }
        }

    }

    /**
     * Shows the backup ad chosen by LoadBeiAd. If the backup has also failed, the behaviour is the
     * same as showAd's reset path. Otherwise it records action "3" and shows the cached ad for
     * bei_type, clearing show_bei so it is not shown twice.
     */
    private void showBaiAd() {
        if (show_bei) {
            if (show_bei_msg) {
                show_bei_msg = false;
                show_bei = false;
                showToast(getResources().getString(R.string.show_msg_open));
                loadAdAll();
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                if (title_name.equals("\u4e2d\u5956\u8bb0\u5f55")) {
                    if (zhongjiangDialog != null && zhongjiangDialog.isShowing()) {
                        zhongjiangDialog.dismiss();
                    }
                    rl_one.setVisibility(View.GONE);
                } else {
                    showTime(Integer.parseInt(look_time));
                }
            } else {
                collectAction("3");
                if (!TextUtils.isEmpty(bei_type)) {
                    if (bei_type.equals("1")) {
                        if (show_bei && mttRewardVideoAd != null) {
                            show_bei = false;
                            mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            mttRewardVideoAd = null;
                        } else {
                            // This medium's backup load failed, so the gold dialog closes, the
                            // countdown restarts and the failure toast appears. Otherwise the ad
                            // is still loading and "not ready" is shown.
                            if (load_bei_chuan_fail) {
                                closeVideo();
                                load_bei_chuan_fail = false;
                                showTime(Integer.parseInt(look_time));
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else if (bei_type.equals("2")) {
                        if (show_bei && mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                            show_bei = false;
                            mRewardVideoAD.showAD();
                        } else {
                            if (load_bei_you_fail) {
                                closeVideo();
                                load_bei_you_fail = false;
                                showTime(Integer.parseInt(look_time));
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else if (bei_type.equals("5")) {
                        if (show_bei && mRewardVideoAd != null) {
                            show_bei = false;
                            boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                            mRewardVideoAd.setShowDialogOnSkip(showDialog);
                            mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                            mRewardVideoAd.show();
                        } else {
                            if (load_bei_bai_fail) {
                                closeVideo();
                                load_bei_bai_fail = false;
                                showTime(Integer.parseInt(look_time));
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else if (bei_type.equals("6")) {
                        if (show_bei && mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                            show_bei = false;
                            mRewardVideoAd_ks.showRewardVideoAd(this, videoPlayConfig_video);
                        } else {
                            if (load_bei_kuai_fail) {
                                closeVideo();
                                load_bei_kuai_fail = false;
                                showTime(Integer.parseInt(look_time));
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else if (bei_type.equals("7")) {
                        if (show_bei && isLoadMeng) {
                            show_bei = false;
                            SpeechVoiceSdk.getAdManger().showVoiceAd(this, new VoiceAdListener() {
                                @Override
                                public void onAdClose() {
                                    isLoadMeng = false;
                                    collectAction("4");
                                    if (isCanry) {
                                        closeVideoDialogMeng();
                                    } else {
                                        closeDialog();
                                    }
                                    closeIsTest();
                                }

                                @Override
                                public void onAdError(int i) {
                                    isLoadMeng = false;
                                    collectAction("4");
                                    if (isCanry) {
                                        closeVideoDialogMeng();
                                    } else {
                                        closeDialog();
                                    }
                                    closeIsTest();
                                }

                                @Override
                                public void onAdShow() {
                                }

                                @Override
                                public void onRewardVerify(String s, String s1, String s2) {
                                }
                            });
                        } else {
                            if (load_bei_meng_fail) {
                                closeVideo();
                                load_bei_meng_fail = false;
                                showTime(Integer.parseInt(look_time));
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Closes the dialog and hides the overlay that initView opened for the specific title.
     */
    private void closeDialog() {
        if (zhongjiangDialog != null && zhongjiangDialog.isShowing()) {
            zhongjiangDialog.dismiss();
        }
        rl_one.setVisibility(View.GONE);
    }

    private void closeVideo() {
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
        }
    }

    /**
     * After a reward ad closes in countdown mode, it requests video coins when show_type is set,
     * closes the gold dialog, preloads the next ad and restarts the countdown.
     */
    private void closeVideoDialog() {
        if (!TextUtils.isEmpty(show_type)) {
            if (mPresenter != null) {
                mPresenter.getVideoGold();
            }
        }
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
        }
        loadAdAll();
        showTime(Integer.parseInt(look_time));
    }

    /**
     * Same as closeVideoDialog but without the coin request. The meng, bid and NewRewardManager
     * close paths use it.
     */
    private void closeVideoDialogMeng() {
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
        }
        loadAdAll();
        showTime(Integer.parseInt(look_time));
    }

    /**
     * Requests video coins whenever the show_ad extra is present. It runs after the other close
     * steps, so when both show_type and show_ad are set, two coin requests are sent.
     */
    private void closeIsTest() {
        if (!TextUtils.isEmpty(show_ad)) {
            if (mPresenter != null) {
                mPresenter.getVideoGold();
            }
        }
    }

    /**
     * Keeps the loaded ad. When the page asked for a video through case 1035, it shows the backup
     * ad, which only acts if show_bei is set, and then lets AdShow pick by plamter_type. Otherwise
     * the ad waits for a tap.
     */
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) {
            mRewardVideoAd = rewardVideoAd;
        }
        if (!TextUtils.isEmpty(videoType)) {
            showBaiAd();
            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, WebViewActivity.this, mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }


    /**
     * Each medium's close handler follows the same order: record action "4", take the countdown
     * path or close the dialog, then request coins if show_ad is set.
     */
    @Override
    public void onAdBaiClose() {
        collectAction("4");
        if (isCanry) {
            closeVideoDialog();
        } else {
            closeDialog();
        }
        closeIsTest();
    }

    /**
     * If the backup was already in use, this marks the backup as failed, and the next show attempt
     * resets and reloads. A primary failure instead requests a backup through LoadBeiAd. A failing
     * backup therefore never triggers another backup. The error text is reported in both cases.
     */
    @Override
    public void onAdBaiError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_bai_fail = true;
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u767e\u5ea6\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6\u5931\u8d25" + msg;
        } else {
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u767e\u5ea6\uff1a\u62c9\u53d6\u5931\u8d25" + msg;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Keeps the loaded ad. If the page requested a video, a pending backup is shown and AdShow
     * then picks by plamter_type.
     */
    @Override
    public void onAdChuanShow(TTRewardVideoAd ttRewardVideoAd) {
        if (ttRewardVideoAd != null) {
            mttRewardVideoAd = ttRewardVideoAd;
        }
        if (!TextUtils.isEmpty(videoType)) {
            if (show_bei) {
                showBaiAd();
            }

            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, WebViewActivity.this, mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }


    @Override
    public void onAdChuanClose() {
        collectAction("4");
        if (isCanry) {
            closeVideoDialog();
        } else {
            closeDialog();
        }
        closeIsTest();
    }

    @Override
    public void onAdChuanError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_chuan_fail = true;
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u7a7f\u5c71\u7532\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6\u5931\u8d25" + msg;
        } else {
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u7a7f\u5c71\u7532\uff1a\u62c9\u53d6\u5931\u8d25" + msg;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Same handling as the bai and chuan show callbacks, for medium "2".
     */
    @Override
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {
        if (rewardVideoAD != null) {
            mRewardVideoAD = rewardVideoAD;
        }
        if (!TextUtils.isEmpty(videoType)) {
            showBaiAd();
            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, WebViewActivity.this, mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }


    @Override
    public void onAdYouCache(boolean show_huanchun) {

    }

    @Override
    public void onAdYouClose() {
        collectAction("4");
        if (isCanry) {
            closeVideoDialog();
        } else {
            closeDialog();
        }
        closeIsTest();
    }

    @Override
    public void onAdYouError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_you_fail = true;
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u4f18\u4eae\u6c47\uff1a\u5907\u7528\u5e7f\u544a\u62c9\u53d6\u5931\u8d25" + msg;
        } else {
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u4f18\u4eae\u6c47\uff1a\u62c9\u53d6\u5931\u8d25" + msg;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Only an enabled ad is kept, together with its play config. When the start URL contains
     * "tarot", it plays at once; otherwise it waits for showAll or showBaiAd.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd ksRewardVideoAd, KsVideoPlayConfig videoPlayConfig_v) {
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
            mRewardVideoAd_ks = ksRewardVideoAd;
            videoPlayConfig_video = videoPlayConfig_v;
            if (!TextUtils.isEmpty(img_url) && img_url.contains("tarot")) {
                mRewardVideoAd_ks.showRewardVideoAd(this, videoPlayConfig_video);
            }
        }
    }

    @Override
    public void onAdKuaiClose() {
        collectAction("4");
        if (isCanry) {
            closeVideoDialog();
        } else {
            closeDialog();
        }
        closeIsTest();
    }

    @Override
    public void onAdKuaiError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_kuai_fail = true;
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u5feb\u624b\uff1a\u62c9\u53d6\u5907\u7528\u5e7f\u544a\u5931\u8d25" + msg;
        } else {
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u5feb\u624b\uff1a\u62c9\u53d6\u5931\u8d25" + msg;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    private boolean isLoadMeng = false;

    /**
     * Marks the voice ad as ready for showAll or showBaiAd.
     */
    @Override
    public void onAdMengShow() {
        isLoadMeng = true;
    }

    @Override
    public void onAdMengClose() {

    }

    /**
     * Same failure handling as the other mediums: a failed backup is marked for reset, and a
     * failed primary requests a backup.
     */
    @Override
    public void onAdMengError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_meng_fail = true;
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u5feb\u624b\uff1a\u62c9\u53d6\u5907\u7528\u5e7f\u544a\u5931\u8d25" + msg;
        } else {
            errorMessage = "\u770b\u89c6\u9891\u6216\u4e2d\u5956\u7eaa\u5f55\u754c\u9762#\u5feb\u624b\uff1a\u62c9\u53d6\u5931\u8d25" + msg;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Bid-ad flags. loadPriceVideo is set when the bid ad fails, loadPriceChuanVideo when the
     * NewRewardManager ad is ready, and loadPriceChuanVideoFalse when it fails. huanCunSuccess
     * means the bid ad has loaded and is waiting for a tap.
     */
    private boolean load_bei_kuai_fail = false;
    private boolean load_bei_meng_fail = false;
    private boolean loadPriceVideo = false;
    private boolean loadPriceChuanVideo = false;
    private boolean loadPriceChuanVideoFalse;
    private RewardVideoAD priceMrewardVideoAD;
    private boolean huanCunSuccess = false;
    /**
     * Reused for each case 1044 call and cleared before it is filled.
     */
    private ArrayList<String> push_images = new ArrayList<>();
    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_chuan;
    private Advertise advertise_you;
    private Advertise advertise_bai;
    private Advertise advertise_kuai;
    private Advertise advertise_meng;

    /**
     * Bid-ad close handling, with no action record and no video-coin request from the countdown
     * path.
     */
    @Override
    public void onAdGMRewardedAdClose() {
        if (isCanry) {
            closeVideoDialogMeng();
        } else {
            closeDialog();
        }
        closeIsTest();
    }

    /**
     * Marks the bid load as failed, so the next open tap reloads, and closes the dialog.
     */
    @Override
    public void onAdGMRewardedAdError(String msg) {
        loadPriceChuanVideoFalse = true;
        closeDialog();
    }

    /**
     * Returns the text of the first clipboard item, or "" when the clipboard is empty or the item
     * has no text.
     */
    public String getClipboardContent() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item != null && item.getText() != null) {
                return item.getText().toString();
            }
        }
        return "";
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // close the page after returning from a Douyin share
        if (!TextUtils.isEmpty(type_share) && type_share.equals("1")) {
            // type_share is reset first, so the page closes once per share and not on every later
            // restart.
            type_share = "0";
            finish();
        }
    }

    /**
     * Builds the bid reward ad and stores it in priceMrewardVideoAD as well as returning it. On
     * load, the bid result is reported with cpm. If the page requested a video, the ad shows at
     * once and the field is cleared; otherwise huanCunSuccess marks it cached. On error,
     * loadPriceVideo is set so the next tap resets and reloads.
     */
    protected RewardVideoAD getRewardVideoAD(String posId, int cpm) {
        priceMrewardVideoAD = new RewardVideoAD(this, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Log.e("----------------", "\u5e7f\u544a\u52a0\u8f7d\u6210\u529f");
                reportBiddingResult(priceMrewardVideoAD, cpm);
                if (!TextUtils.isEmpty(videoType)) {
                    priceMrewardVideoAD.showAD();
                    priceMrewardVideoAD = null;
                } else {
                    huanCunSuccess = true;
                }
            }

            @Override
            public void onVideoCached() {
                Log.e("----------------", "onVideoCached");
            }

            @Override
            public void onADExpose() {
                Log.e("----------------", "onADExpose");
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Log.e("----------------", "onReward");
            }

            @Override
            public void onVideoComplete() {
                Log.e("----------------", "onVideoComplete");
            }

            @Override
            public void onADClose() {
                if (isCanry) {
                    closeVideoDialogMeng();
                } else {
                    closeDialog();
                }
                closeIsTest();
            }

            @Override
            public void onError(AdError adError) {
                Log.e("----------------", "onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                loadPriceVideo = true;
                if (isCanry) {
                    closeVideoDialogMeng();
                } else {
                    closeDialog();
                }
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onADShow() {
            }
        }, true);
        priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
            @Override
            public void onComplainSuccess() {
                Log.i(TAG, "onComplainSuccess");
            }
        });
        // Fixed custom data and user id strings are attached for server-side reward verification,
        // and the load parameters come from DemoUtil.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setCustomData("APP's custom data")
                .setUserId("APP's user id for server verify")
                .build();
        priceMrewardVideoAD.setServerSideVerificationOptions(options);
        priceMrewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        return priceMrewardVideoAD;
    }

    /**
     * Reports the win or loss result first, then sets the bid eCPM only when DemoUtil says it is
     * needed.
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD, int cpm) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            rewardVideoAD.setBidECPM(cpm);
        }
    }

    private void createInterstitialAd(String posId) {
    }

    private void loadChaBaiAd() {
    }

    private void showChaBaiAd() {
    }

    /**
     * The JavaScript bridge the page calls under the name registered in initView. Work that
     * touches the web view is posted with runOnUiThread. Parse errors and other exceptions
     * propagate out of the method, which declares throws Exception.
     */
    public class webAppInterface {
        /**
         * Working values for one bridge call: the decoded share options and the bid status and
         * medium read from each video config.
         */
        private String options_t;
        private String sign_jingjia_medium;
        private String zhongjiang_jingjia_medium;
        private String tixian_jingjia_medium;
        private String tixian_jingjia_statas;
        private String zhongjiang_jingjia_statas;


        @JavascriptInterface
        public void jsTunedupNativeWithTypeParamSign(String typeId, String options, String sign) throws Exception {
            // Calls are ignored once the page shown is on a different host from the start URL.
            // Before the first history update, pageUrl is null and calls are accepted.
            if (pageUrl != null && !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(img_url).getHost())) {
                return;
            }
            // typeId must be numeric, or parseInt throws. Unknown ids match no case and do
            // nothing; the sign argument is not read.
            int mTypeId = Integer.parseInt(typeId);
            switch (mTypeId) {
                // share
                case 1016: {
                    // Options arrive either as raw JSON, recognised by containing "shareUrl", or
                    // as Base64-encoded JSON. All five keys must be present, because getString
                    // throws when one is missing.
                    if (options.contains("shareUrl")) {
                        options_t = options;
                    } else {
                        byte[] decode = Base64.decode(options, Base64.DEFAULT);
                        options_t = new String(decode);
                    }
                    JSONObject jsonObject_options = new JSONObject(options_t);
                    String shareUrl = jsonObject_options.getString("shareUrl");
                    String shareChannel = jsonObject_options.getString("shareChannel");
                    String source = jsonObject_options.getString("shareSource");
                    String shareTitle = jsonObject_options.getString("shareTitle");
                    String shareDes = jsonObject_options.getString("shareDes");
                    // Source 1001 on channel 2 sends a web-page card to a WeChat chat, and on
                    // channel 3 to the timeline. Both use the launcher icon as the thumbnail.
                    if (shareChannel.equals("2") && source.equals("1001")) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareTitle;
                        msg.description = shareDes;
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round_new);
                        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        App.api.sendReq(req);
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                    } else if (shareChannel.equals("3") && source.equals("1001")) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareTitle;
                        msg.description = shareDes;
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round_new);
                        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        App.api.sendReq(req);
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                    } else if (shareChannel.equals("6") && source.equals("1001")) {
                        type_share = "1";
                        DouYinOpenApi douyinOpenApi = DouYinOpenApiFactory.create(WebViewActivity.this);
                        ContactHtmlObject contactHtmlObject = new ContactHtmlObject();
                        contactHtmlObject.setHtml("https://shop.example/#/sharetody?u=" + XUtils.getUserId());
                        contactHtmlObject.setDiscription(shareDes);
                        contactHtmlObject.setTitle(shareTitle);
                        ShareToContact.Request douyinReq = new ShareToContact.Request();
                        douyinReq.htmlObject = contactHtmlObject;
                        douyinOpenApi.shareToContacts(douyinReq);
                    } else {
                        // Other sources share a poster image. The literal "null" counts as no URL.
                        // A base64 poster is decoded in place; otherwise it is downloaded from the
                        // URL on the bridge thread. Channels 2 and 3 first check that WeChat is
                        // installed.
                        if (!TextUtils.isEmpty(shareUrl) && !shareUrl.equals("null")) {
                            DialogUtil.showDefaulteMessageProgressDialog(WebViewActivity.this);
                            Bitmap bmp_gouping;
                            if (shareUrl.contains("base64")) {
                                bmp_gouping = ImageUtil.compressImage(ImageUtil.stringToBitmap(shareUrl));
                            } else {
                                InputStream shareStream = new URL(shareUrl).openStream();
                                try {
                                    bmp_gouping = ImageUtil.compressImage(BitmapFactory.decodeStream(shareStream));
                                } finally {
                                    shareStream.close();
                                }
                            }
                            if (!TextUtils.isEmpty(shareChannel) && (shareChannel.equals("2") || shareChannel.equals("3"))) {
                                if (!isInstallApp(WebViewActivity.this, "com.tencent.mm")) {
                                    DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                                    showToast("\u8bf7\u6253\u5f00\u5e94\u7528\u5217\u8868\u6743\u9650\uff0c\u4ee5\u4fbf\u4f60\u7528\u5fae\u4fe1\u767b\u5f55");
                                    return;
                                }
                            }

                            if (shareChannel.equals("2")) {
                                WXImageObject imgObj = new WXImageObject(bmp_gouping);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                                App.api.sendReq(req);
                            } else if (shareChannel.equals("3")) {
                                WXImageObject imgObj = new WXImageObject(bmp_gouping);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                                App.api.sendReq(req);
                            } else if (shareChannel.equals("6")) {
                                type_share = "1";
                                douyinOpenApi = DouYinOpenApiFactory.create(WebViewActivity.this);
                                request_dy = new ShareToContact.Request();
                                imageObject = new ImageObject();
                                // The poster is saved to the gallery, and the user then picks it.
                                // onActivityResult sends the chosen file to Douyin, because this
                                // share takes file paths.
                                if (ImageSave.saveImageToGallery(WebViewActivity.this, bmp_gouping)) {
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    intent.setType("image/*");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
                                }
                            }
                        } else {
                            showToast("\u7f51\u7edc\u5f02\u5e38,\u8bf7\u5728\u52a0\u8f7d\u51fa\u6d77\u62a5\u540e\u91cd\u8bd5");
                        }
                        // Dismisses the progress dialog for every channel, including ones that
                        // matched no branch.
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                    }
                }
                break;
                // payment
                case 1001: {
                    byte[] decode = Base64.decode(options, Base64.DEFAULT);
                    String s = new String(decode);

                    JSONObject jsonObject = new JSONObject(s);
                    String payType = jsonObject.getString("payType");
                    String payPlatform = jsonObject.getString("payPlatform");
                    addrId = jsonObject.getString("addrId");
                    goodsQuantity = jsonObject.getString("amount");
                    productSku = jsonObject.getString("id");
                    goldId = jsonObject.getString("goldId");
                    if (s.contains("couponsId")) {
                        userCouponsId = jsonObject.getString("couponsId");
                    }
                    if (!TextUtils.isEmpty(payPlatform) && !payPlatform.equals("1")) {
                        if (!TextUtils.isEmpty(payPlatform) && payPlatform.equals("2")) {
                            mPresenter.CreateOrderSelfZfb();
                        }
                    } else {
                        if (!TextUtils.isEmpty(payType) && payType.equals("2")) {
                            mPresenter.CreateOrderSelf();
                        }
                    }


                }
                break;
                // open jumpUrl in an external browser
                case 1028: {
                    // Only type "2" opens jumpUrl with ACTION_VIEW; other types are ignored.
                    byte[] decode = Base64.decode(options, Base64.DEFAULT);
                    String s = new String(decode);
                    JSONObject jsonObject = new JSONObject(s);
                    String type = jsonObject.getString("type");
                    String jumpUrl = jsonObject.getString("jumpUrl");

                    if (type.equals("2")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(jumpUrl));
                        startActivity(intent);
                    }
                }
                break;
                // load a reward video for the given videoType
                case 1035: {
                    // Empty options are ignored. Setting videoType also makes the show callbacks
                    // play ads as soon as they load. Type "1" reads the sign-in config, and both
                    // status "1" and status "3" count as on. With bidding, medium "1" uses
                    // NewRewardManager and any other medium loads a bid ad when none is pending.
                    if (TextUtils.isEmpty(options)) {
                        return;
                    }
                    byte[] decode = Base64.decode(options, Base64.DEFAULT);
                    String s = new String(decode);
                    JSONObject jsonObject = new JSONObject(s);
                    videoType = jsonObject.getString("videoType");
                    if (!TextUtils.isEmpty(videoType)) {
                        if (videoType.equals("1")) {
                            // Gson returns null for a null or empty stored string, which the
                            // following null check covers.
                            AdverBean adverBean = new Gson().fromJson(XUtils.getSignInNew(), new TypeToken<AdverBean>() {
                            }.getType());
                            if (adverBean != null) {
                                open_video = adverBean.getStatus();
                                sign_jingjia_statas = adverBean.getBidStatus();
                                sign_jingjia_medium = adverBean.getBidMediumId();
                                if (open_video.equals("1") || open_video.equals("3")) {
                                    if (!TextUtils.isEmpty(sign_jingjia_statas) && sign_jingjia_statas.equals("1")) {
                                        if (!TextUtils.isEmpty(sign_jingjia_medium)) {
                                            if (sign_jingjia_medium.equals("1")) {
                                                Log.e("-------------", "\u4f7f\u7528\u7a7f\u5c71\u7532\u7ade\u4ef7\u6a21\u5f0f");
                                                newRewardManager.loadRewardVideoAd(WebViewActivity.this, adverBean.getBidSdkId());
                                            } else {
                                                Log.e("-------------", "\u4f7f\u7528\u4f18\u4eae\u6c47\u7ade\u4ef7\u6a21\u5f0f");
                                                if (priceMrewardVideoAD == null) {
                                                    priceMrewardVideoAD = getRewardVideoAD(adverBean.getBidSdkId(), adverBean.getBidPrice());
                                                    priceMrewardVideoAD.loadAD();
                                                }
                                            }
                                        }
                                    } else {
                                        // The sign-in rotation uses ti_id_sign and persists it
                                        // under show_sign. It sets plamter_type rather than
                                        // plamter_id, and plamter_type is what the show callbacks
                                        // pass to AdShow.
                                        if (adverBean.getIsRePlay().equals("1")) {
                                            if (ti_id_sign > adverBean.getAdV3Dto().size() - 1) {
                                                ti_id_sign = 0;
                                            }
                                            plamter_type = adverBean.getAdV3Dto().get(ti_id_sign).getMedium();
                                            sdkid = adverBean.getAdV3Dto().get(ti_id_sign).getSdkId();
                                            ad_id = adverBean.getAdV3Dto().get(ti_id_sign).getAdNo();
                                            ti_id_sign += 1;
                                            if (ti_id_sign > adverBean.getAdV3Dto().size() - 1) {
                                                ti_id_sign = 0;
                                            }
                                            XUtils.setSP("show_sign", ti_id_sign + "");
                                        } else {
                                            plamter_type = adverBean.getAdV3Dto().get(0).getMedium();
                                            sdkid = adverBean.getAdV3Dto().get(0).getSdkId();
                                            ad_id = adverBean.getAdV3Dto().get(0).getAdNo();
                                        }

                                        if (!TextUtils.isEmpty(plamter_type)) {
                                            if (plamter_type.equals("1")) {
                                                advertise_chuan.loadAd(WebViewActivity.this, sdkid);
                                            } else if (plamter_type.equals("2")) {
                                                advertise_you.loadAd(WebViewActivity.this, sdkid);
                                            } else if (plamter_type.equals("5")) {
                                                advertise_bai.loadAd(WebViewActivity.this, sdkid);
                                            } else if (plamter_type.equals("6")) {
                                                advertise_kuai.loadAd(WebViewActivity.this, sdkid);
                                            } else if (plamter_type.equals("7")) {
                                                advertise_meng.loadAd(WebViewActivity.this, sdkid);
                                            }
                                        }
                                    }
                                }
                            }

                        } else if (videoType.equals("2")) {
                            // Type "2" reads the withdrawal config. Unlike type "1", a bid is
                            // placed only for medium "1" or "2". The rotation uses ti_id_with and
                            // persists it under show_ti.
                            AdverBean adverBean = new Gson().fromJson(XUtils.getTiXianNew(), new TypeToken<AdverBean>() {
                            }.getType());
                            if (adverBean != null) {
                                open_video = adverBean.getStatus();
                                if (open_video.equals("1") || open_video.equals("3")) {
                                    tixian_jingjia_statas = adverBean.getBidStatus();
                                    tixian_jingjia_medium = adverBean.getBidMediumId();
                                    if (open_video.equals("1") || open_video.equals("3")) {
                                        if (!TextUtils.isEmpty(tixian_jingjia_statas) && tixian_jingjia_statas.equals("1")) {
                                            if (!TextUtils.isEmpty(tixian_jingjia_medium)) {
                                                if (tixian_jingjia_medium.equals("1")) {
                                                    Log.e("-------------", "\u4f7f\u7528\u7a7f\u5c71\u7532\u7ade\u4ef7\u6a21\u5f0f");
                                                    newRewardManager.loadRewardVideoAd(WebViewActivity.this, adverBean.getBidSdkId());
                                                } else if (tixian_jingjia_medium.equals("2")) {
                                                    Log.e("-------------", "\u4f7f\u7528\u4f18\u4eae\u6c47\u7ade\u4ef7\u6a21\u5f0f");
                                                    if (priceMrewardVideoAD == null) {
                                                        priceMrewardVideoAD = getRewardVideoAD(adverBean.getBidSdkId(), adverBean.getBidPrice());
                                                        priceMrewardVideoAD.loadAD();
                                                    }
                                                }
                                            }
                                        } else {
                                            if (adverBean.getIsRePlay().equals("1")) {
                                                if (ti_id_with > adverBean.getAdV3Dto().size() - 1) {
                                                    ti_id_with = 0;
                                                }
                                                plamter_type = adverBean.getAdV3Dto().get(ti_id_with).getMedium();
                                                sdkid = adverBean.getAdV3Dto().get(ti_id_with).getSdkId();
                                                ad_id = adverBean.getAdV3Dto().get(ti_id_with).getAdNo();
                                                ti_id_with += 1;
                                                if (ti_id_with > adverBean.getAdV3Dto().size() - 1) {
                                                    ti_id_with = 0;
                                                }
                                                XUtils.setSP("show_ti", ti_id_with + "");
                                            } else {
                                                plamter_type = adverBean.getAdV3Dto().get(0).getMedium();
                                                sdkid = adverBean.getAdV3Dto().get(0).getSdkId();
                                                ad_id = adverBean.getAdV3Dto().get(0).getAdNo();
                                            }
                                            if (!TextUtils.isEmpty(plamter_type)) {
                                                if (plamter_type.equals("1")) {
                                                    advertise_chuan.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("2")) {
                                                    advertise_you.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("5")) {
                                                    advertise_bai.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("6")) {
                                                    advertise_kuai.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("7")) {
                                                    advertise_meng.loadAd(WebViewActivity.this, sdkid);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        } else if (videoType.equals("3")) {
                            // Type "3" reuses the reward config loaded in initView. It shares
                            // ti_id with loadAdAll, so both advance the same rotation and persist
                            // it under show_reward.
                            if (adverBean_reward != null) {
                                open_video = adverBean_reward.getStatus();
                                zhongjiang_jingjia_statas = adverBean_reward.getBidStatus();
                                zhongjiang_jingjia_medium = adverBean_reward.getBidMediumId();
                                if (open_video.equals("1") || open_video.equals("3")) {
                                    if (open_video.equals("1") || open_video.equals("3")) {
                                        if (!TextUtils.isEmpty(zhongjiang_jingjia_statas) && zhongjiang_jingjia_statas.equals("1")) {
                                            if (!TextUtils.isEmpty(zhongjiang_jingjia_medium)) {
                                                if (zhongjiang_jingjia_medium.equals("1")) {
                                                    Log.e("-------------", "\u4f7f\u7528\u7a7f\u5c71\u7532\u7ade\u4ef7\u6a21\u5f0f");
                                                    newRewardManager.loadRewardVideoAd(WebViewActivity.this, adverBean_reward.getBidSdkId());
                                                } else {
                                                    Log.e("-------------", "\u4f7f\u7528\u4f18\u4eae\u6c47\u7ade\u4ef7\u6a21\u5f0f");
                                                    if (priceMrewardVideoAD == null) {
                                                        priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                                                        priceMrewardVideoAD.loadAD();
                                                    }
                                                }
                                            }
                                        } else {
                                            if (adverBean_reward.getIsRePlay().equals("1")) {
                                                if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                                    ti_id = 0;
                                                }
                                                plamter_type = adverBean_reward.getAdV3Dto().get(ti_id).getMedium();
                                                sdkid = adverBean_reward.getAdV3Dto().get(ti_id).getSdkId();
                                                ad_id = adverBean_reward.getAdV3Dto().get(ti_id).getAdNo();
                                                ti_id += 1;
                                                if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                                    ti_id = 0;
                                                }
                                                XUtils.setSP("show_reward", ti_id + "");
                                            } else {
                                                plamter_type = adverBean_reward.getAdV3Dto().get(0).getMedium();
                                                sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                                                ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                                            }
                                            if (!TextUtils.isEmpty(plamter_type)) {

                                                if (plamter_type.equals("1")) {
                                                    advertise_chuan.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("2")) {
                                                    advertise_you.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("5")) {
                                                    advertise_bai.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("6")) {
                                                    advertise_kuai.loadAd(WebViewActivity.this, sdkid);
                                                } else if (plamter_type.equals("7")) {
                                                    advertise_meng.loadAd(WebViewActivity.this, sdkid);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
                // jump to a native page
                case 1038: {
                    // Opens a native screen by page code, for example "1" for sign-in and "2" for
                    // the task centre. Page "7" passes on the coupon id that case 1001 may have
                    // stored. Page "8" posts a main-tab change, and also a finish event for
                    // member_type "1", before closing. Unknown codes are ignored.
                    byte[] decode = Base64.decode(options, Base64.DEFAULT);
                    String s = new String(decode);
                    JSONObject jsonObject = new JSONObject(s);
                    String page = jsonObject.getString("page");
                    if (!TextUtils.isEmpty(page)) {
                        if (page.equals("1")) {
                            Intent intent = new Intent(WebViewActivity.this, SignInActivity.class);
                            startActivity(intent);
                        } else if (page.equals("2")) {
                            Intent intent = new Intent(WebViewActivity.this, TaskCenterActivity.class);
                            startActivity(intent);
                        } else if (page.equals("3")) {
                            Intent intent = new Intent(WebViewActivity.this, AboutMeActivity.class);
                            startActivity(intent);
                        } else if (page.equals("6")) {
                            Intent intent = new Intent(WebViewActivity.this, ContactUsActivity.class);
                            startActivity(intent);
                        } else if (page.equals("7")) {
                            Intent intent = new Intent(WebViewActivity.this, MemberActivity.class);
                            intent.putExtra("userCouponsId", userCouponsId);
                            startActivity(intent);
                        } else if (page.equals("8")) {
                            EventBus.getDefault().post(new EventMessageObj.EventUpdateMainChange(true));
                            if (!TextUtils.isEmpty(member_type) && member_type.equals("1")) {
                                EventBus.getDefault().post(new EventMessageObj.EventUpdateFinsh(true));
                            }
                            finish();
                        } else if (page.equals("9")) {
                            Intent intent = new Intent(WebViewActivity.this, HappyMoneyActivity.class);
                            startActivity(intent);
                        } else if (page.equals("10")) {
                            Intent intent = new Intent(WebViewActivity.this, MoreGameActivity.class);
                            startActivity(intent);
                        } else if (page.equals("11")) {
                            Intent intent = new Intent(WebViewActivity.this, VideoDyActivity.class);
                            startActivity(intent);
                        } else if (page.equals("12")) {
                            Intent intent = new Intent(WebViewActivity.this, NovelActivity.class);
                            startActivity(intent);
                        } else if (page.equals("13")) {
                            Intent intent = new Intent(WebViewActivity.this, WithdrawalActivity.class);
                            startActivity(intent);
                        } else if (page.equals("14")) {
                            Intent intent = new Intent(WebViewActivity.this, RunActivity.class);
                            startActivity(intent);
                        } else if (page.equals("15")) {
                            Intent intent = new Intent(WebViewActivity.this, OrderActivity.class);
                            startActivity(intent);
                        } else if (page.equals("16")) {
                            Intent intent = new Intent(WebViewActivity.this, SetActivity.class);
                            startActivity(intent);
                        }

                    }
                }
                break;
                // pass the product detail to the page
                case 1039:
                    // share_json from the intent is passed to nativeProductDetail on the UI
                    // thread. Below SDK 18 a javascript: URL is used; otherwise evaluateJavascript
                    // is used and its result is ignored.
                    if (!TextUtils.isEmpty(share_json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT < 18) {
                                    webviews.loadUrl("javascript:nativeProductDetail('" + share_json + "')");
                                } else {
                                    webviews.evaluateJavascript("javascript:nativeProductDetail('" + share_json + "')", new ValueCallback<String>() {

                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            }
                        });
                    }
                    break;
                // pass the app version to the page
                case 1042:
                    // Sends the app version as Gson-serialised VersionCode JSON to nativeVersion.
                    // Nothing is sent when the version lookup in initView failed.
                    if (!TextUtils.isEmpty(clientVersion)) {
                        VersionCode v = new VersionCode();
                        v.setVersionCode(clientVersion);
                        String Version_name = new Gson().toJson(v);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT < 18) {
                                    webviews.loadUrl("javascript:nativeVersion('" + Version_name + "')");
                                } else {
                                    webviews.evaluateJavascript("javascript:nativeVersion('" + Version_name + "')", new ValueCallback<String>() {

                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            }
                        });
                    }
                    break;
                // pass the page parameters to the page
                case 1041:
                    // Same handoff as case 1039, but share_json goes to nativePageParams.
                    if (!TextUtils.isEmpty(share_json)) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT < 18) {
                                    webviews.loadUrl("javascript:nativePageParams('" + share_json + "')");
                                } else {
                                    webviews.evaluateJavascript("javascript:nativePageParams('" + share_json + "')", new ValueCallback<String>() {

                                        @Override
                                        public void onReceiveValue(String value) {

                                        }
                                    });
                                }
                            }
                        });
                    }
                    break;
                // pass the clipboard content to the page, then clear it
                case 1043: {
                    // The clipboard is read on the bridge thread. It is cleared inside the UI
                    // runnable right after the call is issued, without waiting for the page to use
                    // the data.
                    ClipDataBean clipDataBean = new ClipDataBean();
                    clipDataBean.setData(ClipBoardUtil.paste());
                    String clipData = new Gson().toJson(clipDataBean);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT < 18) {
                                webviews.loadUrl("javascript:nativeClipboardData('" + clipData + "')");
                            } else {
                                webviews.evaluateJavascript("javascript:nativeClipboardData('" + clipData + "')", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String value) {

                                    }
                                });
                            }
                            ClipBoardUtil.clear();
                        }
                    });
                }
                break;
                // open the post-dynamic page with the product data
                case 1044: {
                    // The options' "data" value is itself a JSON string and is parsed a second
                    // time. Every listed key must be present.
                    byte[] bytes = Base64.decode(options, Base64.DEFAULT);
                    String s = new String(bytes);
                    JSONObject jsonObject = new JSONObject(s);
                    String str_op = jsonObject.getString("data");
                    JSONObject str_jo = new JSONObject(str_op);
                    String platform = str_jo.getString("platform");
                    String sharePb = str_jo.getString("sharePb");
                    String old_price = str_jo.getString("old_price");
                    String new_price = str_jo.getString("new_price");
                    String salesVolume = str_jo.getString("salesVolume");
                    String push_images_json = str_jo.getString("push_images");
                    // This local title_name hides the activity field, so the field stays
                    // unchanged.
                    String title_name = str_jo.getString("title_name");
                    String goodsSign = str_jo.getString("goodsSign");
                    String couponAmount = str_jo.getString("couponAmount");
                    JSONArray array = new JSONArray(push_images_json);
                    if (push_images != null && push_images.size() > 0) {
                        push_images.clear();
                    }
                    if (array.length() > 0) {
                        // Keeps at most the first four images: with six, indices 0 to 3 are added.
                        // The push_image extra is added only when at least one image was kept.
                        for (int i = 0; i < array.length(); i++) {
                            if (i < 4) {
                                push_images.add(array.get(i).toString());
                            }
                        }
                    }
                    Intent intent = new Intent(WebViewActivity.this, PushDynamicActivity.class);
                    if (push_images != null && push_images.size() > 0) {
                        intent.putStringArrayListExtra("push_image", push_images);
                    }
                    intent.putExtra("push_id", goodsSign);
                    intent.putExtra("title_name", title_name);
                    intent.putExtra("platform", platform);
                    intent.putExtra("sharePb", sharePb);
                    intent.putExtra("old_price", old_price);
                    intent.putExtra("new_price", new_price);
                    intent.putExtra("salesVolume", salesVolume);
                    intent.putExtra("couponAmount", couponAmount);
                    startActivity(intent);
                }
                break;
            }
        }
    }


}
