/*
 * Shows a video web page in an X5WebView and runs a watch countdown that offers a reward video ad
 * in exchange for gold. initView parses the primary and backup ad configs, creates one adapter per
 * ad medium plus a NewRewardManager, and registers this fragment as the listener for all of them.
 * initData asks the presenter for the video item. videoSuccess then loads the page and, when the
 * primary config status is "1", preloads an ad with loadAdAll and starts the countdown. Tapping
 * the timer opens GetGoldSuccessDialog, and its continue button shows the preloaded ad. Every
 * close callback runs closeVideoDialog, which requests the gold, preloads the next ad and restarts
 * the countdown, while a failed load falls back to a backup ad through LoadBeiAd.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.Intent;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.contract.VideoDyContract;
import com.dalmelor.mall.mvp.presenter.VideoDyPresenter;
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
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.X5WebView;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.CountDownTimerUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every ad event, whether it comes from one of the five adapters, the bidding manager or the
 * dialog, arrives in this one object. The fields below are the shared state between those
 * callbacks and the tap handlers, so a flag set in an error callback is what decides the behaviour
 * of the next tap.
 */
public class VideoDyFragment extends BaseMvpFragment<VideoDyPresenter> implements VideoDyContract.View, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener, AdMeng.OnAdMengListener, NewRewardManager.OnAdGMRewardedAdListener {
    @BindView(R.id.cpu_video_container)
    RelativeLayout mVideoContainer;
    @BindView(R.id.webview_video_more)
    X5WebView webviews;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;
    /**
     * tv_show_one, tv_show_two, progressBar and rl_timer are all handed to CountDownTimerUtils in
     * showTime. rl_timer is also the tap target that opens the gold dialog.
     */
    @BindView(R.id.tv_show_one)
    TextView tv_show_one;
    @BindView(R.id.tv_show_two)
    TextView tv_show_two;
    @BindView(R.id.rl_timer)
    RelativeLayout rl_timer;

    public static final String TAG = VideoDyFragment.class.getSimpleName();
    /**
     * Copy of the primary config status, refreshed on every loadAdAll. onContinueClick ignores
     * taps while it is "0".
     */
    private String open_video;
    /**
     * Video duration kept as text. Each restart of the countdown parses it back with
     * Integer.parseInt, so it must hold a number once videoSuccess has run.
     */
    private String look_time;
    /**
     * Item id of the loaded video; the presenter reads it through getItemId.
     */
    private String happy_id;
    /**
     * Page address from videoSuccess. onHiddenChanged reloads it when the fragment becomes visible
     * again.
     */
    private String web_url;
    /**
     * Text that the presenter reads through getErrorMessage right after each
     * mPresenter.errorMessage() call, so it must be set before that call.
     */
    private String errorMessage;
    /**
     * Action code set by collectAction: "3" on a show attempt and "4" when an ad closes.
     */
    private String active_str;
    private CountDownTimerUtils countDownTimerUtils;
    private CountDownTimer timer1;
    /**
     * Medium code of the primary entry chosen by loadAdAll. LoadBeiAd skips backup entries with
     * this same medium.
     */
    private String plamter_id;//当前广告平台
    private String plamter_type;

    /**
     * Set on every hide or show and consumed by the next doUpdateVisitedHistory, which clears the
     * history once.
     */
    private boolean isClear;//是否清除webview历史


    /**
     * Kuaishou-type ad, kept by onAdKuaiShow only when isAdEnable() is true, together with
     * videoPlayConfig_video.
     */
    private KsRewardVideoAd mRewardVideoAd_ks;
    /**
     * Ad handed over by the bidding manager in onAdGMRewardedAdShow. onContinueClick clears it
     * after showing.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    private CpuAdView mCpuView;
    /**
     * mRewardVideoAd holds the ad from onAdBaiShow and mRewardVideoAD the ad from onAdYouShow. The
     * two names differ only in letter case.
     */
    private RewardVideoAd mRewardVideoAd;
    private RewardVideoAD mRewardVideoAD;
    /**
     * Ad from onAdChuanShow. It is shown once and then set to null, so the next show needs a new
     * load.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private KsVideoPlayConfig videoPlayConfig_video;
    /**
     * Primary reward config parsed from the string stored under XUtils.getTiXianNew. While it is
     * null, loadAdAll loads nothing.
     */
    private AdverBean adverBean_reward;
    /**
     * ad_id is the ad number that the presenter reads through getAdId. loadAdAll sets it from the
     * chosen primary entry, and LoadBeiAd overwrites it with the backup entry.
     */
    private String videoType, sdkid, ad_id;
    /**
     * bei_type and bei_sdkid are the medium code and SDK id of the backup entry chosen in
     * LoadBeiAd. They keep that value until a later LoadBeiAd picks another entry.
     */
    private String open_bei, bei_type, bei_sdkid;
    private boolean show_bei = false;//判断是否执行备用广告
    private boolean show_bei_msg = false;//备用广告拉取失败时提示

