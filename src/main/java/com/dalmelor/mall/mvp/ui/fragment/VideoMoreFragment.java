/*
 * Drives a rewarded-video screen: an embedded content grid with a countdown row that, when tapped,
 * opens a gold dialog whose continue button plays a rewarded ad from one of several ad sources.
 * loadAdAll preloads the next ad from the adverBean_reward queue, chosen by a platform code ("1",
 * "2", "5", "6", "7") or by bidding mode, and the listener callbacks store the loaded ad objects
 * in fields. When a primary load fails, LoadBeiAd loads a backup from adverBean_bei on a different
 * platform, tracked by show_bei, show_bei_msg and the load_bei_*_fail flags. Closing an ad calls
 * closeVideoDialog, which asks the presenter for the gold, preloads the next ad and restarts the
 * countdown; a successful gold reply plays a sound.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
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
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.IDPGridListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jakewharton.rxbinding2.view.RxView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.contract.VideoMoreContract;
import com.dalmelor.mall.mvp.presenter.VideoMorePresenter;
import com.dalmelor.mall.utils.AdHelper.AdBai;
import com.dalmelor.mall.utils.AdHelper.AdChuan;
import com.dalmelor.mall.utils.AdHelper.AdFactory;
import com.dalmelor.mall.utils.AdHelper.AdKuai;
import com.dalmelor.mall.utils.AdHelper.AdMeng;
import com.dalmelor.mall.utils.AdHelper.AdShow;
import com.dalmelor.mall.utils.AdHelper.AdYou;
import com.dalmelor.mall.utils.AdHelper.Advertise;
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory;
import com.dalmelor.mall.utils.AdHelper.DPHolder;
import com.dalmelor.mall.utils.AdHelper.NewRewardManager;
import com.dalmelor.mall.utils.AdSettingHelper;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.CountDownTimerUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * function：更多视频页面
 */
