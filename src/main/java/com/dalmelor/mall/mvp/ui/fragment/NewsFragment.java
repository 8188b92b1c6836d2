/*
 * Shows a news page in an X5WebView, an optional promotional banner, and a countdown that offers
 * interstitial ads from several ad SDKs in turn, with a gold reward after each ad closes. initData
 * asks the presenter for the video settings and the banner. videoSuccess loads the news link,
 * stores the countdown length and item id, and, when the ad config's status is "1", calls
 * showTime. showTime restarts the countdown, picks the next platform code and slot id from
 * adverBean_cha, and preloads that platform's ad; tapping rl_timer then shows it. Ad close
 * callbacks call mPresenter.getGold and showTime again, so the cycle repeats, and a successful
 * getGold plays a sound from assets.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.TTAdManagerHolder;
import com.dalmelor.mall.dialog.DislikeDialog;
import com.dalmelor.mall.mvp.contract.NewsContract;
import com.dalmelor.mall.mvp.presenter.NewsPresenter;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.TToast;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.CountDownTimerUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the view for NewsPresenter and as the click listener for the banner and its close
 * controls; the countdown button uses a separate throttled listener.
 */
public class NewsFragment extends BaseMvpFragment<NewsPresenter> implements NewsContract.View, View.OnClickListener {

    @BindView(R.id.img_main_active)
    ImageView img_main_active;

    @BindView(R.id.ll_close)
    LinearLayout ll_close;

    @BindView(R.id.rl_close)
    RelativeLayout rl_close;

    @BindView(R.id.webview_news)
    X5WebView webviews;

    @BindView(R.id.tv_show_one)
    TextView tv_show_one;

    @BindView(R.id.tv_show_two)
    TextView tv_show_two;

    @BindView(R.id.rl_timer)
    RelativeLayout rl_timer;

    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;

    /**
     * Set only by getActiveMainSuccess; while it is null, tapping the banner image does nothing.
     */
    private ActiveMainBean activeMainBean;
    /**
     * Set true each time the fragment is shown again, and cleared by doUpdateVisitedHistory after
     * it clears the history once.
     */
    private boolean isClear;

    public static NewsFragment getInstance() {
        return new NewsFragment();
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    /**
     * Parsed from AdConstants.ad_cha in initView and stays null when that string is empty;
     * videoSuccess checks for null before the first showTime, but showTime itself reads it without
     * a check.
     */
    private AdverBean adverBean_cha;

    private String cha_sdk_id;//平台号

    private UnifiedInterstitialAD iad;

    /**
     * Index into adverBean_cha.getAdV3Dto() of the next ad entry to use when rotation is on;
     * showTime advances it, wraps it to 0, and saves it under "show_news_cha".
     */
    private int cha_news_id;//第几个四方平台

    private AssetManager assetManager;

    private CountDownTimer timer3;

    private KsVideoPlayConfig videoPlayConfig;

    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    private TTNativeExpressAd mTTAd;
    private boolean mIsCached;
    private boolean mIsLoadedSceen;

    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTAdNative mTTAdNative;
    private KsInterstitialAd mKsInterstitialAd;
    /**
     * Platform code of the current ad entry, written only by showTime; the countdown click handler
     * switches on it to decide how to show the ad.
     */
    private String plamter_id_cha;//指定广告平台

    /**
     * Set true when the UnifiedInterstitialAD has no valid ad or its video fails; the next tap on
     * platform "2" then just restarts the countdown and clears the flag instead of trying to show.
     */
    private boolean isNoAdCha = false;
    private String mAdType = "interAd";

    /**
     * Holds the running countdown so showTime and onDestroy can cancel it before a new one starts
     * or the fragment goes away.
     */
    private CountDownTimerUtils countDownTimerUtils;//倒计时

    /**
     * Kept so onHiddenChanged can reload the same news page when the fragment is shown again.
     */
    private String web_url;

    private boolean show_cha_bai = false;
    private boolean load_cha_bai = false;

    /**
     * Reassigned by initMediaPlayer and set to null by the completion listener and onDestroy, so
     * each use checks it for null first.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    private boolean mHasShowDownloadActive = false;

    private String currentPosId;

    /**
     * Countdown length in seconds, stored as text and parsed with Integer.parseInt at every use;
     * "10" applies until videoSuccess replaces it with the server's duration.
     */
    private String look_time = "10";
    /**
     * Id of the current item from videoSuccess, handed to the presenter through getItemId; null
     * before then.
     */
    private String happy_id;
    private String look_gold;
    private boolean isFirst = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Draws the web view on a hardware layer; JavaScript is turned on because the news pages
        // are loaded with loadUrl.
        webviews.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webviews.getSettings().setJavaScriptEnabled(true);
        //cha_id
        if (!TextUtils.isEmpty(AdConstants.ad_cha)) {
            // The TypeToken gives Gson the target type; parsing happens once here and the result
            // is reused by every showTime call.
            adverBean_cha = new Gson().fromJson(AdConstants.ad_cha, new TypeToken<AdverBean>() {
            }.getType());
        }
        // No saved index means rotation starts at the first entry; a saved value that is not a
        // number makes parseInt throw here.
        if (TextUtils.isEmpty(XUtils.getChaNewsId())) {
            cha_news_id = 0;
        } else {
            cha_news_id = Integer.parseInt(XUtils.getChaNewsId());
        }


        ll_close.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        img_main_active.setOnClickListener(this);

        // Shows the progress dialog when a page starts and dismisses it when the page finishes;
        // the dismiss is skipped once the fragment is detached and getActivity returns null.
        webviews.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);