    /**
     * There is one flag per medium, set by that medium's error callback only while a backup load
     * is running. The matching branch of showBaiAd consumes it on the next tap.
     */
    private boolean load_bei_chuan_fail = false;//判断是备用广告是否拉取失败
    private boolean load_bei_you_fail = false;//判断是备用广告是否拉取失败
    private boolean load_bei_bai_fail = false;//判断是备用广告是否拉取失败
    private boolean load_bei_kuai_fail = false;//判断是备用广告是否拉取失败
    private boolean load_bei_meng_fail = false;//判断是备用广告是否拉取失败

    /**
     * Replaced by each showGoldDialog call. Several methods dismiss it only when it is non-null
     * and showing.
     */
    private GetGoldSuccessDialog goldSuccessDialog;
    private AdverBean adverBean_bei;
    private String look_gold;
    /**
     * Player for the gold sound. The completion listener releases it and sets it to null, and
     * initMediaPlayer builds a new one each time.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private AssetManager assetManager;

    private Advertise advertise_chuan;
    private Advertise advertise_you;
    private Advertise advertise_bai;
    private Advertise advertise_kuai;
    private Advertise advertise_meng;
    private AdvertiseFactory advertiseFactory;

    /**
     * Index into adverBean_reward.getAdV3Dto(). It starts from the value returned by
     * XUtils.getVideoMoreTagId and is saved under "show_video_more_tag" after each rotated load.
     */
    private int video_more_tag;//记录循环到哪个id
    /**
     * Counts showAd calls since the last loadAdAll, which resets it to 0.
     */
    private int click_num = 0;//点击事件处理--防止没有及时隐藏dialog,而去掉点击事件

    /**
     * Copied from the primary config in loadAdAll. bidStatus "1" turns on bidding, and bidMediumId
     * "1" or "2" picks which bidder's ad onContinueClick shows.
     */
    private String bidStatus, bidMediumId;//竞价状态，开启哪个平台竞价
    private NewRewardManager newRewardManager;
    /**
     * Set to true by onAdMengShow. The voice ad's close or error callback sets it back to false.
     */
    private boolean isLoadMeng = false;

    private RewardVideoAD priceMrewardVideoAD;//优量汇自己竞价
    private boolean loadPriceVideo = false;//优量汇竞价广告是否拉取失败
    private boolean huanCunSuccess = false;//优量汇是否缓存成功
    private Boolean loadBidRewaldChuan = false;//穿山甲竞价广告是否加载成功
    private Boolean loadBidRewaldChuanFalse = false;//穿山甲竞价广告是否加载失败


    public static VideoDyFragment getInstance() {
        VideoDyFragment fragment = new VideoDyFragment();
        return fragment;
    }


    @Override
    protected VideoDyPresenter createPresenter() {
        return new VideoDyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_dy;
    }