public class VideoMoreFragment extends BaseMvpFragment<VideoMorePresenter> implements VideoMoreContract.View, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener, AdMeng.OnAdMengListener, NewRewardManager.OnAdGMRewardedAdListener {
    /**
     * Countdown row; tapping it opens the gold dialog, and showTime makes it visible again each
     * time a new countdown starts.
     */
    @BindView(R.id.rl_timer)
    RelativeLayout rl_timer;
    @BindView(R.id.tv_show_one)
    TextView tv_show_one;
    @BindView(R.id.tv_show_two)
    TextView tv_show_two;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;
    /**
     * Content grid widget built in initGridWidget; its fragment is put into R.id.grid_frame by
     * initView.
     */
    private IDPWidget mIDPWidget;
    private AssetManager assetManager;
    /**
     * look_time is parsed with Integer.parseInt as a number of seconds for the countdown, and
     * look_gold is the amount shown in the gold dialog.
     */
    private String look_gold;
    private String look_time;
    private String web_url;
    private String active_str;
    /**
     * Read by the presenter through getErrorMessage, so it must be set before each
     * mPresenter.errorMessage() call.
     */
    private String errorMessage;
    private boolean isClear;
    private AdvertiseFactory advertiseFactory;
    /**
     * One loader per platform code: chuan for "1", you for "2", bai for "5", kuai for "6" and meng
     * for "7"; each reports back to this fragment through its listener interface.
     */
    private Advertise advertise_chuan, advertise_you, advertise_bai, advertise_kuai, advertise_meng;
    private String videoType;
    private String happy_id;
    private String open_video;
    private CountDownTimerUtils countDownTimerUtils;
    private GetGoldSuccessDialog goldSuccessDialog;
    private RewardVideoAd mRewardVideoAd;
    private KsRewardVideoAd mRewardVideoAd_ks;
    private KsVideoPlayConfig videoPlayConfig_video;
    private TTRewardVideoAd mTTRewardVideoAd;
    private RewardVideoAD mRewardVideoAD;
    /**
     * adverBean_reward holds the primary queue and bidding settings read by loadAdAll;
     * adverBean_bei holds the backup entries searched by LoadBeiAd.
     */
    private AdverBean adverBean_reward, adverBean_bei;
    /**
     * plamter_id is the platform code of the primary ad last picked by loadAdAll, and it is what
     * showAd passes to showAll.
     */
    private String plamter_id, plamter_type;
    private String sdkid;
    private String show_ad;
    /**
     * Ad number reported to the presenter through getAdId; LoadBeiAd overwrites it with the backup
     * entry's number.
     */
    private String ad_id;
    private CountDownTimer timer1;
    private String open_bei;
    /**
     * Becomes true once LoadBeiAd starts a backup load; while true, load errors count as backup
     * failures and no further backup is loaded, and showing a backup ad clears it.
     */
    private boolean show_bei = false;
    /**
     * Set when a backup load fails; the next showAd or showBaiAd consumes it by showing a message,
     * reloading the primary queue and restarting the countdown.
     */
    private boolean show_bei_msg = false;
    private String bei_type, bei_sdkid;
    /**
     * Per-platform backup failure flags, each set by its own error callback and cleared in
     * showBaiAd when it closes the dialog and restarts the countdown.
     */
    private boolean load_bei_chuan_fail = false;
    private boolean load_bei_you_fail = false;
    private boolean load_bei_bai_fail = false;
    private boolean load_bei_kuai_fail = false;
    private boolean load_bei_meng_fail = false;
    /**
     * Plays the gold sound; initMediaPlayer replaces it on each reward, and its completion
     * listener releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Index of the next entry in the adV3Dto queue when replay rotation is on; it is wrapped to 0
     * past the end and saved under "show_video_more_tag".
     */
    private int video_more_tag;//正常视频广告平台队列
    /**
     * Loaded ad from the advertise_chuan loader, set in onAdChuanShow and set to null once shown
     * so the same ad is not shown twice.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Counts continue presses since the last loadAdAll; showAd calls closeVideoDialog on the tenth
     * press.
     */
    private int click_num = 0;
    /**
     * True once the advertise_meng loader reports a ready ad; cleared when the voice ad closes or
     * fails.
     */
    private boolean isLoadMeng = false;
    /**
     * Set when the priced RewardVideoAD reports an error; onContinueClick then shows the open
     * message once and clears it.
     */
    private boolean loadPriceVideo = false;
    /**
     * Set by the priced ad's onADLoad; onContinueClick shows that ad only when this is true, then
     * clears it.
     */
    private boolean huanCunSuccess = false;
    /**
     * loadBidRewaldChuan marks a ready ad from newRewardManager, and loadBidRewaldChuanFalse marks
     * a failed load; onContinueClick checks the failure flag first.
     */
    private Boolean loadBidRewaldChuan = false;
    private Boolean loadBidRewaldChuanFalse = false;
    private String bidStatus;//是否竞价模式
    private String bidMediumId;//平台id


    /**
     * Bidding loader used when bidMediumId is "1"; it calls back through the
     * OnAdGMRewardedAdListener methods at the end of this class.
     */
    private NewRewardManager newRewardManager;
    /**
     * Priced ad used when bidMediumId is "2"; while non-null, loadAdAll does not build a new one,
     * and onContinueClick sets it to null after showing it.
     */
    private RewardVideoAD priceMrewardVideoAD;
    private CpuAdView mCpuView;
    private String outerId;

    public VideoMoreFragment() {
    }

    public static VideoMoreFragment getInstance() {
        VideoMoreFragment fragment = new VideoMoreFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_more;
    }

    @Override
    protected VideoMorePresenter createPresenter() {
        return new VideoMorePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The widget must exist before the transaction below can take its fragment; if the builder
        // returns null, no grid is added.
        initGridWidget();
        if (mIDPWidget != null) {
            // Passes this fragment's visibility hint on to the child so the grid starts in the
            // same visible state as its host.
            mIDPWidget.getFragment().setUserVisibleHint(getUserVisibleHint());
            if (getActivity() != null) {
                // commitAllowingStateLoss lets the replace run even after the activity has saved
                // its state, at the cost that this transaction may be lost on restore.
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.grid_frame, mIDPWidget.getFragment())
                        .commitAllowingStateLoss();
            }

        }
        // Clicks are throttled to one every two seconds, so quick repeated taps open only one
        // dialog.
        preventRepeatedClick(rl_timer, new android.view.View.OnClickListener() {
            public void onClick(View view) {
                showGoldDialog("看视频任务", "", look_gold);
            }
        });

