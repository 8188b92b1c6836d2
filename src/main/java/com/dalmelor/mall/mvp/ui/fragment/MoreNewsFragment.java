/*
 * Hosts a news web page in an X5WebView, runs a countdown that cycles interstitial ads from four
 * providers, and lets the page call back into the app through a JavaScript bridge to play rewarded
 * videos, share links or posters, save images and read the app version. initData asks the
 * presenter for settings, and videoSuccess loads the page, stores the countdown length and starts
 * showTime. showTime shows the timer and preloads the interstitial chosen from adverBean_cha;
 * tapping the timer shows it, and closing it calls getGold and restarts showTime, so the cycle
 * repeats. Rewarded videos load through the Advertise objects from AdFactory; their error
 * callbacks fall back to the backup config through LoadBeiAd. A successful getGold plays the
 * gold.mp3 asset.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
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
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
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
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.VersionCode;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.TTAdManagerHolder;
import com.dalmelor.mall.dialog.DislikeDialog;
import com.dalmelor.mall.mvp.contract.MoreNewsContract;
import com.dalmelor.mall.mvp.presenter.MoreNewsPresenter;
import com.dalmelor.mall.utils.AdHelper.AdBai;
import com.dalmelor.mall.utils.AdHelper.AdChuan;
import com.dalmelor.mall.utils.AdHelper.AdFactory;
import com.dalmelor.mall.utils.AdHelper.AdKuai;
import com.dalmelor.mall.utils.AdHelper.AdShow;
import com.dalmelor.mall.utils.AdHelper.AdYou;
import com.dalmelor.mall.utils.AdHelper.Advertise;
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtilTwo;
import com.dalmelor.mall.utils.ImageSave;
import com.dalmelor.mall.utils.ImageUtil;
import com.dalmelor.mall.utils.TToast;
import com.dalmelor.mall.utils.UriUtil;
import com.dalmelor.mall.utils.WxUtil;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.CountDownTimerUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements the four provider listener interfaces so the Advertise objects created in initView
 * report load, show, error and close back here, and implements the MVP view contract so the
 * presenter can deliver settings and reward results.
 */