    /**
     * loadAdAll uses the adapters and newRewardManager created at the end of this method, so those
     * must exist before any videoSuccess runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Renders the WebView on a hardware layer, and the next line turns on JavaScript for the
        // video page.
        webviews.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webviews.getSettings().setJavaScriptEnabled(true);

        // Stays null when nothing is stored. Gson builds the AdverBean from the JSON string
        // through a TypeToken.
        if (!TextUtils.isEmpty(XUtils.getTiXianNew())) {
            Gson gson = new Gson();
            adverBean_reward = gson.fromJson(XUtils.getTiXianNew(),
                    new TypeToken<AdverBean>() {
                    }.getType());
        }

        // 监听webview
        webviews.setWebViewClient(new WebViewClient() {
            // 开始加载网页
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancels the load of any page that reports an SSL error instead of continuing
                // with it.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A null URL is left to the WebView's default handling.
                if (url == null) {
                    return false;
                }
                // Any scheme other than http or https is passed to the system as an ACTION_VIEW
                // intent. If no app can take it, the exception is swallowed, and the URL still
                // counts as handled so the WebView does not try to load it.
                if (!url.startsWith("http:") && !url.startsWith("https:")) { // 调用第三方app
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                    return true;
                }

                // http and https links open in this same WebView instead of leaving the app.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
                // Runs once after each hide or show, so going back cannot return to pages visited
                // before the switch.
                if (isClear) {
                    isClear = false;
                    webView.clearHistory();
                }
            }

            // 加载完毕
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The page can finish loading after the fragment is detached, when getActivity()
                // returns null, so the dialog is dismissed only while it is attached.
                if (getActivity() != null) {
                    DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
                }
            }
        });


        // Taps that come within 2 seconds of the last accepted one are dropped, so a burst of taps
        // opens only one dialog.
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGoldDialog("看视频任务", "", look_gold);
            }
        });

        if (!TextUtils.isEmpty(XUtils.getTiXianNew())) {
            Gson gson = new Gson();
            adverBean_reward = gson.fromJson(XUtils.getTiXianNew(),
                    new TypeToken<AdverBean>() {
                    }.getType());
        }

        // Backup config, read from its own stored string. LoadBeiAd loops over its getAdV3Dto()
        // entries when a primary load fails.
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            Gson gson = new Gson();
            adverBean_bei = gson.fromJson(XUtils.getBeiYongNew(),
                    new TypeToken<AdverBean>() {
                    }.getType());
        }

        // Restores the rotation position. A stored value that is not numeric makes
        // Integer.parseInt throw here.
        if (TextUtils.isEmpty(XUtils.getVideoMoreTagId())) {
            video_more_tag = 0;
        } else {
            video_more_tag = Integer.parseInt(XUtils.getVideoMoreTagId());
        }

        // Each adapter gets this fragment as its listener, so its load, show, close and error
        // results come back to the on...Show/Close/Error methods below.
        advertiseFactory = new AdFactory();//创建广告工厂
        advertise_chuan = advertiseFactory.getAdvertiseChuan();//穿山甲
        advertise_chuan.OnAdChuanListener(this);
        advertise_you = advertiseFactory.getAdvertiseYou();//优量汇
        advertise_you.OnAdYouListener(this);
        advertise_bai = advertiseFactory.getAdvertiseBai();//百度
        advertise_bai.OnAdBaiListener(this);
        advertise_kuai = advertiseFactory.getAdvertiseKuai();//快手
        advertise_kuai.OnAdKuaiListener(this);
        advertise_meng = advertiseFactory.getAdvertiseMeng();//梦工厂
        advertise_meng.OnAdMengListener(this);


        // Bidding loads for medium "1" go through this manager, which reports back through the
        // onAdGMRewarded... callbacks.
        newRewardManager = new NewRewardManager();
        newRewardManager.setMAdGMRewardedAdListener(this);
    }

    @Override
    protected void initData() {
        // Starts the video request. The presenter answers with videoSuccess or videoFail.
        mPresenter.getVideo();
    }

    @Override
    public void videoSuccess(GoldRushVo.GoldRushDto goldRushDto) {
        // With a null item the page is not loaded and no timer starts, but the progress dialog is
        // still dismissed below.
        if (goldRushDto != null) {
            web_url = goldRushDto.getNewsLink();
            webviews.loadUrl(goldRushDto.getNewsLink());
            // Kept as text so that onDismissClick and the close paths can restart the countdown
            // with the same duration.
            look_time = goldRushDto.getDuration() + "";
            happy_id = goldRushDto.getId();
            look_gold = goldRushDto.getWatchVideoAwards();
            // Preloading and the countdown start only when the primary config exists and its
            // status is "1". Otherwise the page shows with no timer.
            if (adverBean_reward != null && adverBean_reward.getStatus().equals("1")) {
                loadAdAll();
                showTime(goldRushDto.getDuration());
            }
        }

        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void videoFail(String msg) {
        // Only dismisses the progress dialog. No retry is scheduled.
        if (getActivity() != null) {
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Plays the gold.mp3 asset. Both branches release the old player, when one exists, before
     * building a new one. The first branch starts playback right after prepare(), and the second
     * starts it from onPrepared.
     */
    private void initMediaPlayer() {

        try {
            // A sound that is still playing is stopped and replaced, so a quick second reward
            // restarts the sound instead of overlapping it.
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

        // Frees the player as soon as the sound ends. The null left behind sends the next
        // initMediaPlayer into the else branch without a second release.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * The sound plays only after the presenter confirms the gold that closeVideoDialog asked for
     * with getVideoGold.
     */
    @Override
    public void getVideoGoldSuccess(String msg) {
        initMediaPlayer();
    }

    @Override
    public void getVideoGoldFail(String msg) {

    }

    @Override
    public void getActionSuccess(NullBean nullBean) {

    }


    @Override
    public void getErrorSuccess(String msg) {

    }

    @Override
    public void getErrorFail(String msg) {

    }

    @Override
    public void getError() {

    }

    /**
     * getErrorMessage, getAction, getAdId and getItemId are how the presenter reads this
     * fragment's current state when it builds its requests.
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
    public String getAdId() {
        return ad_id;
    }

    @Override
    public String getItemId() {
        return happy_id;
    }

    @Override
    public void getListFail(String msg) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onContinueClick() {
        // open_video is set by loadAdAll from the config status, so loadAdAll must have run before
        // this button is tapped. A value of "0" makes the tap do nothing. In bidding mode
        // (bidStatus "1"), bidMediumId picks the bidder. "1" shows the ad held by NewRewardManager
        // and "2" the 优量汇 bidding ad built in getRewardVideoAD. A recorded load failure is
        // consumed by one tap, which shows show_msg_open and starts a new load.
        if (!open_video.equals("0")) {
            if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                Log.e("-------------", "展示竞价广告");
                if (TextUtils.isEmpty(bidMediumId)) {
                    return;
                }
                if (bidMediumId.equals("1")) {
                    if (loadBidRewaldChuanFalse) {
                        loadBidRewaldChuanFalse = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                        loadAdAll();
                    } else {
                        if (loadBidRewaldChuan) {
                            if (mTTRewardVideoAd != null) {
                                newRewardManager.showRewardVideoAd(getActivity());
                                loadBidRewaldChuan = false;
                                mTTRewardVideoAd = null;
                            }
                        } else {
                            loadBidRewaldChuan = false;
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    }
                } else if (bidMediumId.equals("2")) {
                    if (loadPriceVideo) {
                        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                            goldSuccessDialog.dismiss();
                        }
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
            } else {
                showAd();
            }
        }
    }

    /**
     * Closing the dialog without watching restarts the countdown from the full duration. This
     * needs look_time to be numeric.
     */
    @Override
    public void onDismissClick() {
        showTime(Integer.parseInt(look_time));
    }

    /**
     * throttleFirst passes on the first click and ignores clicks for the next 2 seconds. Each
     * accepted click is forwarded to listener with the original view.
     */
    public static void preventRepeatedClick(View v, View.OnClickListener listener) {
        RxView.clicks(v)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        //这里直接实现点击
                        listener.onClick(v);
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
     * Cancels any running countdown first, so only one timer drives the views. A count of 30, for
     * example, gives a 30000 ms timer that ticks every 1000 ms.
     */
    private void showTime(int count) {
        Log.e("-------------", "3");
        // rl_timer can be null once the views are unbound, so it is only made visible when it
        // exists.
        if (rl_timer != null) {
            rl_timer.setVisibility(View.VISIBLE);
        }

        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        countDownTimerUtils = new CountDownTimerUtils(tv_show_one, tv_show_two, progressBar, count, rl_timer, count * 1000, 1000);
        // 开始执行
        countDownTimerUtils.start();
    }


    /**
     * 显示金币弹窗
     */
    private void showGoldDialog(String gold_str, String content, String button_str) {
        // A new dialog on every call. Its buttons call back into onContinueClick and
        // onDismissClick on this fragment.
        goldSuccessDialog = new GetGoldSuccessDialog(getActivity(), gold_str, "", button_str);
        goldSuccessDialog.setOnClickBottomListener(this);
        goldSuccessDialog.show();
    }

    /**
     * Dismisses the dialog without asking for gold or preloading. The failed-backup branches of
     * showBaiAd use it.
     */
    private void closeVideo() {
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
    }

    /**
     * 关闭看视频弹窗
     */
    private void closeVideoDialog() {
        if (mPresenter != null) {
            mPresenter.getVideoGold();
        }

        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        loadAdAll();
        showTime(Integer.parseInt(look_time));

    }


    /**
     * 关闭看视频弹窗-梦工厂
     */
    private void closeVideoDialogMeng() {
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        loadAdAll();
        showTime(Integer.parseInt(look_time));
    }

    /**
     * 加载广告
     */
    private void loadAdAll() {
        // Resetting the counter means the 10-tap limit in showAd counts only the taps made since
        // this load.
        click_num = 0;
        if (adverBean_reward != null) {
            // The status and bidding fields are copied on every call, so onContinueClick always
            // acts on the config that the last load used.
            open_video = adverBean_reward.getStatus();
            bidStatus = adverBean_reward.getBidStatus();
            bidMediumId = adverBean_reward.getBidMediumId();
            if (adverBean_reward.getStatus().equals("1")) {
                if (!TextUtils.isEmpty(adverBean_reward.getBidStatus()) && adverBean_reward.getBidStatus().equals("1")) {
                    Log.e("-------------", "使用竞价模式");
                    // Bidding mode with no bidder id loads nothing, and onContinueClick also
                    // returns early in that case.
                    if (TextUtils.isEmpty(bidMediumId)) {
                        return;
                    }
                    if (bidMediumId.equals("1")) {
                        Log.e("-------------", "使用穿山甲竞价模式");
                        // Bidder "1" loads through NewRewardManager with the bid SDK id. The
                        // result comes back as onAdGMRewardedAdShow or onAdGMRewardedAdError.
                        newRewardManager.loadRewardVideoAd(getActivity(), adverBean_reward.getBidSdkId());
                    } else if (bidMediumId.equals("2")) {
                        // A new bidding ad is built only when none is pending. onContinueClick
                        // sets the field back to null after a show or a failure, which allows the
                        // next build.
                        if (priceMrewardVideoAD == null) {
                            priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                            priceMrewardVideoAD.loadAD();
                        }
                    }
                } else {
                    // isRePlay "1" rotates through the entries, one entry per load.
                    if (adverBean_reward.getIsRePlay().equals("1")) {
                        // Wraps a saved index that points past the end, for example one saved when
                        // the list was longer.
                        if (video_more_tag > (adverBean_reward.getAdV3Dto().size() - 1)) {
                            video_more_tag = 0;
                        }
                        plamter_id = adverBean_reward.getAdV3Dto().get(video_more_tag).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(video_more_tag).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(video_more_tag).getAdNo();
                        Log.e("--------------正常加载", plamter_id);
                        if (!open_video.equals("0")) {
                            if (!TextUtils.isEmpty(plamter_id)) {
                                // Medium codes "1", "2", "5", "6" and "7" select the matching
                                // adapter. Any other code loads nothing, and the result then
                                // reaches no callback.
                                if (plamter_id.equals("1")) {//穿山甲
                                    advertise_chuan.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("2")) {//优量汇
                                    advertise_you.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("5")) {//百度联盟
                                    advertise_bai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("6")) {//快手联盟
                                    advertise_kuai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("7")) {//梦工厂
                                    advertise_meng.loadAd(getActivity(), sdkid);
                                }
                            }
                        }
                        // Moves on to the next entry and wraps to the start before saving. With 3
                        // entries and a tag of 2, entry 2 loads, the tag becomes 3, wraps to 0,
                        // and "0" is stored.
                        video_more_tag++;
                        if (video_more_tag > (adverBean_reward.getAdV3Dto().size() - 1)) {
                            video_more_tag = 0;
                        }
                        Log.e("--------------video_more_tag", video_more_tag + "");
                        XUtils.setSP("show_video_more_tag", "" + video_more_tag);
                    } else {
                        // Without rotation the first entry is always used. An empty entry list
                        // throws here.
                        plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                        if (!open_video.equals("0")) {
                            if (!TextUtils.isEmpty(plamter_id)) {
                                if (plamter_id.equals("1")) {//穿山甲
                                    advertise_chuan.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("2")) {//优量汇
                                    advertise_you.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("5")) {//百度联盟
                                    advertise_bai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("6")) {//快手联盟
                                    advertise_kuai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("7")) {//梦工厂
                                    advertise_meng.loadAd(getActivity(), sdkid);
                                }
                            }
                        }

                    }


                }
            }
        }


    }

    /**
     * 根据不同平台显示广告
     */

    private void showAll(String str) {
        Log.e("--------------正常显示", str);
        if (str.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // The object is dropped after one show, so until the next load arrives a later tap
                // shows box_msg instead of replaying it.
                mttRewardVideoAd = null;
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (str.equals("2")) {
            // hasShown() keeps the same ad from being shown twice, because this field is not
            // cleared after a show.
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAD.showAD();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (str.equals("5")) {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // The skip dialog and the reward countdown follow two settings read from
                // AdSettingHelper, and both default to false.
                boolean showDialogOnSkip = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showDialogOnSkip);
                mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                mRewardVideoAd.show();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (str.equals("6")) {
            // Shows only an ad that still reports isAdEnable(). Otherwise it falls through to the
            // box_msg toast.
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(getActivity(), videoPlayConfig_video);
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (str.equals("7")) {
            // The voice ad is ready only after onAdMengShow. Its close and error callbacks both
            // report action "4" and end in closeVideoDialogMeng.
            if (isLoadMeng) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), new VoiceAdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onRewardVerify(String s, String s1, String s2) {

                    }

                    @Override
                    public void onAdClose() {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
                    }

                    @Override
                    public void onAdError(int i) {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
                    }
                });
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        }
    }


    /**
     * 选择哪个平台来展示
     */
    private void showAd() {
        // Pre-increment, so the 10th call since the last loadAdAll (click_num going from 9 to 10)
        // skips showing an ad and runs closeVideoDialog instead, which requests the gold and
        // reloads.
        if (++click_num >= 10) {
            closeVideoDialog();
            click_num = 0;
            return;
        }

        collectAction("3");
        // A failed backup load is consumed here: both backup flags are cleared, the primary ad is
        // loaded again and the countdown restarts.
        if (show_bei_msg) {
            show_bei_msg = false;
            show_bei = false;
            showToast(getResources().getString(R.string.show_msg_open));
            loadAdAll();
            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
            showTime(Integer.parseInt(look_time));
        } else if (show_bei) {
            showBaiAd();
        } else {
            // With no primary medium chosen yet, the tap does nothing beyond the report above.
            if (!TextUtils.isEmpty(plamter_id)) {
                showAll(plamter_id);
            }
        }
    }

    /**
     * active_str has to be set before the presenter call, because the presenter reads it back
     * through getAction.
     */
    private void collectAction(String str) {
        active_str = str;
        mPresenter.collectAction();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While hidden, the page is replaced by an empty load and its history cleared. When shown
        // again, web_url is reloaded. MainActivity adds this fragment hidden, before its view exists.
        if (webviews == null) {
            return;
        }
        if (hidden) {
            webviews.loadUrl("");
            webviews.clearHistory();
        } else {
            webviews.loadUrl(web_url);
        }
        isClear = true;
    }

    /**
     * Lets the host ask whether back should navigate inside the WebView. goback only goes back
     * when this is true.
     */
    public boolean canGoBack() {
        if (webviews.canGoBack()) {
            return true;
        }
        return false;
    }

    public void goback() {
        if (webviews.canGoBack()) {
            webviews.goBack();
        }
    }

    /**
     * Stops the countdown and frees the sound player so neither outlives the fragment.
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
    }

    @Override
    public void onDestroyView() {
        // Runs before super unbinds the views. Child views are removed before destroy().
        if (webviews != null) {
            webviews.removeAllViews();
            webviews.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Keeps the loaded ad. When videoType is non-empty it is shown at once through showBaiAd and
     * AdShow.showPlamter; otherwise it waits for a tap.
     */
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) {
            mRewardVideoAd = rewardVideoAd;
        }
        if (!TextUtils.isEmpty(videoType)) {
            showBaiAd();
            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }

    /**
     * Like each adapter's close callback, this reports action "4" and then runs the normal
     * reward-and-reload path.
     */
    @Override
    public void onAdBaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Every adapter's error callback follows this pattern. show_bei is read before LoadBeiAd sets
     * it, so a failure during a backup load only sets flags and never starts another backup.
     */
    @Override
    public void onAdBaiError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_bai_fail = true;
            errorMessage = "更多视频界面#百度：备用广告拉取失败" + msg;
        } else {
            errorMessage = "更多视频界面#百度：拉取失败" + msg;
        }

        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }


    /**
     * Unlike the other show callbacks, this one calls showBaiAd only when a backup load is in
     * progress.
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
                AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }

    @Override
    public void onAdChuanClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdChuanError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_chuan_fail = true;
            errorMessage = "更多视频界面#穿山甲：备用广告拉取失败" + msg;
        } else {
            errorMessage = "更多视频界面#穿山甲：拉取失败" + msg;
        }

        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }


    /**
     * Keeps the ad. Shown immediately only when videoType is non-empty, as in onAdBaiShow.
     */
    @Override
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {
        if (rewardVideoAD != null) {
            mRewardVideoAD = rewardVideoAD;
        }

        if (!TextUtils.isEmpty(videoType)) {
            showBaiAd();
            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }

    @Override
    public void onAdYouClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdYouError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_you_fail = true;
            errorMessage = "更多视频界面#优亮汇：备用广告拉取失败" + msg;
        } else {
            errorMessage = "更多视频界面#优亮汇：拉取失败" + msg;
        }

        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdYouCache(boolean isCache) {

    }


    /**
     * An ad that is not enabled is ignored, so showAll and showBaiAd then fall through to the
     * box_msg toast. Nothing is shown from here.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd ksRewardVideoAd, KsVideoPlayConfig ksVideoPlayConfig) {
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
            mRewardVideoAd_ks = ksRewardVideoAd;
            videoPlayConfig_video = ksVideoPlayConfig;
        }
    }

    @Override
    public void onAdKuaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdKuaiError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_kuai_fail = true;
            errorMessage = "更多视频界面#快手：拉取备用广告失败" + msg;
        } else {
            errorMessage = "更多视频界面#快手：拉取失败" + msg;
        }

        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Marks the voice ad as ready. It is shown later through SpeechVoiceSdk when the user taps.
     */
    @Override
    public void onAdMengShow() {
        isLoadMeng = true;
    }