        //广告拉取
        //创建实例
        advertiseFactory = new AdFactory();
        //穿山甲
        advertise_chuan = advertiseFactory.getAdvertiseChuan();
        advertise_chuan.OnAdChuanListener(this);
        //优亮汇
        advertise_you = advertiseFactory.getAdvertiseYou();
        advertise_you.OnAdYouListener(this);
        //百度
        advertise_bai = advertiseFactory.getAdvertiseBai();
        advertise_bai.OnAdBaiListener(this);
        //快手
        advertise_kuai = advertiseFactory.getAdvertiseKuai();
        advertise_kuai.OnAdKuaiListener(this);
        //梦工厂
        advertise_meng = advertiseFactory.getAdvertiseMeng();
        advertise_meng.OnAdMengListener(this);
        //竞价模式
        newRewardManager = new NewRewardManager();
        newRewardManager.setMAdGMRewardedAdListener(this);
    }


    /**
     * 初始化【灌内容】组件
     */
    private void initGridWidget() {
        // Builds the grid through the shared DPHolder instance, with a listener whose callbacks
        // take no action beyond an early return on null data.
        mIDPWidget = DPHolder.getInstance().buildGridWidget(DPWidgetGridParams.obtain()
                .listener(new IDPGridListener() {
                    @Override
                    public void onDPRequestStart(Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPRefreshFinish() {
                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> data) {
                        if (data == null) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                        }
                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> extraInfo) {
                    }

                    @Override
                    public void onDPClientShow(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> data) {

                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPClickAuthorName(Map<String, Object> data) {

                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> data) {

                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> data) {

                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPGridItemClick(Map<String, Object> data) {
                    }

                    @Override
                    public void onDPReportResult(boolean result, Map<String, Object> data) {

                    }
                }));


    }

    /**
     * Plays the asset "gold.mp3" with a new MediaPlayer: a player that is still playing is
     * stopped, and any existing player is released first, so only one player holds the audio at a
     * time.
     */
    private void initMediaPlayer() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                //assets文件夹下的歌曲名
                assetManager = getResources().getAssets();
                // openFd gives the offset and length of the asset inside the package, which
                // setDataSource needs because the descriptor covers more than this one file.
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                //设置音源
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // The descriptor can be closed once setDataSource has taken it, before prepare.
                fileDescriptor.close();
                //准备开始
                mediaPlayer.prepare();
                //开始播放
                mediaPlayer.start();
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                //assets文件夹下的歌曲名
                assetManager = getResources().getAssets();
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                //设置音源
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                //准备开始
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
        //监听播放结束
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //一旦播放完成，销毁播放器
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Presenter callback after the gold request succeeds; its only effect is the reward sound.
     */
    @Override
    public void getVideoGoldSuccess(String msg) {
        initMediaPlayer();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void getError() {

    }

    @Override
    public void getListFail(String msg) {

    }

    @Override
    public void getVideoGoldFail(String msg) {

    }

    @Override
    public void getErrorSuccess(String msg) {

    }

    @Override
    public void getErrorFail(String msg) {

    }

    @Override
    public void getActionSuccess(NullBean msg) {

    }


    /**
     * These getters are read by the presenter: errorMessage for error reports, active_str for
     * action reports, and ad_id and happy_id for the item being rewarded.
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
    public void onClick(View v) {
    }


    /**
     * Turns view clicks into an RxJava stream with throttleFirst: after a click passes, later
     * clicks in the next two seconds are dropped. For example, clicks at 0 s, 1 s and 2.5 s call
     * the listener at 0 s and 2.5 s only. The subscription is not kept, so it lives as long as the
     * view emits.
     */
    public static void preventRepeatedClick(final android.view.View view, final android.view.View.OnClickListener listener) {
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS)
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Starts a countdown of time seconds with one-second ticks, for example 30 gives 30000 ms
     * total; any earlier timer is cancelled first so only one countdown updates the row at a time.
     */
    private void showTime(int time) {
        if (rl_timer != null) {
            rl_timer.setVisibility(View.VISIBLE);
        }
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        countDownTimerUtils = new CountDownTimerUtils(tv_show_one, tv_show_two, progressBar, time, rl_timer, time * 1000, 1000);
        countDownTimerUtils.start();
    }

    /**
     * The desc argument is not passed on; the dialog always gets an empty description. This
     * fragment becomes the dialog's button listener, so its buttons lead to onContinueClick and
     * onDismissClick.
     */
    private void showGoldDialog(String title, String desc, String gold) {
        goldSuccessDialog = new GetGoldSuccessDialog(getActivity(), title, "", gold);
        goldSuccessDialog.setOnClickBottomListener(this);
        goldSuccessDialog.show();
    }

    /**
     * Only dismisses the dialog; unlike closeVideoDialog it does not ask for gold or preload
     * another ad.
     */
    private void closeVideo() {
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
        }
    }

    /**
     * Common end of a watched ad: asks the presenter for the gold, closes the dialog, preloads the
     * next ad and restarts the countdown. Integer.parseInt throws NumberFormatException if
     * look_time is empty or not a number.
     */
    private void closeVideoDialog() {
        if (mPresenter != null) {
            mPresenter.getVideoGold();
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
     * Same as closeVideoDialog but without the gold request, used when the voice ad from the meng
     * loader closes or fails.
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
     * 根据后台配置加载激励视频广告
     */
    private void loadAdAll() {
        // Resetting the press counter here means the ten-press limit in showAd counts only presses
        // since this reload.
        click_num = 0;
        if (adverBean_reward != null) {
            open_video = adverBean_reward.getStatus();
            bidStatus = adverBean_reward.getBidStatus();
            bidMediumId = adverBean_reward.getBidMediumId();
            // Nothing loads unless the reward config status is "1"; open_video then gates showing
            // in onContinueClick.
            if (adverBean_reward.getStatus().equals("1")) {
                if (!TextUtils.isEmpty(adverBean_reward.getBidStatus())) {
                    // Bidding mode: bidMediumId "1" loads through newRewardManager, "2" builds and
                    // loads the priced ad using the bid price as cpm.
                    if (adverBean_reward.getBidStatus().equals("1")) {
                        Log.e("-------------", "使用竞价模式");
                        if (!TextUtils.isEmpty(bidMediumId)) {
                            if (bidMediumId.equals("1")) {
                                Log.e("-------------", "使用穿山甲竞价模式");
                                // 加载竞价激励视频
                                newRewardManager.loadRewardVideoAd(getActivity(), adverBean_reward.getBidSdkId());
                            } else if (bidMediumId.equals("2")) {
                                // A priced ad that is still pending is kept rather than rebuilt,
                                // so only one priced load runs at a time.
                                if (priceMrewardVideoAD==null){
                                    // 加载竞价激励视频
                                    priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(),adverBean_reward.getBidPrice());
                                    priceMrewardVideoAD.loadAD();
                                }

                            }
                        }
                    } else {
                        // When IsRePlay is "1", entries are taken in turn from the queue;
                        // otherwise entry 0 is loaded every time.
                        if (adverBean_reward.getIsRePlay().equals("1")) {
                            // Guards against a saved index left from a longer queue, for example
                            // index 4 with a 3-entry queue restarts at 0.
                            if (video_more_tag > adverBean_reward.getAdV3Dto().size() - 1) {
                                video_more_tag = 0;
                            }
                            plamter_id = adverBean_reward.getAdV3Dto().get(video_more_tag).getMedium();
                            sdkid = adverBean_reward.getAdV3Dto().get(video_more_tag).getSdkId();
                            ad_id = adverBean_reward.getAdV3Dto().get(video_more_tag).getAdNo();
                            Log.e("--------------正常加载", plamter_id);
                            // The picked entry's platform code chooses the loader; codes other
                            // than 1, 2, 5, 6 and 7 load nothing.
                            if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                                if (plamter_id.equals("1")) {
                                    advertise_chuan.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("2")) {
                                    advertise_you.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("5")) {
                                    advertise_bai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("6")) {
                                    advertise_kuai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("7")) {
                                    advertise_meng.loadAd(getActivity(), sdkid);
                                }
                            }
                            // Moves to the next entry and wraps: with 3 entries, index 2 becomes
                            // 3, which is past the last index 2, so 0 is stored.
                            video_more_tag++;
                            if (video_more_tag > adverBean_reward.getAdV3Dto().size() - 1) {
                                video_more_tag = 0;
                            }
                            XUtils.setSP("show_video_more_tag", video_more_tag + "");
                        } else {
                            plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                            sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                            ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                            if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                                if (plamter_id.equals("1")) {
                                    advertise_chuan.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("2")) {
                                    advertise_you.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("5")) {
                                    advertise_bai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("6")) {
                                    advertise_kuai.loadAd(getActivity(), sdkid);
                                } else if (plamter_id.equals("7")) {
                                    advertise_meng.loadAd(getActivity(), sdkid);
                                }
                            }
                        }
                    }
                } else {
                    // Same rotation as above, used when BidStatus is empty, so a config without
                    // bidding settings still loads from the queue.
                    if (adverBean_reward.getIsRePlay().equals("1")) {
                        if (video_more_tag > adverBean_reward.getAdV3Dto().size() - 1) {
                            video_more_tag = 0;
                        }
                        plamter_id = adverBean_reward.getAdV3Dto().get(video_more_tag).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(video_more_tag).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(video_more_tag).getAdNo();
                        Log.e("--------------正常加载", plamter_id);
                        if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                            if (plamter_id.equals("1")) {
                                advertise_chuan.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("2")) {
                                advertise_you.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("5")) {
                                advertise_bai.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("6")) {
                                advertise_kuai.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("7")) {
                                advertise_meng.loadAd(getActivity(), sdkid);
                            }
                        }
                        video_more_tag++;
                        if (video_more_tag > adverBean_reward.getAdV3Dto().size() - 1) {
                            video_more_tag = 0;
                        }
                        XUtils.setSP("show_video_more_tag", video_more_tag + "");
                    } else {
                        plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                        if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                            if (plamter_id.equals("1")) {
                                advertise_chuan.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("2")) {
                                advertise_you.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("5")) {
                                advertise_bai.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("6")) {
                                advertise_kuai.loadAd(getActivity(), sdkid);
                            } else if (plamter_id.equals("7")) {
                                advertise_meng.loadAd(getActivity(), sdkid);
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * 根据平台id显示对应的平台
     */
    private void showAll(String plamter_id) {
        Log.e("--------------正常显示", plamter_id);
        if (plamter_id.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // Cleared after showing so a later press cannot show this ad again; the next one
                // comes from loadAdAll after close.
                mttRewardVideoAd = null;
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (plamter_id.equals("2")) {
            if (mRewardVideoAD != null) {
                // hasShown stops the same ad object from being shown twice.
                if (!mRewardVideoAD.hasShown()) {
                    if (goldSuccessDialog != null) {
                        if (goldSuccessDialog.isShowing()) {
                            goldSuccessDialog.dismiss();
                        }
                    }
                    mRewardVideoAD.showAD();
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }

        } else if (plamter_id.equals("5")) {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                // Whether the ad shows a dialog on skip comes from a stored setting, defaulting to
                // false.
                boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showDialog);

                AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
                mRewardVideoAd.show();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (plamter_id.equals("6")) {
            // isAdEnable is checked again because a stored ad may no longer be showable.
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                mRewardVideoAd_ks.showRewardVideoAd(getActivity(), videoPlayConfig_video);
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }

        } else if (plamter_id.equals("7")) {
            if (isLoadMeng) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                }
                // The voice ad reports through its own listener; both close and error count as an
                // ad close (action "4") and reload through closeVideoDialogMeng.
                SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), new VoiceAdListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose() {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
                    }

                    @Override
                    public void onRewardVerify(String s, String s1, String s2) {

                    }

                    @Override
                    public void onAdError(int code) {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
                    }

                });
            }else {
                showToast(getResources().getString(R.string.box_msg));
            }
        }
    }

    /**
     * 显示广告
     */
    private void showAd() {
        // Pre-increment means the tenth press triggers closeVideoDialog; for example presses 1 to
        // 9 only count, and press 10 requests gold, reloads and resets the counter.
        if (++click_num >= 10) {
            closeVideoDialog();
            click_num = 0;
        }
        collectAction("3");
        // A failed backup leaves nothing to show, so this branch reports it and starts a fresh
        // primary load with a new countdown.
        if (show_bei_msg) {
            show_bei_msg = false;
            showToast(getResources().getString(R.string.show_msg_open));
            loadAdAll();
            if (goldSuccessDialog != null) {
                if (goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
            }
            showTime(Integer.parseInt(look_time));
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
     * active_str must be set before the presenter call because the presenter reads it back through
     * getAction.
     */
    private void collectAction(String action) {
        active_str = action;
        mPresenter.collectAction();
    }

    /**
     * Loads a backup ad only when AdConstants.ad_bei_open is "1" and a backup config exists; it
     * picks the first backup entry whose platform differs from the failed primary, for example
     * primary "1" with backups ["1", "5"] picks "5".
     */
    private void LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei)) {
            if (open_bei.equals("1") && adverBean_bei != null) {
                // Set before loading so any error callback from this load is handled as a backup
                // failure and does not start another backup.
                show_bei = true;
                for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                    if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {
                        bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                        bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                        // The backup's ad number replaces the primary one so later reports refer
                        // to the backup.
                        ad_id = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                        break;
                    }
                }
                Log.e("--------------加载备用", bei_type);
                if (!TextUtils.isEmpty(bei_type)) {
                    if (bei_type.equals("1")) {
                        errorMessage = "看视频或中奖纪录界面#穿山甲：备用广告拉取";
                    } else if (bei_type.equals("2")) {
                        errorMessage = "看视频或中奖纪录界面#优亮汇：备用广告拉取";
                    } else if (bei_type.equals("5")) {
                        errorMessage = "看视频或中奖纪录界面#百度：备用广告拉取";
                    } else if (bei_type.equals("6")) {
                        errorMessage = "看视频或中奖纪录界面#快手：备用广告拉取";
                    } else if (bei_type.equals("7")) {
                        errorMessage = "看视频或中奖纪录界面#梦工厂：备用广告拉取";
                    }
                    // The backup load is reported through errorMessage before it starts.
                    mPresenter.errorMessage();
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
                }

            }
        }
    }

    /**
     * Shows the loaded backup ad for bei_type and clears show_bei once shown. If that ad is not
     * ready, a recorded failure for that platform closes the dialog and restarts the countdown,
     * and otherwise the box_msg message asks the user to wait.
     */
    private void showBaiAd() {
        if (show_bei) {
            // Same handling as in showAd: a failed backup is reported once, then the primary queue
            // is reloaded.
            if (show_bei_msg) {
                show_bei_msg = false;
                showToast(getResources().getString(R.string.show_msg_open));
                loadAdAll();
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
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
                        if (mRewardVideoAD != null) {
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
                        if (mRewardVideoAd != null) {
                            show_bei = false;
                            boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                            mRewardVideoAd.setShowDialogOnSkip(showDialog);

                            AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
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
                        if (isLoadMeng) {
                            show_bei = false;
                            SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), new VoiceAdListener() {

                                @Override
                                public void onAdShow() {

                                }

                                @Override
                                public void onAdClose() {
                                    isLoadMeng = false;
                                    collectAction("4");
                                    closeVideoDialogMeng();
                                }

                                @Override
                                public void onRewardVerify(String s, String s1, String s2) {

                                }

                                @Override
                                public void onAdError(int code) {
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
     * Stores the ad from the bai loader; when videoType is non-empty it also tries the backup show
     * and then AdShow.showPlamter for plamter_type with the current ads.
     */
    @Override
    public void onAdBaiShow(RewardVideoAd ad) {
        if (ad != null) {
            mRewardVideoAd = ad;
        }
        if (!TextUtils.isEmpty(videoType)) {
            showBaiAd();
            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }

    /**
     * Closing this platform's ad reports action "4" and finishes the round through
     * closeVideoDialog.
     */
    @Override
    public void onAdBaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * A primary failure is reported and starts a backup load; a backup failure instead sets
     * show_bei_msg and this platform's failure flag for showBaiAd.
     */
    @Override
    public void onAdBaiError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_bai_fail = true;
            errorMessage = "更多视频界面#百度：备用广告拉取失败" + error;
        } else {
            errorMessage = "更多视频界面#百度：拉取失败" + error;
        }
        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdChuanShow(TTRewardVideoAd mttRewardVideoAd) {
        if (mttRewardVideoAd != null) {
            this.mttRewardVideoAd = mttRewardVideoAd;
        }
        if (!TextUtils.isEmpty(videoType)) {
            if (show_bei) {
                showBaiAd();
            }

            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, getActivity(), this.mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }

    }

    @Override
    public void onAdChuanClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same primary and backup failure handling as the other error callbacks, with this platform's
     * own flag.
     */
    @Override
    public void onAdChuanError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_chuan_fail = true;
            errorMessage = "更多视频界面#穿山甲：备用广告拉取失败" + error;
        } else {
            errorMessage = "更多视频界面#穿山甲：拉取失败" + error;
        }
        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Stores the loaded ad so showAll and showBaiAd can show it on the next continue press.
     */
    @Override
    public void onAdYouShow(RewardVideoAD ad) {
        if (ad != null) {
            mRewardVideoAD = ad;
        }
        if (!TextUtils.isEmpty(videoType)) {
            showBaiAd();
            if (!TextUtils.isEmpty(plamter_type)) {
                AdShow.showPlamter(plamter_type, getActivity(), mttRewardVideoAd, mRewardVideoAD, mRewardVideoAd);
            }
        }
    }

    @Override
    public void onAdYouCache(boolean is) {
    }


    @Override
    public void onAdYouClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same primary and backup failure handling, recording load_bei_you_fail.
     */
    @Override
    public void onAdYouError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_you_fail = true;
            errorMessage = "更多视频界面#优亮汇：备用广告拉取失败" + error;
        } else {
            errorMessage = "更多视频界面#优亮汇：拉取失败" + error;
        }
        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Only an ad that is still enabled is stored, together with the play config passed to
     * showRewardVideoAd.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd ad, KsVideoPlayConfig videoPlayConfig) {
        if (ad != null && ad.isAdEnable()) {
            mRewardVideoAd_ks = ad;
            videoPlayConfig_video = videoPlayConfig;
        }
    }

    @Override
    public void onAdKuaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same primary and backup failure handling, recording load_bei_kuai_fail.
     */
    @Override
    public void onAdKuaiError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_kuai_fail = true;
            errorMessage = "更多视频界面#快手：拉取备用广告失败" + error;
        } else {
            errorMessage = "更多视频界面#快手：拉取失败" + error;
        }
        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * The meng loader hands over no object; this flag is all showAll and showBaiAd use to decide
     * whether the voice ad can be shown.
     */
    @Override
    public void onAdMengShow() {
        isLoadMeng = true;
    }

    /**
     * Unlike the other close callbacks, this one reports no action before closeVideoDialog.
     */
    @Override
    public void onAdMengClose() {
        closeVideoDialog();
    }

    /**
     * Same primary and backup failure handling, recording load_bei_meng_fail.
     */
    @Override
    public void onAdMengError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_meng_fail = true;
            errorMessage = "更多视频界面#梦工厂：拉取备用广告失败" + error;
        } else {
            errorMessage = "更多视频界面#梦工厂：拉取失败" + error;
        }
        Log.e("--------------", errorMessage);
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Dialog continue button. Nothing happens until loadAdAll has set open_video; it must also not
     * be "0". In bidding mode the bidding ad is shown directly; otherwise showAd applies the press
     * counter and the primary or backup logic.
     */
    @Override
    public void onContinueClick() {
        if (open_video != null && !open_video.equals("0")) {
            if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                Log.e("-------------", "展示竞价广告");
                if (!TextUtils.isEmpty(bidMediumId)) {
                    if (bidMediumId.equals("1")) {
                        // The failure flag is checked first, so after a failed bidding load the
                        // next press shows the open message once and clears the flag.
                        if (loadBidRewaldChuanFalse) {
                            loadBidRewaldChuanFalse = false;
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            if (loadBidRewaldChuan) {
                                if (mTTRewardVideoAd != null) {
                                    // Shown through the manager, which holds the ad; the stored
                                    // mTTRewardVideoAd is only checked for null.
                                    newRewardManager.showRewardVideoAd(getActivity());
                                }
                            } else {
                                loadBidRewaldChuan = false;
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else if (bidMediumId.equals("2")) {
                        if (loadPriceVideo) {
                            loadPriceVideo = false;
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            // The priced ad is shown only once its load has finished; it is then
                            // set to null so the next loadAdAll builds a new one.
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

    /**
     * Closing the dialog without watching only restarts the countdown, after checking look_time so
     * parseInt is not given an empty string.
     */
    @Override
    public void onDismissClick() {
        if (!TextUtils.isEmpty(look_time)) {
            showTime(Integer.parseInt(look_time));
        }
    }

    @Override
    public void onDestroyView() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns the existing priced ad if there is one, otherwise builds a new one for bidSdkId; cpm
     * is kept by the listener and reported as the winning price once the ad loads.
     */
    protected RewardVideoAD getRewardVideoAD(String bidSdkId,int cpm) {
        RewardVideoAD priceMrewardVideoAD = this.priceMrewardVideoAD;
        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = new RewardVideoAD(getActivity(), bidSdkId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    huanCunSuccess = true;
                    // Reads the field rather than the local: loadAdAll stores the returned ad in
                    // the field before calling loadAD, so the field holds this ad by the time the
                    // load completes.
                    reportBiddingResult(VideoMoreFragment.this.priceMrewardVideoAD, cpm);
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

                @Override
                public void onADClose() {
                    // The priced ad rewards through the same closeVideoDialog path as every other
                    // platform.
                    closeVideoDialog();
                }

                @Override
                public void onError(AdError adError) {
                    Log.e("----------------", "onError, adError=" + String.format(
                            Locale.getDefault(),
                            "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                    // The flag makes the next continue press show the open message;
                    // closeVideoDialog still requests gold and starts a new load.
                    loadPriceVideo = true;
                    closeVideoDialog();
                }
            }, true);
            // 设置负反馈监听
            priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            // 设置服务端验证参数
            priceMrewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build());
            // Load parameters come from DemoUtil keyed by "reward_video".
            priceMrewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return priceMrewardVideoAD;
    }

    /**
     * 上报广告竞价结果
     *
     * @param ad    ad实例
     * @param cpm   竞胜的出价
     */
    private void reportBiddingResult(RewardVideoAD ad, int cpm) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(cpm);
        }
    }

    /**
     * A closed bidding ad ends the round like any other ad: gold, reload and countdown.
     */
    @Override
    public void onAdGMRewardedAdClose() {
        closeVideoDialog();
    }

    /**
     * The failure flag lets onContinueClick tell the user once; closeVideoDialog still requests
     * gold and starts a new load.
     */
    @Override
    public void onAdGMRewardedAdError(String error) {
        loadBidRewaldChuanFalse = true;
        closeVideoDialog();
    }

    /**
     * Marks the bidding ad ready and keeps it so onContinueClick's null check passes.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mTTRewardVideoAd) {
        loadBidRewaldChuan = true;
        this.mTTRewardVideoAd = mTTRewardVideoAd;
    }
}