                DialogUtil.showDefaulteMessageProgressDialog(getActivity());

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load, so a page with a certificate error is not shown.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means this method has handled the URL itself: http and https
                // pages are reloaded in the same view, and any other scheme is handed to the
                // system as ACTION_VIEW.
                if (url == null) return false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    // Otherwise allow the OS to handle things like tel, mailto, etc.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                }
                return true;
            }


            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Only the first history update after the fragment becomes visible clears history,
                // so the back stack starts again from the reloaded page.
                if (isClear) {
                    view.clearHistory();
                    isClear = false;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (getActivity() != null) {
                    DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                }
            }

        });

        // The 2-second throttle stops a quick double tap from loading or showing two ads.
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Platform "1" loads on tap and shows once cached; "2" shows the preloaded ad or
                // falls back to a new countdown; "5" calls showChaBaiAd; "6" shows only when a
                // play config exists, which the load callback sets. Any other code does nothing.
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
                    //快手
                    case "6":
                        // videoPlayConfig is built only in the load callback, so null means no ad
                        // has arrived yet and the countdown is restarted instead.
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


    @Override
    protected void initData() {
        // The two requests are independent; their results come back through videoSuccess and
        // getActiveMainSuccess.
        mPresenter.getVideoSet();
        mPresenter.getActiveMain();
    }

    /**
     * Restarts the countdown for the given number of seconds and picks the ad for the next tap. It
     * cancels any running countdown first so two never tick at once. With rotation on and three
     * entries, an index of 2 uses entry 2, is bumped to 3, wraps to 0, and "0" is saved.
     */
    private void showTime(int time) {
        if (rl_timer != null) {
            rl_timer.setVisibility(View.VISIBLE);
        }

        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        // Total time is seconds times 1000 with one tick per second; for example, 10 gives 10000
        // ms and ten ticks.
        countDownTimerUtils = new CountDownTimerUtils(tv_show_one, tv_show_two, progressBar, time, rl_timer, time * 1000, 1000L);
        countDownTimerUtils.start();

        if (adverBean_cha.getIsRePlay().equals("1")) {//是否轮播开启
            // A saved index can be past the end of the list if the list has shrunk, for example 5
            // with three entries, so it is reset to 0 before use.
            if (cha_news_id > adverBean_cha.getAdV3Dto().size() - 1) {
                cha_news_id = 0;//如果position超过了数据长度，则返回初始值
            }
            plamter_id_cha = adverBean_cha.getAdV3Dto().get(cha_news_id).getMedium();
            cha_sdk_id = adverBean_cha.getAdV3Dto().get(cha_news_id).getSdkId();

            cha_news_id++;
            if (cha_news_id > adverBean_cha.getAdV3Dto().size() - 1) {
                cha_news_id = 0;//如果position超过了数据长度，则返回初始值
            }

            XUtils.setSP("show_news_cha", cha_news_id + "");

        } else {
            // With rotation off, the first entry is always used, and cha_news_id is neither
            // changed nor saved.
            plamter_id_cha = adverBean_cha.getAdV3Dto().get(0).getMedium();

            cha_sdk_id = adverBean_cha.getAdV3Dto().get(0).getSdkId();
        }

        // Platform "1" has no preload here; its ad is requested only when the countdown button is
        // tapped.
        if (!plamter_id_cha.equals("1")) {
            if (plamter_id_cha.equals("2")) {
                //腾讯广告
                iad = getIAD(cha_sdk_id);
                setVideoOption();

                // setVideoOption must run after getIAD because it configures the iad field that
                // getIAD has just replaced.
                iad.loadAD();
            } else if (plamter_id_cha.equals("5")) {
                //百度
                createInterstitialAd(cha_sdk_id);
                loadChaBaiAd();

            } else if (plamter_id_cha.equals("6")) {
                //快手
                requestInterstitialAd(cha_sdk_id);

            }
        }
    }

    private void createInterstitialAd(final String id) {
    }

    private void loadChaBaiAd() {
    }

    private void showChaBaiAd() {
    }

    /**
     * Requests a full-screen video ad for the slot id, muted at volume 0.7 with bid notification
     * on. A load error restarts the countdown so the user can try again, and the ad is shown as
     * soon as the cached callback arrives.
     */
    private void loadInteractionAd(String codeId) {
        //穿山甲插全屏
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build()).build();

        // A fresh TTAdNative is created for each request; this local shadows the mTTAdNative field
        // set by initTTSDKConfig.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(getActivity());

        // Must run before the load so that mFullScreenVideoAdInteractionListener is set when the
        // cached callback calls showInterstitialFullAd.
        initListeners();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("------------------", "穿山甲失败" + message);
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.d("------------------", "穿山甲成功");
                // The ad is only stored here; it is shown from the cached callback once its video
                // is ready.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
                showInterstitialFullAd();
            }
        });
    }

    /**
     * Does nothing until an ad has been stored; it attaches the interaction listener so that
     * closing the ad grants gold and restarts the countdown.
     */
    private void showInterstitialFullAd() {
        if (mTTFullScreenVideoAd == null) {
            return;
        }
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(getActivity());
    }

    /**
     * Builds the load listener and the interaction listener and stores them in fields, replacing
     * the previous ones on every call.
     */
    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
                showInterstitialFullAd();
            }

            @Override
            public void onFullScreenVideoCached() {

            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdVideoBarClick() {

            }

            @Override
            public void onAdClose() {
                // Gold is requested only while the presenter exists; the countdown restarts either
                // way.
                if (mPresenter != null) {
                    mPresenter.getGold();
                }
                showTime(Integer.parseInt(look_time));
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onSkippedVideo() {

            }
        };
    }

    /**
     * Forwards clicks on the view to the listener, at most one per 2-second window: a tap at 0 s
     * fires, one at 1.5 s is dropped, and one at 2.1 s fires again.
     */
    public static void preventRepeatedClick(final View view, final View.OnClickListener listener) {
        RxView.clicks(view)
                .throttleFirst(2, TimeUnit.SECONDS)//两次点击间隔为2秒（只响应第一次）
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
                        // Errors are only logged; after an error the stream stops delivering
                        // clicks.
                        Log.e("--------------", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Wires a native express ad: a successful render shows the ad held in mTTAd, and dismissing it
     * requests gold and restarts the countdown. It attaches the default dislike callback, and adds
     * a download listener only for download-type ads.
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

                Log.e("--------------", msg);

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mTTAd.showInteractionExpressAd(getActivity());

            }

            @Override
            public void onAdDismiss() {
                if (mPresenter != null) {
                    mPresenter.getGold();
                }
                showTime(Integer.parseInt(look_time));
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //4: 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is only ever switched on, so repeated progress callbacks leave it true.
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
     * With customStyle, a DislikeDialog is attached only when the ad has filter words, and
     * otherwise no dislike handling is set. Without it, the template's default dislike popup is
     * used, and cancelling shows a toast.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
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
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
                TToast.show(mContext, "点击取消 ");
            }
        });
    }

    /**
     * Fills the mTTAdNative field and asks for any needed permissions; videoSuccess calls it
     * before the first showTime.
     */
    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getActivity());
    }

    /**
     * Closes and destroys any previous UnifiedInterstitialAD, then builds a new one for sdkId, so
     * only one is held at a time. Closing the ad or its video page requests gold and restarts the
     * countdown. A video error shows a toast, restarts the countdown, and sets isNoAdCha.
     */
    private UnifiedInterstitialAD getIAD(String sdkId) {
        if (iad != null) {
            iad.close();
            iad.destroy();
            iad = null;
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(getActivity(), sdkId, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                }

                @Override
                public void onVideoCached() {
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.e("--------------", adError.getErrorMsg());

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
                public void onVideoError(AdError adError) {
                    showToast(getResources().getString(R.string.show_msg_open));
                    showTime(Integer.parseInt(look_time));
                    Log.e("--------------", adError.getErrorMsg());

                    // Makes the next tap on platform "2" skip showing and just restart the
                    // countdown.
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
            currentPosId = sdkId;
        }
        return iad;
    }

    /**
     * Sends a bidding loss or win to the ad, depending on the mode DemoUtil reports, and sets the
     * bid ECPM when DemoUtil asks for it; the prices are fixed values passed straight through.
     */
    private void reportBiddingResult(UnifiedInterstitialAD iad) {
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            iad.sendLossNotification(100, 1, "WinAdnID");
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            iad.sendWinNotification(200);
        }
        if (DemoUtil.isNeedSetBidECPM()) {
            iad.setBidECPM(300);
        }
    }

    /**
     * Applies a default VideoOption and the duration limits to the current iad, so it must follow
     * getIAD and precede loadAD.
     */
    private void setVideoOption() {
        VideoOption videoOption = new VideoOption.Builder()
                .build();
        iad.setVideoOption(videoOption);
        iad.setMinVideoDuration(5);//设置最小视频时长
        iad.setMaxVideoDuration(60);//设置最大视频时长
    }


    private void showChaYouAD() {

        // isValid is checked as well as null, so an ad that has loaded but can no longer be shown
        // falls through to the countdown fallback.
        if (iad != null && iad.isValid()) {
            iad.show();
        } else {
            showToast(getResources().getString(R.string.show_msg_open));
            showTime(Integer.parseInt(look_time));

            isNoAdCha = true;
        }
    }

    /**
     * Loads one interstitial for the numeric position id; a non-numeric id makes Long.parseLong
     * throw before any request. The previous ad is cleared first, so a stale one cannot be shown
     * while the new request is pending.
     */
    public void requestInterstitialAd(String posId) {
        mKsInterstitialAd = null;
        KsScene scene = new KsScene.Builder(Long.parseLong(posId)).build();
        KsAdSDK.start();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                Log.e("-------------快手", msg);

            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                // An empty or null list leaves mKsInterstitialAd null, so showInterstitialAd then
                // does nothing when tapped.
                if (adList == null || adList.size() <= 0) {
                    return;
                } else {
                    mKsInterstitialAd = adList.get(0);
                    // Sound is on, and landscape is used only when the host activity has requested
                    // landscape orientation.
                    videoPlayConfig = new KsVideoPlayConfig.Builder()
                            .videoSoundEnable(true)
                            .showLandscape(getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                            .build();
                }
            }
        });
    }

    //非信息流：展示插屏广告
    private void showInterstitialAd(KsVideoPlayConfig videoPlayConfig) {
        // Without a loaded ad nothing is shown and the countdown is not restarted.
        if (mKsInterstitialAd != null) {
            // A fresh listener is set before every show; closing the ad requests gold and restarts
            // the countdown.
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
            mKsInterstitialAd.showInterstitialAd(getActivity(), videoPlayConfig);
        }
    }

    /**
     * Entry point of the flow once the presenter has the video settings. A null result is ignored,
     * and the ad countdown starts only when adverBean_cha exists and its status is "1".
     */
    @Override
    public void videoSuccess(GoldRushVo.GoldRushDto goldRushVoList) {
        if (goldRushVoList != null) {
            web_url = goldRushVoList.getNewsLink();

            webviews.loadUrl(goldRushVoList.getNewsLink());

            // The duration number becomes text, for example 15 becomes "15", and is parsed back at
            // each showTime call.
            look_time = goldRushVoList.getDuration() + "";

            happy_id = goldRushVoList.getId();
            look_gold = goldRushVoList.getWatchVideoAwards();

            if (adverBean_cha != null && adverBean_cha.getStatus().equals("1")) {
                //加载插屏信息
                initTTSDKConfig();
                showTime(Integer.parseInt(look_time));
            }
        }
    }

    @Override
    public void videoFail(String code) {

    }

    /**
     * Gives the presenter the item id from the last videoSuccess, or null if none has arrived.
     */
    @Override
    public String getItemId() {
        return happy_id;
    }

    /**
     * A granted reward is signalled only by the sound; the returned data is not read.
     */
    @Override
    public void getGoldSuccess(GetGoldVideo getGoldVideo) {
        initMediaPlayer();
    }

    @Override
    public void getGoldFail(String errMsg) {

    }

    /**
     * Makes the banner container visible and loads the picture with rounded corners of radius 5; a
     * null result leaves the banner hidden.
     */
    @Override
    public void getActiveMainSuccess(ActiveMainBean activeMainBean) {
        if (activeMainBean != null) {
            this.activeMainBean = activeMainBean;
            ll_close.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(activeMainBean.getPicUrl()).
                    transform(new GlideRoundTransform(mContext, 5)).into(img_main_active);
        }
    }

    @Override
    public void getActiveMainFail(String errMsg) {

    }

    /**
     * Plays gold.mp3 from assets with a fresh MediaPlayer. If a sound is already playing, it is
     * stopped and the new one starts at once. Otherwise, any old player is released, the new one
     * is prepared, and a prepared listener is set. Errors are only printed.
     */
    private void initMediaPlayer() {
        try {

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

                assetManager = getResources().getAssets();
                AssetFileDescriptor afd = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            } else {

                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                AssetFileDescriptor afd = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();

                //准备播放音乐
                mediaPlayer.setOnPreparedListener(mPreparedListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releasing and nulling the player after playback means the next call takes the else
        // branch and builds a new one.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            //监听是否播放完成
            @Override
            public void onCompletion(MediaPlayer localMediaPlayer) {
                // 播放完成释放资源
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Starts the mediaPlayer field, not the mp argument, so it relies on the field still pointing
     * at the player that has just prepared.
     */
    private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            /*媒体预加载完毕*/
            mediaPlayer.start();
        }
    };

    @Override
    public void onClick(View view) {
        // Tapping the banner opens its link and hides the banner; either close control just hides
        // it.
        switch (view.getId()) {
            case R.id.img_main_active:
                if (activeMainBean != null) {
                    jumpUrl(activeMainBean.getJumpUrl(), activeMainBean.getTitle());
                    ll_close.setVisibility(View.GONE);
                }
                break;

            case R.id.ll_close:
            case R.id.rl_close:
                ll_close.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Routes a link by its content. Anything containing "http" opens in WebViewActivity. Otherwise
     * "ui" is tested before "api" and "page", so a link containing "ui" goes to a native screen
     * unless it is an "api://" or "page://" link. Links matching none of these do nothing.
     */
    private void jumpUrl(String web_url, String title) {
        if (web_url.contains("http") || web_url.contains("https")) {
            //正常
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("img_url", web_url);
            intent.putExtra("title_name", title);

            startActivity(intent);
        } else {
            if (web_url.contains("ui") && !web_url.startsWith("api://") && !web_url.startsWith("page://")) {
                //跳转原生界面
                String item_ui = web_url.substring(web_url.length() - 1, web_url.length());
                if (item_ui.equals("1")) {
                    //签到
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                } else if (item_ui.equals("2")) {
                    //任务中心
                    startActivity(new Intent(getActivity(), TaskCenterActivity.class));
                } else if (item_ui.equals("3")) {
                    //关于我们
                    startActivity(new Intent(getActivity(), AboutMeActivity.class));

                } else if (item_ui.equals("4")) {
                    //会员
                    startActivity(new Intent(getActivity(), MemberActivity.class));

                } else if (item_ui.equals("5")) {
                    //每日福利
                    startActivity(new Intent(getActivity(), HappyMoneyActivity.class));

                } else if (item_ui.equals("6")) {
                    //内容联盟
                    startActivity(new Intent(getActivity(), ContentAllianceViewPagerActivity.class));

                }
            } else if (web_url.contains("api")) {
                //api jump
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                intent.putExtra("list_url", web_url.replace("api://", ""));
                intent.putExtra("title_name", title);
                startActivity(intent);
            } else if (web_url.contains("page")) {
                String jump_page = web_url.replace("page://", "");

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title_name", title);
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/" + jump_page + "/?token=" + XUtils.getToken());

                startActivity(intent);
            }
        }
    }

    /**
     * Lets the host decide whether Back should move through the web history; goback performs that
     * step.
     */
    public boolean canGoBack() {
        if (webviews.canGoBack()) {
            return true;
        } else {
            return false;
        }


    }

    public void goback() {
        if (webviews.canGoBack()) {
            webviews.goBack();
        }
    }

    /**
     * On becoming visible, the fragment reloads web_url and sets isClear, so
     * doUpdateVisitedHistory wipes the older history once the reload is recorded.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            //不在最前端显示 相当于调用了onPause();

            if (isFirst) {
                //清除浏览痕迹 清除历史  如果不需要实现离开webView时清除历史记录，去掉该句代码即可
                webviews.loadUrl("");
                webviews.clearHistory();
                isFirst = true;
            }
        } else {
            //在最前端显示 相当于调用了onResume();

            webviews.loadUrl(web_url);

            isClear = true;
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is emptied and destroyed before the view hierarchy is torn down by super.
        if (webviews != null) {
            webviews.removeAllViews();
            webviews.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown and freeing the ad and the player stops late callbacks from
        // running against a destroyed fragment.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        if (iad != null) {
            iad.destroy();
            iad = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