    @Override
    public void onAdMengClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdMengError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_meng_fail = true;
            errorMessage = "更多视频界面#梦工厂：拉取备用广告失败" + msg;
        } else {
            errorMessage = "更多视频界面#梦工厂：拉取失败" + msg;
        }

        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();

        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * 加载备用广告
     */
    private void LoadBeiAd() {
        // Runs after a primary load fails, and only when AdConstants.ad_bei_open is "1"; otherwise
        // show_bei stays false and nothing more is loaded. The first backup entry whose medium
        // differs from the failed plamter_id is picked. ad_id is overwritten so later reports name
        // the backup ad. If every entry has the failed medium, bei_type, bei_sdkid and ad_id keep
        // their earlier values; if none was ever set, show_bei is cleared again so the primary path
        // is used.
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei) && open_bei.equals("1")) {
            show_bei = true;

            // With a failed plamter_id of "2" and backup mediums ["2", "6"], the loop skips entry
            // 0 and picks entry 1 with medium "6".
            for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {//选择不出现异常的那个广告来进行备用
                    bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                    bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                    ad_id = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                    break;//跳出循环
                }
            }

            Log.e("--------------加载备用", String.valueOf(bei_type));
            if (!TextUtils.isEmpty(bei_type)) {
                if (bei_type.equals("1")) {
                    // The backup attempt is reported to the presenter before the load starts, so
                    // it is recorded even when the load fails later.
                    errorMessage = "看抖音视频界面#穿山甲：备用广告拉取";
                } else if (bei_type.equals("2")) {
                    errorMessage = "看抖音视频界面#优亮汇：备用广告拉取";
                } else if (bei_type.equals("5")) {
                    errorMessage = "看抖音视频界面#百度：备用广告拉取";
                } else if (bei_type.equals("6")) {
                    errorMessage = "看抖音视频界面#快手：备用广告拉取";
                } else if (bei_type.equals("7")) {
                    errorMessage = "看抖音视频界面#梦工厂：备用广告拉取";
                }
                mPresenter.errorMessage();
                // Uses the same medium-to-adapter mapping as loadAdAll. The result comes back to
                // the same show and error callbacks, now with show_bei set.
                if (bei_type.equals("1")) {
                    advertise_chuan.loadAd(getActivity(), bei_sdkid);
                } else if (bei_type.equals("2")) {
                    advertise_you.loadAd(getActivity(), bei_sdkid);
                } else if (bei_type.equals("5")) {
                    advertise_bai.loadAd(getActivity(), bei_sdkid);
                } else if (bei_type.equals("6")) {
                    advertise_kuai.loadAd(getActivity(), bei_sdkid);
                } else if (bei_type.equals("7")) {
                    advertise_meng.loadAd(getActivity(), bei_sdkid);
                }
            } else {
                show_bei = false;
            }
        }
    }

    /**
     * 展示备用广告
     */
    private void showBaiAd() {
        // Does nothing unless a backup is active. Each successful show clears show_bei, so the
        // next tap goes back to the primary path in showAd.
        if (show_bei) {
            // The backup already failed: the primary ad is reloaded, the dialog closed and the
            // countdown restarted.
            if (show_bei_msg) {
                show_bei_msg = false;
                showToast(getResources().getString(R.string.show_msg_open));
                loadAdAll();
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                showTime(Integer.parseInt(look_time));
            } else {
                Log.e("--------------显示备用", bei_type);
                if (bei_type.equals("1")) {
                    if (show_bei) {
                        if (mttRewardVideoAd != null) {
                            show_bei = false;
                            mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            mttRewardVideoAd = null;
                        } else {
                            // No backup ad is ready and its load failed: the dialog is closed
                            // without gold, the flag is cleared, the countdown restarts and
                            // show_msg_open is shown as a toast.
                            if (load_bei_chuan_fail) {
                                closeVideo();
                                load_bei_chuan_fail = false;
                                showTime(Integer.parseInt(look_time));
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else {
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
                    if (show_bei) {
                        // As in showAll, hasShown() guards against replaying this ad. Here
                        // show_bei is also cleared before showAD().
                        if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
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
                    if (show_bei) {
                        // Applies the same two AdSettingHelper settings as showAll before showing
                        // this backup ad.
                        if (mRewardVideoAd != null) {
                            show_bei = false;
                            boolean showDialogOnSkip = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                            mRewardVideoAd.setShowDialogOnSkip(showDialogOnSkip);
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
                    if (show_bei) {
                        // Shows the backup only while the stored ad still reports isAdEnable().
                        if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                            show_bei = false;
                            mRewardVideoAd_ks.showRewardVideoAd(getActivity(), videoPlayConfig_video);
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
                    if (show_bei) {
                        // The voice backup needs the ready flag from onAdMengShow. Its callbacks
                        // end in closeVideoDialogMeng, as in showAll.
                        if (isLoadMeng) {
                            show_bei = false;
                            SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), new VoiceAdListener() {
                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onRewardVerify(String s, String s1, String s2) {

                                }

                                @Override
                                public void onAdClose() {
                                    isLoadMeng = false;
                                    collectAction("4");
                                    closeVideoDialogMeng();
                                }

                                @Override
                                public void onAdError(int i) {
                                    isLoadMeng = false;
                                    collectAction("4");
                                    closeVideoDialogMeng();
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


    /**
     * Built only while the field is null. Later calls return the same object until onContinueClick
     * clears it. onADLoad marks it cached and reports the bid with cpm. onError sets
     * loadPriceVideo, which the next tap consumes: it clears the failed ad and loads a new one.
     */
    protected RewardVideoAD getRewardVideoAD(String adId, final int cpm) {

        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = new RewardVideoAD(getActivity(), adId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // Marks the bidding ad as ready for onContinueClick, then reports the bid.
                    huanCunSuccess = true;
                    reportBiddingResult(priceMrewardVideoAD, cpm);
                }

                @Override
                public void onVideoCached() {

                }

                @Override
                public void onADShow() {

                }

                @Override
                public void onADExpose() {

                }

                @Override
                public void onReward(Map<String, Object> map) {

                }

                @Override
                public void onADClick() {

                }

                @Override
                public void onVideoComplete() {

                }

                // Runs the reward-and-reload path directly, without reporting action "4".
                @Override
                public void onADClose() {
                    closeVideoDialog();
                }

                @Override
                public void onError(AdError adError) {
                    // Formats the SDK error code and message for the log only. The failure itself
                    // is recorded by the flag below.
                    String logString = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg());
                    Log.e("----------------", "onError, adError=" + logString);
                    loadPriceVideo = true;
                }
            }, true);

            // 设置负反馈信息的监听
            priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });

            // 设置激励视频服务器验证参数，需在load之前设置
            priceMrewardVideoAD.setServerSideVerificationOptions(
                    new ServerSideVerificationOptions.Builder()
                            .setCustomData("APP's custom data")
                            .setUserId("APP's user id for server verify")
                            .build()
            );
            // Sets the load parameters from DemoUtil for the "reward_video" scene before any
            // loadAD call.
            priceMrewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return priceMrewardVideoAD;
    }

    /**
     * Reports this ad's bidding win or loss through DemoBiddingC2SUtils. When
     * DemoUtil.isNeedSetBidECPM() is true it also sets the bid eCPM to cpm, which loadAdAll takes
     * from the config's getBidPrice.
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD, int cpm) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        if (DemoUtil.isNeedSetBidECPM()) {
            rewardVideoAD.setBidECPM(cpm);
        }
    }

    @Override
    public void onAdGMRewardedAdClose() {
        // The bidding ad closed: request the gold, preload and restart the countdown, without
        // reporting action "4".
        closeVideoDialog();
    }

    @Override
    public void onAdGMRewardedAdError(String msg) {
        // Consumed by the next tap in onContinueClick, which clears it, shows show_msg_open and
        // starts a new load.
        loadBidRewaldChuanFalse = true;
    }

    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd ttRewardVideoAd) {
        // The bidding load succeeded. onContinueClick shows the ad through newRewardManager and
        // then clears both fields.
        loadBidRewaldChuan = true;
        mTTRewardVideoAd = ttRewardVideoAd;
    }

}