public class MoreNewsFragment extends BaseMvpFragment<MoreNewsPresenter> implements MoreNewsContract.View, AdChuan.OnAdChuanListener,
        AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener {

    /**
     * Bound by ButterKnife from fragment_news_more; initView configures it and every later load,
     * bridge reply and history change goes through this one view.
     */
    @BindView(R.id.webview_news_more)
    X5WebView webviews;

    /**
     * look_time holds the countdown in whole seconds as text; every showTime caller passes it
     * through Integer.parseInt, so videoSuccess must keep it numeric. It starts at "10" until the
     * server duration arrives.
     */
    private String web_url, look_gold, look_time = "10";
    // 当前显示的页面; 只有与 web_url 同域名时才响应网页调用
    private volatile String pageUrl;

    //穿山甲
    private TTAdNative mTTAdNative;
    /**
     * Last rewarded video handed over by onAdChuanShow; it is kept so later showPlamter calls from
     * the other providers can still pass it along.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    //百度
    private RewardVideoAd mRewardVideoAd;
    //优量汇
    private UnifiedInterstitialAD iad;
    /**
     * Shared selection state. plamter_type, sdkid and ad_id hold the rewarded-video entry picked
     * by the latest bridge call. plamter_id_cha and cha_sdk_id hold the interstitial entry picked
     * by showTime. bei_type and bei_sdkid hold the entry picked by LoadBeiAd.
     */
    private String open_video, sdkid, plamter_type, open_bei, bei_type, bei_sdkid, cha_sdk_id, plamter_id_cha,
            happy_id, ad_id, videoType;
    /**
     * Rotation indices into the reward, sign-in and withdrawal ad lists. initView seeds them from
     * stored values, and each bridge pick advances one of them and writes it back.
     */
    private int ti_id, ti_id_sign, ti_id_with;
    private boolean mIsExpress = false;//是否请求模板广告
    private boolean mIsLoaded = false;//插屏广告是否加载完毕
    /**
     * Set when the UnifiedInterstitialAD reports a video error or showChaYouAD finds no valid ad.
     * The next timer tap on medium "2" then clears it and only restarts the countdown instead of
     * trying to show.
     */
    private boolean isNoAdCha = false;
    /**
     * Set by onHiddenChanged so that the next doUpdateVisitedHistory clears the history once more
     * and then resets it.
     */
    private boolean isClear;
    /**
     * versionName read from PackageInfo in initView; bridge type 1042 sends it to the page and
     * stays silent while it is empty.
     */
    private String clientVersion;
    private String mAdType = "interAd";
    /**
     * Becomes true when the ExpressInterstitialAd reports onADLoaded and false right after it is
     * shown, so each load allows one show.
     */
    private boolean show_cha_bai = false;
    private boolean load_cha_bai = false;

    /**
     * These four Douyin share fields link two steps: bridge share channel "6" creates them and
     * opens an image picker, and onActivityResult with request code 10 fills in the picked path
     * and sends the request. Without the first step they are null when the result arrives.
     */
    private DouYinOpenApi douyinOpenApi;
    private ShareToContact.Request request_dy;
    private ImageObject imageObject;
    private Bitmap bmp_image;

    /**
     * At most one countdown runs at a time, because showTime cancels and drops the previous timer
     * before it creates a new one.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private CountDownTimer timer2;

    @BindView(R.id.rl_timer)
    RelativeLayout rl_timer;
    @BindView(R.id.tv_show_one)
    TextView tv_show_one;
    @BindView(R.id.tv_show_two)
    TextView tv_show_two;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;

    /**
     * Index of the next interstitial entry in adverBean_cha. initView seeds it from storage and
     * showTime advances and wraps it.
     */
    private int cha_more_news_id = 0;

    //音频
    private MediaPlayer mediaPlayer = new MediaPlayer();
    //assets管理器
    private AssetManager assetManager;

    /**
     * Records the placement id of the last UnifiedInterstitialAD built by getIAD.
     */
    private String currentPosId;
    private ExpressInterstitialAd expressInterstitialAd;
    private ExpressInterstitialListener expressInterstitialListener;

    /**
     * Flipped to true on the first download-progress callback of a download-type express ad and
     * left true afterwards.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Text describing which provider failed or which backup is being fetched; each error path sets
     * it right before calling mPresenter.errorMessage().
     */
    private String errorMessage;
    /**
     * The factory supplies one Advertise per provider; initView registers this fragment as the
     * listener of each before any bridge call can start a load.
     */
    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_chuan;
    private Advertise advertise_you;
    private Advertise advertise_bai;
    private Advertise advertise_kuai;
    /**
     * Ad configs parsed from JSON in initView. Each stays null when its source string is empty,
     * and later code reads adverBean_cha and adverBean_bei without checking them.
     */
    private AdverBean adverBean_cha, adverBean_reward, adverBean_bei;
    /**
     * Set to true by LoadBeiAd when the backup config is enabled. Error callbacks then label the
     * failure as a backup failure and skip another fallback. Nothing in this class sets it back to
     * false, so each fragment instance falls back at most once.
     */
    private boolean show_bei = false;
    private boolean show_bei_msg;
    /**
     * Last rewarded video handed over by onAdYouShow, passed to every later showPlamter call.
     */
    private RewardVideoAD mRewardVideoAD;

    /**
     * Request code for the Lollipop and newer file chooser; onActivityResult tells it apart from
     * FILECHOOSER_RESULTCODE (older path) and 10 (Douyin image picker).
     */
    public static final int REQUEST_SELECT_FILE = 100;
    /**
     * Pending WebView upload callbacks; each must be answered once, with a result or null, and
     * then cleared so the page's file input can be used again.
     */
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Set together when the KsLoadManager load succeeds. The timer tap on medium "6" checks
     * videoPlayConfig to decide between showing and just restarting the countdown.
     */
    private KsInterstitialAd mKsInterstitialAd;
    private KsVideoPlayConfig videoPlayConfig;
    private boolean mIsCached;
    /**
     * Express ad from loadInteractionAd; bindAdListener shows it on render success and onDestroy
     * destroys it.
     */
    private TTNativeExpressAd mTTAd;
    private boolean mIsLoadedSceen;
    private boolean load_bei_bai_fail = false, load_bei_you_fail = false, load_bei_kuai_fail = false,
            load_bei_chuan_fail = false;
    /**
     * SDK level captured at construction; bridge type 1042 uses it to choose loadUrl or
     * evaluateJavascript.
     */
    final int version = Build.VERSION.SDK_INT;

    /**
     * Supplies the presenter instance that this class later reaches through mPresenter.
     */
    @Override
    protected MoreNewsPresenter createPresenter() {
        return new MoreNewsPresenter();
    }

    /**
     * Layout that holds webview_news_more and the timer views rl_timer, tv_show_one, tv_show_two
     * and progress_bar_h bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_more;
    }

    /**
     * Sets up the WebView, bridge, ad configs, rotation indices, provider objects, web clients and
     * the timer click handler. No page loads here; loading waits for videoSuccess, so all of this
     * is ready before the page can call the bridge.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Renders the WebView on a hardware layer.
        webviews.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //开启JavaScript
        webviews.getSettings().setJavaScriptEnabled(true);
        //WebView与Js通信
        webviews.addJavascriptInterface(new webAppInterface(), "PCNWebInteration");

        //插屏广告配置
        if (!TextUtils.isEmpty(AdConstants.ad_cha)) {
            // Interstitial config. If AdConstants.ad_cha is empty it stays null and videoSuccess
            // never starts the timer cycle.
            adverBean_cha = new Gson().fromJson(AdConstants.ad_cha, new TypeToken<AdverBean>() {
            }.getType());
        }
        //中奖广告配置
        if (!TextUtils.isEmpty(XUtils.getZhongJiangNew())) {
            // Reward config used by bridge videoType "3"; it stays null when XUtils has nothing,
            // and that branch then does nothing.
            adverBean_reward = new Gson().fromJson(XUtils.getZhongJiangNew(), new TypeToken<AdverBean>() {
            }.getType());
        }
        //备用广告
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            // Backup config read by LoadBeiAd whenever the backup switch is "1".
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {
            }.getType());
        }

        // Rotation indices come back as strings; empty means start at 0, and any other value goes
        // through Integer.parseInt, which throws on non-numeric text.
        if (TextUtils.isEmpty(XUtils.getChaMoreNewsId())) {
            cha_more_news_id = 0;
        } else {
            cha_more_news_id = Integer.parseInt(XUtils.getChaMoreNewsId());
        }
        //按获取中奖平台顺序获取视频id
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


        //获取包管理器
        PackageManager pm = getActivity().getPackageManager();
        //获取包信息
        try {
            // Looks up this app's own package with no flags to read versionName. The result is
            // also kept in pi.
            pi = pm.getPackageInfo(getActivity().getPackageName(), 0);
            //获取版本信息
            clientVersion = pi.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Builds one Advertise per provider and wires its callbacks to this fragment. This has to
        // happen before the first bridge call, because the bridge calls loadAd on these fields
        // directly.
        advertiseFactory = new AdFactory();
        advertise_chuan = advertiseFactory.getAdvertiseChuan();
        advertise_chuan.OnAdChuanListener(this);
        advertise_you = advertiseFactory.getAdvertiseYou();
        advertise_you.OnAdYouListener(this);
        advertise_bai = advertiseFactory.getAdvertiseBai();
        advertise_bai.OnAdBaiListener(this);
        advertise_kuai = advertiseFactory.getAdvertiseKuai();
        advertise_kuai.OnAdKuaiListener(this);

        webviews.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            final public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false, leaving the load to the WebView.
                if (url == null) {
                    return false;
                }

                // Otherwise allow the OS to handle things like tel, mailto, etc.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // http and https links load inside this same WebView, and returning true stops
                    // the default handling.
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        // Any other scheme is handed to the system as ACTION_VIEW. If no app can
                        // open it, the exception is swallowed, and true is still returned so the
                        // WebView never tries the scheme itself.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // No application can handle this request. Please install a webbrowser
                    }

                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler aborts any page load whose certificate fails validation,
                // with no prompt.
                handler.cancel();
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Records every committed URL so the bridge can compare its host with web_url.
                pageUrl = url;
                // After onHiddenChanged reloads the page, this clears the history once the new
                // entry is recorded and then resets the flag, so back navigation cannot reach
                // pages from before the reload.
                if (isClear) {
                    view.clearHistory();
                    isClear = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);
            }
        });

        webviews.setWebChromeClient(new WebChromeClient() {
            //网页选择文件
            @Override
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                // Older file-chooser path: stores the callback and opens an image picker under
                // FILECHOOSER_RESULTCODE; onActivityResult answers the callback.
                mUploadMessage = callback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            //网页选择文件 For Lollipop 5.0+ Devices
            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // A still-pending callback is answered with null before it is replaced, so the
                // earlier request is not left waiting forever.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                uploadMessage = filePathCallback;
                // Lets the WebView build the picker intent from the page's accept types. If no
                // activity can handle it, the callback is dropped, a toast is shown and false is
                // returned.
                Intent intent = fileChooserParams.createIntent();
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    Toast.makeText(getActivity(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
                return true;
            }
        });

        //时间按钮点击
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatches on the medium that the last showTime chose. Media "2", "5" and "6"
                // show the ad that showTime preloaded; medium "1" loads and shows on demand.
                switch (plamter_id_cha) {
                    case "1":
                        // Medium "1" is not preloaded by showTime, so the tap itself triggers the
                        // TTAdNative load, and bindAdListener shows the ad once it renders.
                        loadInteractionAd(cha_sdk_id);
                        break;
                    case "2":
                        // After a UnifiedInterstitialAD failure, one tap only clears the flag,
                        // shows the message and restarts the countdown; the following cycle tries
                        // again.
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
                        // videoPlayConfig is only built when requestInterstitialAd received at
                        // least one ad; otherwise the tap just restarts the countdown.
                        if (videoPlayConfig != null) {
                            showInterstitialAd(videoPlayConfig);
                        } else {
                            showToast(getResources().getString(R.string.show_msg_open));
                            showTime(Integer.parseInt(look_time));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Starts the data flow; the presenter answers through videoSuccess or videoFail, and only
     * videoSuccess loads a page.
     */
    @Override
    protected void initData() {
        //初始化后台
        mPresenter.getVideoSet();
    }


    /**
     * Delegates to ImageSave.saveImageToGallery with the hosting activity; bitName is not passed
     * on.
     */
    public void saveBitmap(Bitmap bitmap, String bitName) {
        ImageSave.saveImageToGallery(getActivity(), bitmap);
    }

    /**
     * Makes a transaction id from a prefix and the current millis, e.g. "img" at 5000 ms gives
     * "img5000", and null gives "5000".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Scans the installed package list for an exact packageName match. A null list or no match
     * returns false.
     */
    public boolean isInstallApp(Context context, String packageName) {
        List<PackageInfo> packages;
        PackageManager pmManager = context.getPackageManager();
        packages = pmManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packName = packages.get(i).packageName;
                if (packageName.equals(packName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Handles three request codes: 10 finishes a Douyin poster share, and REQUEST_SELECT_FILE or
     * FILECHOOSER_RESULTCODE answer a pending WebView upload callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //分享海报到抖音: 选好的图片交给抖音好友分享
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(UriUtil.convertUriToPath(getActivity(), intent.getData()));
            imageObject.mImagePaths = paths;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            request_dy.mMediaContent = mediaContent;
            douyinOpenApi.shareToContacts(request_dy);
        }
        //处理网页选择文件的结果
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                // parseResult gives the chosen Uris, or null when the user cancels, and the
                // callback is cleared so the next chooser can open.
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            // A cancelled pick or a missing intent answers with null instead of a Uri.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else
            Toast.makeText(getActivity(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
    }

    /**
     * Restarts the countdown for l seconds and preloads the next interstitial. For example,
     * look_time "10" gives a 10000 ms timer that ticks every 1000 ms. adverBean_cha must be
     * non-null here; videoSuccess only calls this after checking it.
     */
    private void showTime(int l) {
        Log.e("-------------", "4");
        if (rl_timer != null) {
            rl_timer.setVisibility(View.VISIBLE);
        }

        // Cancelling first keeps two timers from updating the same text views and progress bar at
        // once.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }

        countDownTimerUtils = new CountDownTimerUtils(tv_show_one, tv_show_two, progressBar, l, rl_timer, (l * 1000), 1 * 1000);
        countDownTimerUtils.start();

        // With IsRePlay "1" the interstitial entries rotate. For example, with 3 entries and
        // cha_more_news_id 2, entry 2 is chosen, the index becomes 3 and wraps to 0, and "0" is
        // stored. A stored index past the end is reset to 0 before use.
        if (adverBean_cha.getIsRePlay().equals("1")) {
            if (cha_more_news_id > adverBean_cha.getAdV3Dto().size() - 1) {
                cha_more_news_id = 0;
            }
            //看插屏平台
            plamter_id_cha = adverBean_cha.getAdV3Dto().get(cha_more_news_id).getMedium();
            //插屏平台id
            cha_sdk_id = adverBean_cha.getAdV3Dto().get(cha_more_news_id).getSdkId();
            cha_more_news_id++;
            if (cha_more_news_id > adverBean_cha.getAdV3Dto().size() - 1) {
                cha_more_news_id = 0;
            }
            XUtils.setSP("show_more_news_cha", "" + cha_more_news_id);

        } else {
            // Without replay the first entry is used every time and the index is left unchanged.
            plamter_id_cha = adverBean_cha.getAdV3Dto().get(0).getMedium();
            cha_sdk_id = adverBean_cha.getAdV3Dto().get(0).getSdkId();
        }

        // Preloads the chosen provider so a later tap can show it at once. Medium "2" builds a
        // fresh UnifiedInterstitialAD and loads it. Medium "5" builds an ExpressInterstitialAd,
        // which createInterstitialAd already loads, and then loadChaBaiAd calls load() on it
        // again. Medium "6" requests a KsInterstitialAd. Medium "1" waits for the tap.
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


    /**
     * Requests one vertical express ad sized 300 by 450 for codeId. mTTAdNative must already come
     * from initTTSDKConfig, which videoSuccess runs before the first showTime.
     */
    private void loadInteractionAd(String codeId) {
        //expressView size
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setOrientation(TTAdConstant.VERTICAL)
                .setExpressViewAcceptedSize(300, 450)
                .build();

        mTTAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still restarts the countdown, so the user can try again in the
                // next cycle.
                showToast(getResources().getString(R.string.show_msg_open));
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result returns without restarting the countdown.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // The listener is attached before render() because onRenderSuccess is where the ad
                // is actually shown.
                bindAdListener(mTTAd);
                if (mTTAd != null) {
                    mTTAd.render();
                }
            }
        });
    }

    /**
     * 防止重复点击事件 2秒内不可重复点击
     *
     * @param view     要绑定的view
     * @param listener 回调函数
     */
    public static void preventRepeatedClick(final View view, final View.OnClickListener listener) {
        // throttleFirst passes the first click and drops the rest for 2 seconds. For example, taps
        // at 0 s, 1.5 s and 2.1 s deliver 0 s and 2.1 s. An error ends the subscription, and no
        // later clicks reach the listener.
        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        listener.onClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("--------------------", "插屏广告加载失败2" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wires show, render and dismiss handling for an express interstitial, then dislike handling,
     * and adds a download listener only for download-type ads.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("--------------------", "插屏广告加载失败1" + msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("--------------------", "插屏广告加载成功");
                // Showing waits until render succeeds; a render failure is only logged and the
                // countdown is not restarted.
                mTTAd.showInteractionExpressAd(getActivity());
            }

            // Closing the ad requests the reward through getGold and restarts the countdown, which
            // continues the interstitial cycle.
            @Override
            public void onAdDismiss() {
                if (mPresenter != null) {
                    mPresenter.getGold();
                }
                showTime(Integer.parseInt(look_time));
            }
        });
        bindDislike(ad, false);
        // Only ads whose interaction type is download get a download listener; every other type
        // returns here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * With customStyle true, a DislikeDialog is attached only when the ad has filter words. With
     * false, the SDK's own dislike UI is used, and cancelling it shows a toast.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(getActivity(), dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Creates the TTAdNative used by loadInteractionAd and asks for any SDK permissions.
     * videoSuccess calls it before the first showTime.
     */
    private void initTTSDKConfig() {
        //step1:创建TTAdNative对象,createAdNative-注册信息中创建的单例工厂类 ；AdNative-用于请求广告的接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        //在合适的时机申请权限，可在当前Activity中，也可以在application中
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
    }


    /**
     * Closes and destroys any previous interstitial first, so each call returns a fresh
     * UnifiedInterstitialAD for pos_id with its listeners attached.
     */
    private UnifiedInterstitialAD getIAD(String pos_id) {
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(getActivity(), pos_id, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    // No-ad is only logged. A later tap finds the ad invalid in showChaYouAD and
                    // falls back to the message and countdown there.
                    Log.d("--------------------", "插屏广告加载失败" + adError.getErrorMsg());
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

                // Closing requests the reward and restarts the countdown, continuing the cycle.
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
                public void onVideoError(AdError adError) {
                    // A video error shows the message, restarts the countdown and sets isNoAdCha
                    // so the next tap skips showing.
                    showToast(getResources().getString(R.string.show_msg_open));
                    showTime(Integer.parseInt(look_time));
                    isNoAdCha = true;
                }

                @Override
                public void onVideoPageOpen() {
                }

                @Override
                public void onVideoPageClose() {
                    // Closing the video landing page also requests the reward and restarts the
                    // countdown.
                    if (mPresenter != null) {
                        mPresenter.getGold();
                    }
                    showTime(Integer.parseInt(look_time));
                }
            });
            currentPosId = pos_id;
        }
        return iad;
    }

    /**
     * Reports a bidding result with fixed values chosen by DemoUtil: a loss notification, a win
     * notification or neither. It also sets a fixed bid ECPM when DemoUtil asks for it.
     */
    private void reportBiddingResult(UnifiedInterstitialAD ad) {
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            // 上报竞价失败
            ad.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            // 上报竞价成功
            ad.sendWinNotification(200);
        }

        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(300);
        }


    }

    /**
     * Applies default video options and a duration range of 5 to 60 to iad. showTime calls it
     * after getIAD and before loadAD, so iad is never null here.
     */
    private void setVideoOption() {
        VideoOption adVideoOption = new VideoOption.Builder()
                .build();
        iad.setVideoOption(adVideoOption);

        iad.setMinVideoDuration(5);
        iad.setMaxVideoDuration(60);
    }


    /**
     * Shows the interstitial only if it exists and the SDK still reports it valid; otherwise it
     * restarts the countdown and marks isNoAdCha for the next tap.
     */
    private void showChaYouAD() {
        if (iad != null && iad.isValid()) {
            iad.show();
        } else {
            showToast(getResources().getString(R.string.show_msg_open));
            showTime(Integer.parseInt(look_time));
            isNoAdCha = true;
        }
    }


    /**
     * Builds and loads a new ExpressInterstitialAd for posId. onADLoaded enables one show through
     * show_cha_bai, and onAdClose requests the reward and restarts the countdown. Failures leave
     * show_cha_bai false, so a tap falls back to the message and countdown.
     */
    private void createInterstitialAd(final String posId) {

        expressInterstitialListener = new ExpressInterstitialListener() {
            @Override
            public void onLpClosed() {
                Log.e(TAG, "onLpClosed");
            }

            @Override
            public void onADLoaded() {
                Log.e(TAG, "onADLoaded");
                show_cha_bai = true;
                if (expressInterstitialAd != null) {
                    Log.e(TAG, "ecpm=" + expressInterstitialAd.getECPMLevel());
                }
            }

            @Override
            public void onAdCacheSuccess() {
                Log.e(TAG, "onAdCacheSuccess");
            }

            @Override
            public void onAdFailed(int errorCode, String message) {
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.e(TAG, "onAdClose");
                if (mPresenter != null) {
                    mPresenter.getGold();
                }
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onNoAd(int errorCode, String message) {
            }

            @Override
            public void onADExposed() {
                Log.e(TAG, "onADExposed");
            }

            @Override
            public void onADExposureFailed() {
                Log.e(TAG, "onADExposureFailed");
            }

            @Override
            public void onAdCacheFailed() {
                Log.e(TAG, "onAdCacheFailed");
            }
        };
        ExpressInterstitialAd.InterAdDownloadWindowListener interAdDownloadWindowListener = new ExpressInterstitialAd.InterAdDownloadWindowListener() {
            @Override
            public void adDownloadWindowShow() {
                Log.e(TAG, "adDownloadWindowShow");
            }

            @Override
            public void adDownloadWindowClose() {
                Log.e(TAG, "adDownloadWindowClose");
            }

            @Override
            public void onADPermissionShow() {
                Log.e(TAG, "onADPermissionShow");
            }

            @Override
            public void onADPermissionClose() {
                Log.e(TAG, "onADPermissionClose");
            }

            @Override
            public void onADPrivacyClick() {
                Log.e(TAG, "onADPrivacyClick");
            }

            @Override
            public void onADPrivacyClose() {
                Log.e(TAG, "onADPrivacyClose");
            }
        };
        // Attaches custom extension pairs to the request; one value carries the current millis, so
        // it differs on each request.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .addCustExt("sex", "1")
                .addCustExt("cust_"+"这是Key", "cust_"+"这是Value" + System.currentTimeMillis()) //媒体自定义扩展字段
                .addCustExt("Key2", "Value2")
                .build();             // 广告请求参数

        // Each call replaces expressInterstitialAd with a new instance, and loadChaBaiAd and
        // showChaBaiAd act on that latest one.
        expressInterstitialAd = new ExpressInterstitialAd(getActivity(), posId);
        expressInterstitialAd.setLoadListener(expressInterstitialListener);
        expressInterstitialAd.setRequestParameters(requestParameters);
        expressInterstitialAd.setDownloadListener(interAdDownloadWindowListener);
        expressInterstitialAd.load();
    }

    /**
     * Requires expressInterstitialAd to exist, so createInterstitialAd must run first, as showTime
     * does.
     */
    private void loadChaBaiAd() {
        expressInterstitialAd.load();
    }

    /**
     * Shows at most once per load; the flag is cleared so another show waits for the next
     * onADLoaded.
     */
    private void showChaBaiAd() {
        if (expressInterstitialAd != null && show_cha_bai) {
            expressInterstitialAd.show();
            show_cha_bai = false;
        } else {
            showToast(getResources().getString(R.string.show_msg_open));
            showTime(Integer.parseInt(look_time));
        }
    }

    /**
     * Clears the previous ad, then loads a KsInterstitialAd for sdkId parsed as a long, which
     * throws on non-numeric ids. Errors are only logged and leave mKsInterstitialAd null.
     */
    public void requestInterstitialAd(String sdkId) {
        mKsInterstitialAd = null;
        KsScene scene = new KsScene.Builder(Long.parseLong(sdkId))
                .build();
        KsAdSDK.start();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onRequestResult(int i) {

            }

            @Override
            public void onError(int i, String s) {
                Log.d("----------------1", "插屏广告失败" + s);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                if (list != null && list.size() > 0) {
                    mKsInterstitialAd = list.get(0);
                    // Landscape is requested only when the activity itself is locked to landscape.
                    videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .showLandscape(getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            .videoSoundEnable(true) // 激励/全屏视频广告播放音频时，设置该属性是否有效
                            .build();
                }
            }
        });
    }

    /**
     * Does nothing if no ad is loaded. Otherwise the close listener is set before showing, so
     * closing requests the reward and restarts the countdown.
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
                public void onVideoPlayError(int i, int i1) {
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
            mKsInterstitialAd.showInterstitialAd(getActivity(), videoPlayConfig);
        }
    }


    /**
     * Package info of this app, filled in initView while reading versionName.
     */
    PackageInfo pi;

    public class webAppInterface {
        /**
         * bmp holds the latest poster bitmap for sharing, and options_t the decoded share JSON.
         */
        private Bitmap bmp;
        private String options_t;

        /**
         * Single entry point from the page: type selects an action, and value carries its
         * parameters, usually as Base64 JSON. Parse and JSON errors are not caught; they propagate
         * out of the bridge call.
         */
        @JavascriptInterface
        public void jsTunedupNativeWithTypeParamSign(String type, String value, String sign) throws Exception {
            // Calls are ignored when the page's host differs from web_url's host. For example,
            // web_url on host a and a page on host b returns at once. A call made before any
            // history update, with pageUrl still null, is let through.
            if (pageUrl != null && !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(web_url).getHost())) {
                return;
            }
            // type must be a decimal integer; anything else makes parseInt throw before any case
            // runs.
            int channelType = Integer.parseInt(type);
            switch (channelType) {
                case 1035://看视频
                    if (TextUtils.isEmpty(value)) {
                        return;
                    }
                    // value is Base64 for a JSON object that must contain videoType; a missing key
                    // makes getString throw.
                    String options = new String(Base64.decode(value, Base64.DEFAULT));

                    JSONObject jsonObject = new JSONObject(options);
                    videoType = jsonObject.getString("videoType");
                    //videoType  1是签到 2是提现 3是中奖
                    if (!TextUtils.isEmpty(videoType)) {
                        if (videoType.equals("1")) {
                            // The sign-in config is parsed again on every call. Status "1" or "3"
                            // enables the video, and any other status does nothing.
                            AdverBean adverBean_sign = new Gson().fromJson(XUtils.getSignInNew(), new TypeToken<AdverBean>() {
                            }.getType());
                            if (adverBean_sign != null) {
                                open_video = adverBean_sign.getStatus();
                                if (open_video.equals("1") || open_video.equals("3")) {
                                    // Same rotation as the interstitial: choose the entry at
                                    // ti_id_sign, then advance, wrap and store it. For example,
                                    // with 2 entries and index 1, entry 1 plays and index 0 is
                                    // stored.
                                    if (adverBean_sign.getIsRePlay().equals("1")) {
                                        if (ti_id_sign > adverBean_sign.getAdV3Dto().size() - 1) {
                                            ti_id_sign = 0;
                                        }
                                        //按获取中奖平台顺序播放
                                        plamter_type = adverBean_sign.getAdV3Dto().get(ti_id_sign).getMedium();
                                        sdkid = adverBean_sign.getAdV3Dto().get(ti_id_sign).getSdkId();
                                        ad_id = adverBean_sign.getAdV3Dto().get(ti_id_sign).getAdNo();
                                        ti_id_sign++;
                                        if (ti_id_sign > adverBean_sign.getAdV3Dto().size() - 1) {
                                            ti_id_sign = 0;
                                        }
                                        XUtils.setSP("show_sign", ti_id_sign + "");
                                    } else {
                                        plamter_type = adverBean_sign.getAdV3Dto().get(0).getMedium();
                                        sdkid = adverBean_sign.getAdV3Dto().get(0).getSdkId();
                                        ad_id = adverBean_sign.getAdV3Dto().get(0).getAdNo();
                                    }
                                    // Medium "1", "2", "5" or "6" starts a load on the matching
                                    // Advertise object; its callback then shows the video. Any
                                    // other medium does nothing.
                                    if (!TextUtils.isEmpty(plamter_type)) {
                                        if (plamter_type.equals("1")) {
                                            //加载穿山界的
                                            advertise_chuan.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("2")) {
                                            //优量汇
                                            advertise_you.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("5")) {
                                            //百度视频
                                            advertise_bai.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("6")) {
                                            //快手视频
                                            advertise_kuai.loadAd(getActivity(), sdkid);
                                        }
                                    }
                                }
                            }
                        } else if (videoType.equals("2")) {
                            // Withdrawal config, handled exactly like sign-in but with ti_id_with
                            // and its own stored key.
                            AdverBean adverBean_ti = new Gson().fromJson(XUtils.getTiXianNew(), new TypeToken<AdverBean>() {
                            }.getType());
                            if (adverBean_ti != null) {
                                open_video = adverBean_ti.getStatus();
                                if (open_video.equals("1") || open_video.equals("3")) {
                                    if (adverBean_ti.getIsRePlay().equals("1")) {
                                        if (ti_id_with > adverBean_ti.getAdV3Dto().size() - 1) {
                                            ti_id_with = 0;
                                        }
                                        //按获取中奖平台顺序播放
                                        plamter_type = adverBean_ti.getAdV3Dto().get(ti_id_with).getMedium();
                                        sdkid = adverBean_ti.getAdV3Dto().get(ti_id_with).getSdkId();
                                        ad_id = adverBean_ti.getAdV3Dto().get(ti_id_with).getAdNo();
                                        ti_id_with++;
                                        if (ti_id_with > adverBean_ti.getAdV3Dto().size() - 1) {
                                            ti_id_with = 0;
                                        }
                                        XUtils.setSP("show_ti", ti_id_with + "");
                                    } else {
                                        plamter_type = adverBean_ti.getAdV3Dto().get(0).getMedium();
                                        sdkid = adverBean_ti.getAdV3Dto().get(0).getSdkId();
                                        ad_id = adverBean_ti.getAdV3Dto().get(0).getAdNo();
                                    }

                                    if (!TextUtils.isEmpty(plamter_type)) {
                                        if (plamter_type.equals("1")) {
                                            //加载穿山界的
                                            advertise_chuan.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("2")) {
                                            //优量汇
                                            advertise_you.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("5")) {
                                            //百度视频
                                            advertise_bai.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("6")) {
                                            //快手视频
                                            advertise_kuai.loadAd(getActivity(), sdkid);
                                        }
                                    }
                                }
                            }
                        } else if (videoType.equals("3")) {
                            // Reward config parsed once in initView; when it is null, videoType
                            // "3" does nothing.
                            if (adverBean_reward != null){
                                open_video = adverBean_reward.getStatus();
                                if (open_video.equals("1") || open_video.equals("3")) {
                                    // Unlike the other two branches, the index advances before it
                                    // is used. For example, with 3 entries, ti_id 0 becomes 1 and
                                    // entry 1 plays, and ti_id 2 becomes 3, wraps to 0 and entry 0
                                    // plays. The chosen index is what gets stored.
                                    if (adverBean_reward.getIsRePlay().equals("1")) {
                                        //按获取中奖平台顺序播放
                                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                            ti_id = 0;
                                        }
                                        ti_id++;
                                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                            ti_id = 0;
                                        }
                                        plamter_type = adverBean_reward.getAdV3Dto().get(ti_id).getMedium();
                                        sdkid = adverBean_reward.getAdV3Dto().get(ti_id).getSdkId();
                                        ad_id = adverBean_reward.getAdV3Dto().get(ti_id).getAdNo();
                                        XUtils.setSP("show_reward", ti_id + "");
                                    } else {
                                        plamter_type = adverBean_reward.getAdV3Dto().get(0).getMedium();
                                        sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                                        ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                                    }

                                    if (!TextUtils.isEmpty(plamter_type)) {
                                        if (plamter_type.equals("1")) {
                                            //加载穿山界的
                                            advertise_chuan.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("2")) {
                                            //优量汇
                                            advertise_you.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("5")) {
                                            //百度视频
                                            advertise_bai.loadAd(getActivity(), sdkid);
                                        } else if (plamter_type.equals("6")) {
                                            //快手视频
                                            advertise_kuai.loadAd(getActivity(), sdkid);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                // value is taken as plain JSON when it contains "shareUrl", and otherwise
                // Base64-decoded first. All five keys must be present, or getString throws.
                case 1016:
                    //分享
                    if (value.contains("shareUrl")) {
                        options_t = value;
                    } else {
                        options_t = new String(Base64.decode(value, Base64.DEFAULT));
                    }

                    JSONObject jsonObject1 = new JSONObject(options_t);

                    String shareUrl = jsonObject1.getString("shareUrl");
                    String shareChannel = jsonObject1.getString("shareChannel");
                    String shareSource = jsonObject1.getString("shareSource");
                    String shareTitle = jsonObject1.getString("shareTitle");
                    String shareDes = jsonObject1.getString("shareDes");

                    //分享链接
                    if (shareChannel.equals("2") && shareSource.equals("1001")) {//好友
                        // Channel "2" with source "1001" shares the link to a chat session, with
                        // the launcher icon compressed into the thumbnail.
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareTitle;
                        msg.description = shareDes;
                        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round_new), true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The transaction id marks the request so it can be matched with its
                        // response.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        App.api.sendReq(req);
                        if (getActivity() != null) {
                            DialogUtilTwo.dismissProgressDialog(getActivity().getSupportFragmentManager());
                        }

                    } else if (shareChannel.equals("3") && shareSource.equals("1001")) {//朋友圈
                        // Channel "3" with source "1001" sends the same link message to the
                        // timeline instead of a chat.
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = shareUrl;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = shareTitle;
                        msg.description = shareDes;
                        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_round_new), true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        App.api.sendReq(req);
                        if (getActivity() != null) {
                            DialogUtilTwo.dismissProgressDialog(getActivity().getSupportFragmentManager());
                        }

                    } else if (shareChannel.equals("6") && shareSource.equals("1001")) {//抖音好友
                        // Channel "6" with source "1001" shares a fixed HTML page carrying the
                        // user id to a contact. It uses a local API object, not the poster-share
                        // fields.
                        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(getActivity());

                        ContactHtmlObject htmlObject = new ContactHtmlObject();
                        htmlObject.setHtml("https://mall.shop.example/#/sharetody?u=" + XUtils.getUserId());
                        htmlObject.setDiscription(shareDes);//描述
                        htmlObject.setTitle(shareTitle);//标题

                        ShareToContact.Request request = new ShareToContact.Request();
                        request.htmlObject = htmlObject;

                        douYinOpenApi.shareToContacts(request);
                    } else {
                        // Every other channel and source shares shareUrl as a poster image; an
                        // empty value, or the text "null", only shows a toast.
                        if (TextUtils.isEmpty(shareUrl) || shareUrl.equals("null")) {
                            showToast("网络异常,请在加载出海报后重试");
                        } else {
                            showToast("11111111111111111111111");
                            //将Base64 字符串转换成Bitmap
                            if (shareUrl.contains("base64")) {
                                // A shareUrl containing "base64" is decoded straight to a bitmap,
                                // and anything else is downloaded as a URL stream on the bridge
                                // thread. Both results are compressed into bmp.
                                Bitmap bitmap = ImageUtil.stringToBitmap(shareUrl);
                                bmp = ImageUtil.compressImage(bitmap);
                            } else {
                                //下载图片
                                URL myFileUrl = new URL(shareUrl);
                                InputStream in = myFileUrl.openStream();
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                in.close();
                                Bitmap bitTemp = ImageUtil.compressImage(bitmap);
                                bmp = bitTemp;
                            }

                            if (!TextUtils.isEmpty(shareChannel)) {
                                if (shareChannel.equals("2") || shareChannel.equals("3")) {
                                    // Channels "2" and "3" need the app with package
                                    // com.tencent.mm installed. If it is missing, the method
                                    // returns early and skips the progress-dialog dismiss at the
                                    // end.
                                    if (!isInstallApp(getActivity(), "com.tencent.mm")) {
                                        showToast("请打开应用列表权限，以便你用微信登录");
                                        return;
                                    }
                                }
                            }

                            // Channel "2" sends the poster bitmap to a chat session, and "3" sends
                            // it to the timeline.
                            if (shareChannel.equals("2")) {//微信好友
                                WXImageObject imgObj = new WXImageObject(bmp);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                if (getActivity() != null) {
                                    DialogUtilTwo.dismissProgressDialog(getActivity().getSupportFragmentManager());
                                }
                                App.api.sendReq(req);

                            } else if (shareChannel.equals("3")) {//微信朋友圈
                                WXImageObject imgObj = new WXImageObject(bmp);
                                WXMediaMessage msg = new WXMediaMessage();
                                msg.mediaObject = imgObj;

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("img");
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                if (getActivity() != null) {
                                    DialogUtilTwo.dismissProgressDialog(getActivity().getSupportFragmentManager());
                                }
                                App.api.sendReq(req);

                            } else if (shareChannel.equals("6")) {//抖音
                                // 1. 构造控制器
                                douyinOpenApi = DouYinOpenApiFactory.create(getActivity());
                                // Creates the Douyin fields that onActivityResult completes. The
                                // picker opens only if saving the poster to the gallery succeeded.
                                request_dy = new ShareToContact.Request();
                                imageObject = new ImageObject();
                                //保存图片
                                if (ImageSave.saveImageToGallery(getActivity(), bmp)) {
                                    //选择文件
                                    Intent intent = new Intent(Intent.ACTION_PICK);
                                    // The user picks the saved image, and request code 10 routes
                                    // the result to onActivityResult, which sends the share.
                                    intent.setType("image/*");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    startActivityForResult(intent, 10);
                                }

                            }

                        }
                        // Dismisses the progress dialog after any poster path that did not return
                        // early.
                        if (getActivity() != null) {
                            DialogUtilTwo.dismissProgressDialog(getActivity().getSupportFragmentManager());
                        }
                    }
                    break;
                // Saves one image to the gallery: "image" is either a data string, whose part
                // after the first comma is Base64-decoded, or a URL downloaded on the bridge
                // thread.
                case 1015:
                    String options1 = new String(Base64.decode(value, Base64.DEFAULT));
                    JSONObject jsonObject11 = new JSONObject(options1);
                    String image = jsonObject11.getString("image");

                    if (image.contains("base64")) {
                        //解码Base64图片
                        byte[] bas64 = Base64.decode(image.split(",")[1], Base64.DEFAULT);
                        bmp_image = BitmapFactory.decodeByteArray(bas64, 0, bas64.length);
                    } else {
                        //下载图片
                        URL myFileUrl = new URL(image);
                        InputStream in = myFileUrl.openStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        bmp_image = ImageUtil.compressImage(bitmap);
                    }
                    // Undecodable bytes give a null bitmap, and then nothing is saved.
                    if (bmp_image != null) {
                        ImageSave.saveImageToGallery(getActivity(), bmp_image);
                    }
                    break;

                // Sends the app version to the page as JSON, serialized from VersionCode, by
                // calling the page's nativeVersion function. Nothing is sent while clientVersion
                // is empty.
                case 1042:
                    if (!TextUtils.isEmpty(clientVersion)) {
                        VersionCode code = new VersionCode();
                        code.setVersionCode(clientVersion);
                        final String Version_name = new Gson().toJson(code);

                        // WebView calls must run on the UI thread, so the reply is posted there
                        // from the bridge thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (version < 18) {
                                    webviews.loadUrl("javascript:nativeVersion('" + Version_name + "')");
                                } else {
                                    webviews.evaluateJavascript("javascript:nativeVersion('" + Version_name + "')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String version) {
                                        }
                                    });
                                }

                            }
                        });
                    }
                    break;

            }
        }
    }

    /**
     * A granted reward only plays the gold sound; no view state changes here.
     */
    @Override
    public void getGoldSuccess(GetGoldVideo getGoldVideo) {
        initMediaPlayer();
    }

    @Override
    public void getGoldFail(String message) {
    }

    @Override
    public void getErrorSuccess(String message) {
    }

    @Override
    public void getErrorFail(String message) {
    }

    @Override
    public String getErrorMessage() {
        return null;
    }

    /**
     * Returns the id that videoSuccess stored, which is null until settings have arrived.
     */
    @Override
    public String getItemId() {
        return happy_id;
    }

    /**
     * Loads the page, saves the countdown length, id and watch award, and starts the interstitial
     * cycle when the config's status is "1". A null dto changes nothing.
     */
    @Override
    public void videoSuccess(GoldRushVo.GoldRushDto dto) {
        if (dto != null) {
            web_url = dto.getNewsLink();
            // Links containing "shop.example" get "/?token=" plus the user token appended to
            // web_url; other links load unchanged.
            if (web_url.contains("shop.example")) {
                String url = web_url + "/?token=" + XUtils.getToken();
                webviews.loadUrl(url);
            } else {
                webviews.loadUrl(web_url);
            }

            // The server duration becomes text for showTime, e.g. 15 becomes "15".
            look_time = dto.getDuration() + "";
            happy_id =dto.getId();
            look_gold = dto.getWatchVideoAwards();

            // initTTSDKConfig runs before showTime so the on-tap TTAdNative load for medium "1"
            // has its loader.
            if (adverBean_cha != null) {
                if (adverBean_cha.getStatus().equals("1")) {
                    //初始化广告信息
                    initTTSDKConfig();
                    showTime(Integer.parseInt(look_time));
                }
            }
        }
    }

    /**
     * On failure nothing loads, and the page and timer stay idle.
     */
    @Override
    public void videoFail(String message) {
    }

    /**
     * Replays the gold.mp3 asset, rebuilding the player from a new asset descriptor each time. Any
     * exception is printed and swallowed.
     */
    private void initMediaPlayer() {
        try {
            // A sound still playing is stopped and released, and a new player starts from the
            // beginning.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();

                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();//获取assets管理器
                // openFd needs the asset stored uncompressed in the package; otherwise it throws
                // and no sound plays.
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {
                // The player can already be null after the completion listener ran, hence the
                // check before release.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();//获取assets管理器
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer player) { //当音频文件准备完成后,就调用该方法
                        mediaPlayer.start();//开始播放音频
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // After playback ends the player is released and set to null; the next call and onDestroy
        // both check for null.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {//当音频文件播放完成后,就调用该方法
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }


    /**
     * 回退网页
     */
    public boolean canGoBack() {
        // Reports whether the WebView has a back entry, so the host can route the back key here
        // first.
        if (webviews.canGoBack()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Steps back only when history allows, so calling it with no history does nothing.
     */
    public void goback() {
        if (webviews.canGoBack()) {
            webviews.goBack();
        }
    }

    /**
     * Reloads the page on every visibility change. When hidden, it loads the token URL, or an
     * empty URL for other links, then clears history and sets isClear. When shown, it reloads and
     * sets isClear only for non-token links.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //被隐藏时hidden为true，显示时为false
        if (hidden) { // 不在最前端界面显示
            if (!TextUtils.isEmpty(web_url)) {
                if (web_url.contains("shop.example")) {
                    String url = web_url + "/?token=" + XUtils.getToken();
                    webviews.loadUrl(url);
                } else {
                    webviews.loadUrl("");
                }
                isClear = true;
                // This clear acts right away, and isClear repeats it on the next committed page,
                // because the reload started above has not finished yet.
                webviews.clearHistory();
            }
        } else {
            if (!TextUtils.isEmpty(web_url)) {
                if (web_url.contains("shop.example")) {
                    String url = web_url + "/?token=" + XUtils.getToken();
                    webviews.loadUrl(url);
                } else {
                    webviews.loadUrl(web_url);
                    isClear = true;
                }
            }
        }
    }


    /**
     * Cache notices from the UnifiedInterstitialAD-based rewarded provider are ignored.
     */
    @Override
    public void onAdYouCache(boolean b) {
    }

    /**
     * The WebView's child views are removed and the view is destroyed before super tears down the
     * fragment view.
     */
    @Override
    public void onDestroyView() {
        if (webviews != null) {
            webviews.removeAllViews();
            webviews.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Releases the timer, media player and interstitial objects that outlive the view, and nulls
     * each one so repeated cleanup does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (iad != null) {
            iad.destroy();
            iad = null;
        }
        if (expressInterstitialAd != null) {
            expressInterstitialAd.destroy();
            expressInterstitialAd = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }


    //加载备用广告
    private void LoadBeiAd() {
        // With the backup switch at "1", picks the first backup entry whose medium differs from
        // the failed plamter_type. For example, backup media "1","2" with failed "1" picks "2". If
        // every entry matches, bei_type keeps its earlier value and may stay null.
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei)) {
            if (open_bei.equals("1")) {

                // show_bei is set before loading, so a failure of the backup load is reported
                // without starting another fallback.
                show_bei = true;
                for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                    if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_type)) {
                        //看备用平台
                        bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                        //备用平台id
                        bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(bei_type)) {
                    if (bei_type.equals("1")) {
                        errorMessage = "看视频或中奖纪录界面#穿山甲：备用广告拉取";
                    } else if (bei_type.equals("2")) {
                        errorMessage = "看视频或中奖纪录界面#优亮汇：备用广告拉取";
                    } else if (bei_type.equals("5")) {
                        errorMessage = "看视频或中奖纪录界面#百度：备用广告拉取";
                    } else if (bei_type.equals("6")) {
                        errorMessage = "看视频或中奖纪录界面#快手：备用广告拉取";
                    }

                    // The backup fetch is reported to the presenter before the load begins.
                    mPresenter.errorMessage();

                    if (bei_type.equals("1")) {
                        advertise_chuan.loadAd(getActivity(), bei_sdkid);
                    } else if (bei_type.equals("2")) {
                        advertise_you.loadAd(getActivity(), bei_sdkid);
                    } else if (bei_type.equals("5")) {
                        advertise_bai.loadAd(getActivity(), bei_sdkid);
                    } else if (bei_type.equals("6")) {
                        advertise_kuai.loadAd(getActivity(), bei_sdkid);
                    }
                }
            }
        }
    }

    //百度广告回调
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {
        // Keeps the delivered ad, then lets AdShow pick, by plamter_type from the last bridge
        // pick, which of the three stored ads to show. LoadBeiAd does not change plamter_type.
        if (rewardVideoAd != null) {
            mRewardVideoAd=rewardVideoAd;
        }
        // Both values are set by a bridge video call, so an ad delivered before any such call is
        // stored but not shown.
        if (!TextUtils.isEmpty(videoType) && !TextUtils.isEmpty(plamter_type)) {
            AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, mRewardVideoAD,mRewardVideoAd);
        }
    }

    @Override
    public void onAdBaiError(String error) {
        // The first failure reports and triggers LoadBeiAd, and later failures only report.
        if (show_bei) {
            errorMessage = "看视频或中奖纪录界面#百度：备用广告拉取失败" + error;
        } else {
            errorMessage = "看视频或中奖纪录界面#百度：拉取失败" + error;
        }

        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdBaiClose() {
        // closeIsTest has an empty body, so closing a rewarded video triggers nothing else in this
        // class.
        closeIsTest();
    }


    //穿山界广告回调
    @Override
    public void onAdChuanShow(TTRewardVideoAd mttRewardVideoAd) {

        // The field is updated only by a non-null ad; a null keeps the previous one for
        // showPlamter.
        if (mttRewardVideoAd != null) {
            this.mttRewardVideoAd = mttRewardVideoAd;
        }

        if (!TextUtils.isEmpty(videoType) && !TextUtils.isEmpty(plamter_type)) {
            AdShow.showPlamter(plamter_type, getActivity(), this.mttRewardVideoAd, mRewardVideoAD,mRewardVideoAd);
        }
    }

    @Override
    public void onAdChuanError(String error) {
        // Same failure handling as the other providers: report, and fall back once while show_bei
        // is false.
        if (show_bei) {
            errorMessage = "看视频或中奖纪录界面#穿山甲：备用广告拉取失败" + error;
        } else {
            errorMessage = "看视频或中奖纪录界面#穿山甲：拉取失败" + error;
        }

        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdChuanClose() {
        closeIsTest();
    }

    //优量汇广告回调
    @Override
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {

        // Stores the delivered ad for showPlamter; a null keeps the previous one.
        if (rewardVideoAD != null) {
            mRewardVideoAD = rewardVideoAD;
        }

        if (!TextUtils.isEmpty(videoType) && !TextUtils.isEmpty(plamter_type)) {
            AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, this.mRewardVideoAD,mRewardVideoAd);
        }
    }

    @Override
    public void onAdYouError(String error) {
        // Report, then fall back to the backup config unless a backup load already happened.
        if (show_bei) {
            errorMessage = "看视频或中奖纪录界面#优亮汇：备用广告拉取失败" + error;
        } else {
            errorMessage = "看视频或中奖纪录界面#优亮汇：拉取失败" + error;
        }

        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdYouClose() {
        closeIsTest();
    }

    @Override
    public void onAdKuaiShow(KsRewardVideoAd rewardVideoAd, KsVideoPlayConfig playConfig) {
        // Kuai videos skip AdShow and play directly, and only when the SDK reports the ad enabled.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            rewardVideoAd.showRewardVideoAd(getActivity(), playConfig);
        }
    }

    @Override
    public void onAdKuaiError(String error) {
        // Same report-and-fallback flow as the other three providers.
        if (show_bei) {
            errorMessage = "看视频或中奖纪录界面#快手：拉取备用广告失败" + error;
        } else {
            errorMessage = "看视频或中奖纪录界面#快手：拉取失败" + error;
        }

        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdKuaiClose() {
        closeIsTest();
    }

    /**
     * Shared close hook for all four rewarded providers; its body is empty.
     */
    private void closeIsTest() {
    }

}
