/*
 * Runs a full-screen video feed fragment next to a countdown that, when it finishes, lets the user
 * claim gold by watching a rewarded ad. Ad settings are read as JSON into a reward bean and a
 * backup bean. loadAdAll then preloads one ad: either by medium code through one of five Advertise
 * helpers, or through a bidding path when bidStatus is "1". The load callbacks keep the ready ad
 * in a field. A failed primary load hands over to LoadBeiAd for a different medium. The gold
 * dialog's continue button shows whatever ad is ready. When an ad closes, the code reloads the
 * next ad and restarts the countdown, so the screen cycles through countdown, tap, dialog, ad,
 * close.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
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
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.contract.VideoDyAContract;
import com.dalmelor.mall.mvp.presenter.VideoDyAPresenter;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.utils.AdHelper.AdBai;
import com.dalmelor.mall.utils.AdHelper.AdChuan;
import com.dalmelor.mall.utils.AdHelper.AdFactory;
import com.dalmelor.mall.utils.AdHelper.AdKuai;
import com.dalmelor.mall.utils.AdHelper.AdMeng;
import com.dalmelor.mall.utils.AdHelper.AdYou;
import com.dalmelor.mall.utils.AdHelper.Advertise;
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory;
import com.dalmelor.mall.utils.AdHelper.DPHolder;
import com.dalmelor.mall.utils.AdHelper.NewRewardManager;
import com.dalmelor.mall.utils.AdSettingHelper;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.MyToast;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDyActivity extends BaseMvpActivity<VideoDyAPresenter> implements
        VideoDyAContract.View, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener,
        AdKuai.OnAdKuaiListener, AdMeng.OnAdMengListener, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, NewRewardManager.OnAdGMRewardedAdListener {

    public static final String TAG = "VideoDyActivity";

    private ProgressBar progressBar;
    private RelativeLayout rl_timer;
    private TextView tv_show_one;
    private TextView tv_show_two;
    /**
     * Countdown length in seconds as a decimal string from VideoSet; several methods pass it to
     * Integer.parseInt, which throws if it is not numeric.
     */
    private String look_time;
    /**
     * Only one countdown exists at a time: showTime cancels the previous timer before replacing
     * it, and onDestroy cancels the last one.
     */
    private CountDownTimer timer;

    /**
     * Sent to the presenter through getId; written both from the VideoSet id and from the AdNo of
     * the entry loadAdAll picks, so whichever runs last wins.
     */
    private String ad_id;
    /**
     * Gold amount shown in the dialog; while it is empty, a signed-in user's tap on the timer area
     * does nothing.
     */
    private String get_glod_num;
    private GetGoldSuccessDialog goldSuccessDialog;

    /**
     * One helper per medium code, as routed in loadAdAll: chuan 1, you 2, bai 5, kuai 6, meng 7;
     * each reports back through this activity's matching listener methods.
     */
    private Advertise advertise_chuan, advertise_you, advertise_bai, advertise_kuai, advertise_meng;
    //快手
    private KsRewardVideoAd mRewardVideoAd_ks;
    /**
     * Play config delivered together with mRewardVideoAd_ks and handed back when that ad is shown.
     */
    private KsVideoPlayConfig videoPlayConfig_video;
    //穿山甲
    private TTRewardVideoAd mTTRewardVideoAd, mttRewardVideoAd;
    //优亮汇
    private RewardVideoAD mRewardVideoAD;
    //百度
    private RewardVideoAd mRewardVideoAd;

    private AdvertiseFactory advertiseFactory;
    /**
     * Text the presenter reads through getErrorMessage, so it is assigned before each
     * mPresenter.errorMessage() call.
     */
    private String errorMessage;

    private IDPWidget mIDPWidget;

    /**
     * Action code returned by getAction; collectAction sets "3" on a continue tap through showAd
     * and "4" when an ad closes.
     */
    private String active_str;

    /**
     * True once the backup chain has started; while set, load errors no longer call LoadBeiAd and
     * showAd routes to showBaiAd.
     */
    private boolean show_bei = false;
    /**
     * Any value other than "0" lets the timer tap open the gold dialog; it starts as "0" until
     * VideoSet arrives.
     */
    private String isSign = "0";

    /**
     * Reward bean drives loadAdAll; backup bean supplies the alternative medium for LoadBeiAd.
     * Either stays null when its stored JSON is empty.
     */
    private AdverBean adverBean_bei, adverBean_reward;

    /**
     * plamter_id and sdkid describe the primary ad currently loading; bei_type and bei_sdkid
     * describe the backup one.
     */
    private String open_video, plamter_id, sdkid, open_bei, bei_type, bei_sdkid;

    /**
     * Index into the reward rotation list, restored from XUtils.getRewardId and advanced by
     * loadAdAll after each replay load.
     */
    private int ti_id;
    private long mLastBackTime = -1;

    // 备用
    private boolean load_bei_bai_fail = false;
    /**
     * Each flag is set when the backup load for that medium fails; showBaiAd consumes it once to
     * restart the countdown instead of only showing a toast.
     */
    private boolean load_bei_chuan_fail = false;
    private boolean load_bei_you_fail = false;
    private boolean load_bei_kuai_fail = false;
    private boolean load_bei_meng_fail = false;

    /**
     * Tells showAd that the backup attempt is exhausted, either because its load failed or because
     * no other medium was configured.
     */
    private boolean show_bei_msg = false;
    /**
     * Voice ads hand back no object, so this flag alone marks one as ready; it is cleared when the
     * ad errors or closes.
     */
    private boolean isLoadMeng = false;
    //优量汇程价
    private boolean loadPriceVideo = false, huanCunSuccess = false;
    /**
     * Priced ad for bidMediumId "2"; loadAdAll only creates one while this is null, and
     * onContinueClick nulls it after showing it or after a failed load.
     */
    private RewardVideoAD priceMrewardVideoAD;

    /**
     * 新版穿山甲聚合
     */
    private NewRewardManager newRewardManager;
    /**
     * Copied from the reward bean in loadAdAll; onContinueClick uses bidStatus to choose between
     * the bidding path and showAd.
     */
    private String bidStatus, bidMediumId;
    // 使用穿山甲竞价模式的字段
    private Boolean loadBidRewaldChuan = false, loadBidRewaldChuanFalse = false;

    @Override
    protected VideoDyAPresenter createPresenter() {
        return new VideoDyAPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_dy;
    }

    /**
     * Steps run in a fixed order: attach the feed fragment, restore both ad beans and the rotation
     * index, bind every helper and the bidding manager to this activity, and only then call
     * loadAdAll, whose callbacks land in those listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        rl_timer = findViewById(R.id.rl_timer);
        tv_show_one = findViewById(R.id.tv_show_one);
        tv_show_two = findViewById(R.id.tv_show_two);
        progressBar = findViewById(R.id.progress_bar_h);

        // mIDPWidget must be built before its fragment can be taken on the next line.
        initDrawWidget();
        mDrawFragment = mIDPWidget.getFragment();
        // commitAllowingStateLoss lets the replace go through even if state has already been
        // saved, at the cost of that change not surviving a restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.grid_frame, mDrawFragment).commitAllowingStateLoss();

        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {
            }.getType());
        }
        if (!TextUtils.isEmpty(XUtils.getZhongJiangNew())) {
            adverBean_reward = new Gson().fromJson(XUtils.getZhongJiangNew(), new TypeToken<AdverBean>() {
            }.getType());
        }

        if (TextUtils.isEmpty(XUtils.getRewardId())) {
            ti_id = 0;
        } else {
            // Integer.parseInt throws for a stored index that is not a decimal integer.
            ti_id = Integer.parseInt(XUtils.getRewardId());
        }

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

        // Users who have not signed in get a toast and the sign-in screen instead of the dialog.
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSign.equals("0")) {
                    MyToast.showTextToas(VideoDyActivity.this, "请先签到");
                    Intent intent = new Intent(VideoDyActivity.this, SignInActivity.class);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(get_glod_num))
                        showGoldDialog("看视频任务", "", get_glod_num);
                }
            }
        });

        loadAdAll();
    }

    /**
     * throttleFirst delivers the first click and drops any others in the following 2 seconds. For
     * example, clicks at 0 s, 1 s and 2.5 s reach the listener only at 0 s and 2.5 s. Errors end
     * in the empty onError.
     */
    public static void preventRepeatedClick(final View view, final View.OnClickListener listener) {
        // 2秒点击监听一次
        long click_delay_time = 2;
        RxView.clicks(view).throttleFirst(click_delay_time, TimeUnit.SECONDS)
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
     * Feed fragment taken from mIDPWidget and placed in grid_frame.
     */
    private Fragment mDrawFragment;

    /**
     * Builds the feed widget through the DPHolder singleton with ad offset 0 and the close button
     * kept. All feed and ad callbacks are empty, so nothing in the feed affects the reward flow.
     */
    private void initDrawWidget() {
        mIDPWidget = DPHolder.getInstance().buildDrawWidget(DPWidgetDrawParams.obtain()
                .liveAdCodeId("YOUR_LIVE_AD_CODE_ID")
                .liveNativeAdCodeId("YOUR_LIVE_NATIVE_AD_CODE_ID")
                .listener(new IDPDrawListener() {
                    @Override
                    public void onDPClickAuthorName(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickAvatar(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickComment(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClickLike(boolean isLike, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPClose() {

                    }

                    @Override
                    public void onDPPageChange(int position) {

                    }

                    @Override
                    public void onDPPageChange(int position, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRefreshFinish() {

                    }

                    @Override
                    public void onDPReportResult(boolean success) {

                    }

                    @Override
                    public void onDPReportResult(boolean success, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRequestStart(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPRequestSuccess(List<Map<String, Object>> list) {

                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {

                    }
                })
                .adListener(new IDPAdListener() {
                    @Override
                    public void onDPAdRequest(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdRequestSuccess(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdRequestFail(int code, String msg, Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdShow(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdFillFail(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdPlayStart(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdPlayPause(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdPlayContinue(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdPlayComplete(Map<String, Object> map) {

                    }

                    @Override
                    public void onDPAdClicked(Map<String, Object> map) {

                    }
                })
                .adOffset(0)
                .hideClose(false, null)
        );
    }

    /**
     * Each call builds a fresh dialog, so closeDialog and the dismiss checks reach only the latest
     * one; this activity handles its continue and dismiss buttons.
     */
    private void showGoldDialog(String desc, String gold, String get_glod_num) {
        goldSuccessDialog = new GetGoldSuccessDialog(this, desc, "", get_glod_num);
        goldSuccessDialog.setOnClickBottomListener(this);
        goldSuccessDialog.show();
    }

    private void closeDialog() {
        //关闭弹框
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
    }

    /**
     * Nothing loads unless the reward bean exists with status "1". With bidStatus "1", it preloads
     * through the bidding manager when bidMediumId is "1" or a priced ad when it is "2". Otherwise
     * it picks an AdV3Dto entry and calls the helper for that entry's medium code. Codes other
     * than 1, 2, 5, 6 and 7 load nothing.
     */
    private void loadAdAll() {
        if (adverBean_reward != null) {
            open_video = adverBean_reward.getStatus();
            //穿山甲用
            bidStatus = adverBean_reward.getBidStatus();
            bidMediumId = adverBean_reward.getBidMediumId();

            if (adverBean_reward.getStatus().equals("1")) {
                if (!TextUtils.isEmpty(adverBean_reward.getBidStatus()) && adverBean_reward.getBidStatus().equals("1")) {
                    Log.e("-------------", "使用竞价模式");
                    if (!TextUtils.isEmpty(bidMediumId)) {
                        if (bidMediumId.equals("1")) {
                            Log.e("-------------", "使用穿山甲竞价模式");
                            newRewardManager.loadRewardVideoAd(this, adverBean_reward.getBidSdkId());
                        } else if (bidMediumId.equals("2")) {
                            // A priced ad that already exists is kept, so repeated calls do not
                            // start a second load.
                            if (priceMrewardVideoAD == null) {
                                priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                                priceMrewardVideoAD.loadAD();
                            }
                        }
                    }
                } else {
                    // In replay mode, entries are used in turn. ti_id is clamped before use, so a
                    // saved index beyond the list restarts at 0. With 3 entries and a saved index
                    // of 5, entry 0 loads and 1 is stored. With an index of 2, entry 2 loads and 0
                    // is stored.
                    if (adverBean_reward.getIsRePlay().equals("1")) {
                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        plamter_id = adverBean_reward.getAdV3Dto().get(ti_id).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(ti_id).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(ti_id).getAdNo();
                        // A blank medium loads nothing, but the index still advances below.
                        if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                            if (plamter_id.equals("1")) {
                                advertise_chuan.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("2")) {
                                advertise_you.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("5")) {
                                advertise_bai.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("6")) {
                                advertise_kuai.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("7")) {
                                advertise_meng.loadAd(VideoDyActivity.this, sdkid);
                            }
                        }
                        ti_id++;
                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        // Stores the index for the next load as a string.
                        XUtils.setSP("show_reward", ti_id + "");
                    } else {
                        // Without replay the first entry is used every time, so the list must not
                        // be empty or get(0) throws.
                        plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                        sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                        ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                        if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                            if (plamter_id.equals("1")) {
                                advertise_chuan.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("2")) {
                                advertise_you.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("5")) {
                                advertise_bai.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("6")) {
                                advertise_kuai.loadAd(VideoDyActivity.this, sdkid);
                            } else if (plamter_id.equals("7")) {
                                advertise_meng.loadAd(VideoDyActivity.this, sdkid);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * String.valueOf turns a null argument into the text "null", so Log.d always receives a
     * message string.
     */
    private static void log(String s) {
        Log.d(TAG, String.valueOf(s));
    }

    /**
     * The countdown starts only once the presenter delivers VideoSet to getVideoSetSuccess.
     */
    @Override
    protected void initData() {
        mPresenter.getVideoSet();
    }

    /**
     * Resets the bar maximum to time and restarts the countdown, keeping the timer area disabled
     * until onFinish. For time 30, with 12 s left the progress is 30 - 12 = 18, and when it ends
     * the labels switch to the claim text and the area becomes tappable.
     */
    private void showTime(final int time) {
        if (rl_timer != null) {
            rl_timer.setVisibility(View.VISIBLE);
        }
        if (tv_show_one != null) {
            tv_show_one.setText(time + "秒后");
        }
        if (tv_show_two != null) {
            tv_show_two.setText("得金币");
        }
        if (progressBar != null) {
            progressBar.setMax(time);
        }
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (rl_timer != null) {
                    rl_timer.setClickable(false);
                    rl_timer.setEnabled(false);
                }

                // The cast applies before the division, and integer division drops the remainder,
                // so 12 400 ms left gives 12 seconds.
                int seconds = (int) millisUntilFinished / 1000;
                if (progressBar != null) {
                    progressBar.setProgress(time - seconds);
                }
            }

            @Override
            public void onFinish() {
                if (rl_timer != null) {
                    rl_timer.setClickable(true);
                    rl_timer.setEnabled(true);
                }
                if (tv_show_one != null && tv_show_two != null) {
                    tv_show_one.setText("任务完成");
                    tv_show_two.setText("点击领取");
                }
            }
        };
        timer.start();
    }

    /**
     * The presenter reads active_str through getAction, so it must be set before collectAction()
     * is called.
     */
    private void collectAction(String action) {
        active_str = action;
        mPresenter.collectAction();
    }

    /**
     * sign is a medium code. Each branch first dismisses the dialog, then shows the ad stored by
     * that medium's load callback. If nothing is ready, it toasts box_msg and leaves the dialog
     * open. The medium 1 ad is nulled after showing so it plays once; medium 2 relies on hasShown,
     * and medium 6 on isAdEnable.
     */
    private void showAll(String sign) {
        if (sign.equals("1")) {
            //穿山甲
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mttRewardVideoAd.showRewardVideoAd(VideoDyActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
            } else {
                Toast.makeText(VideoDyActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        } else if (sign.equals("2")) {
            //优量汇
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAD.showAD();
            } else {
                Toast.makeText(VideoDyActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
                //加载广告失败
            }
        } else if (sign.equals("5")) {
            //百度广告
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // Skip-dialog and reward-countdown options come from AdSettingHelper and default
                // to false.
                boolean reward_show_dialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(reward_show_dialog);
                boolean reward_show_countdown = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
                mRewardVideoAd.setUseRewardCountdown(reward_show_countdown);
                mRewardVideoAd.show();
            } else {
                Toast.makeText(VideoDyActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        } else if (sign.equals("6")) {
            //快手
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(VideoDyActivity.this, videoPlayConfig_video);
            } else {
                Toast.makeText(VideoDyActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        } else if (sign.equals("7")) {
            //语音广告
            if (isLoadMeng) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // The voice ad reports through this listener. An error and a close both clear
                // isLoadMeng, report action 4 and go through closeVideoDialogMeng, which reloads
                // without asking for gold.
                SpeechVoiceSdk.getAdManger().showVoiceAd(VideoDyActivity.this, new VoiceAdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdError(int code) {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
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
                });
            } else {
                Toast.makeText(VideoDyActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showAd() {
        // Action 3 is reported for every continue tap that reaches showAd, whichever route
        // follows.
        collectAction("3");
        // A failed backup is consumed once. The flag is cleared, the dialog closes, the primary
        // rotation is reloaded and a fresh countdown starts, so the next tap goes through the
        // normal path.
        if (show_bei_msg) {
            show_bei_msg = false;
            show_bei = false;
            Toast.makeText(VideoDyActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            //关闭弹框
            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
            loadAdAll();
            showTime(Integer.parseInt(look_time));
        } else if (show_bei) {
            showBaiAd();
        } else {
            if (!TextUtils.isEmpty(plamter_id)) {
                showAll(plamter_id);
            }
        }
    }

    /**
     * Runs only when AdConstants.ad_bei_open is "1". It takes the first backup entry whose medium
     * differs from plamter_id and loads it through that medium's helper. For example, primary "2"
     * with backup media [2, 6, 1] picks 6. show_bei is set before loading, so errors from this
     * load count as backup failures.
     */
    private void LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open;
        if (TextUtils.isEmpty(open_bei) || !open_bei.equals("1")) {
            return;
        }
        show_bei = true;
        for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
            if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {
                bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                break;
            }
        }

        // When no entry differs, nothing loads and show_bei_msg makes the next continue report it.
        if (TextUtils.isEmpty(bei_type)) {
            show_bei_msg = true;
            return;
        }
        Log.e("----------", "加载备用" + bei_type);
        errorMessage = "web页拉取备用广告" + bei_type;
        // errorMessage is assigned first because the presenter reads it through getErrorMessage.
        mPresenter.errorMessage();
        if (bei_type.equals("1")) {
            advertise_chuan.loadAd(VideoDyActivity.this, bei_sdkid);
        } else if (bei_type.equals("2")) {
            advertise_you.loadAd(VideoDyActivity.this, bei_sdkid);
        } else if (bei_type.equals("5")) {
            advertise_bai.loadAd(VideoDyActivity.this, bei_sdkid);
        } else if (bei_type.equals("6")) {
            advertise_kuai.loadAd(VideoDyActivity.this, bei_sdkid);
        } else if (bei_type.equals("7")) {
            advertise_meng.loadAd(VideoDyActivity.this, bei_sdkid);
        }
    }

    /**
     * Shows the backup ad for bei_type the way showAll does for the primary and clears show_bei
     * once one plays. If nothing is ready and that medium's backup load failed, it consumes the
     * failure flag once, closes the dialog, restarts the countdown and shows show_msg_open.
     * Otherwise it only toasts box_msg and waits for the load.
     */
    private void showBaiAd() {
        if (show_bei) {
            if (bei_type.equals("1")) {
                if (show_bei) {
                    if (mttRewardVideoAd != null) {
                        show_bei = false;
                        mttRewardVideoAd.showRewardVideoAd(VideoDyActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    } else {
                        if (load_bei_chuan_fail) {
                            closeDialog();
                            load_bei_chuan_fail = false;
                            showTime(Integer.parseInt(look_time));
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    }
                }
            } else if (bei_type.equals("2")) {
                if (show_bei) {
                    if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                        show_bei = false;
                        mRewardVideoAD.showAD();
                    } else {
                        if (load_bei_you_fail) {
                            closeDialog();
                            load_bei_you_fail = false;
                            showTime(Integer.parseInt(look_time));
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    }
                }
            } else if (bei_type.equals("5")) {
                if (show_bei && mRewardVideoAd != null) {
                    show_bei = false;
                    //百度广告
                    boolean reward_show_dialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                    mRewardVideoAd.setShowDialogOnSkip(reward_show_dialog);
                    boolean reward_show_countdown = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
                    mRewardVideoAd.setUseRewardCountdown(reward_show_countdown);
                    mRewardVideoAd.show();
                } else {
                    if (load_bei_bai_fail) {
                        closeDialog();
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
                        mRewardVideoAd_ks.showRewardVideoAd(VideoDyActivity.this, videoPlayConfig_video);
                    } else {
                        if (load_bei_kuai_fail) {
                            closeDialog();
                            load_bei_kuai_fail = false;
                            showTime(Integer.parseInt(look_time));
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    }
                }
            } else if (bei_type.equals("7")) {
                if (show_bei) {
                    if (isLoadMeng) {
                        show_bei = false;
                        SpeechVoiceSdk.getAdManger().showVoiceAd(VideoDyActivity.this, new VoiceAdListener() {
                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onAdError(int code) {
                                isLoadMeng = false;
                                collectAction("4");
                                closeVideoDialogMeng();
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
                        });
                    } else {
                        if (load_bei_meng_fail) {
                            closeDialog();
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
     * An empty duration hides the timer area; otherwise the countdown restarts with the new
     * length. A null bean changes nothing.
     */
    @Override
    public void getVideoSetSuccess(VideoSet bean) {
        if (bean != null) {
            get_glod_num = bean.getWatchVideoAwards();
            look_time = bean.getDuration();
            ad_id = bean.getId();
            isSign = bean.getIsSign();
            if (!TextUtils.isEmpty(look_time)) {
                showTime(Integer.parseInt(look_time));
            } else {
                rl_timer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getVideoSetFail(String errorMsg) {

    }

    @Override
    public void getVideoGoldSuccess(String courceAwards) {

    }

    @Override
    public void getVideoGoldFail(String errorMsg) {

    }

    @Override
    public void getActionSuccess(NullBean message) {

    }

    @Override
    public void getActionFail(String errorMsg) {

    }

    @Override
    public void getErrorSuccess(String data) {

    }

    @Override
    public void getErrorFail(String errorMsg) {

    }

    /**
     * Returns the code collectAction stored just before calling the presenter.
     */
    @Override
    public String getAction() {
        return active_str;
    }

    /**
     * Returns whichever id was written last, by getVideoSetSuccess or loadAdAll.
     */
    @Override
    public String getId() {
        return ad_id;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message, boolean cancelable) {

    }

    /**
     * Bidding mode bypasses showAd, so it skips the backup chain and action 3. For bidMediumId
     * "1", a recorded load failure is consumed once with a reload, a ready ad is shown through
     * newRewardManager, and otherwise box_msg is toasted. For "2", a failed priced ad is dropped
     * and reloaded, and a cached one is shown once. Any other bidMediumId does nothing.
     */
    @Override
    public void onContinueClick() {
        if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
            Log.e("-------------", "展示竞价广告");
            if (!TextUtils.isEmpty(bidMediumId)) {
                if (bidMediumId.equals("1")) {
                    if (loadBidRewaldChuanFalse) {
                        loadBidRewaldChuanFalse = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                        loadAdAll();
                    } else {
                        if (loadBidRewaldChuan) {
                            // If the flag is set but the ad object is missing, nothing happens and
                            // the flag stays set.
                            if (mTTRewardVideoAd != null) {
                                newRewardManager.showRewardVideoAd(this);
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
                        loadPriceVideo = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                        huanCunSuccess = false;
                        // Nulling the field lets loadAdAll build a fresh priced ad, since it only
                        // creates one while this is null.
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

    /**
     * Closing the dialog without watching restarts the countdown from the full length; look_time
     * must be numeric here.
     */
    @Override
    public void onDismissClick() {
        showTime(Integer.parseInt(look_time));
    }

    /**
     * This is shared by every ad close. It requests the gold, dismisses the dialog, loads the next
     * ad and restarts the countdown once look_time is known, which must then be a decimal
     * integer.
     */
    private void closeVideoDialog() {
        if (mPresenter != null) {
            mPresenter.getVideoGold();
        }
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        loadAdAll();
        if (!TextUtils.isEmpty(look_time)) {
            showTime(Integer.parseInt(look_time));
        }
    }

    /**
     * Voice-ad variant of closeVideoDialog: it makes no gold request, and it parses look_time
     * without the empty check.
     */
    private void closeVideoDialogMeng() {
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        loadAdAll();
        showTime(Integer.parseInt(look_time));
    }

    /**
     * Keeps the ready ad for showAll or showBaiAd; a null argument leaves any earlier ad in place.
     */
    @Override
    public void onAdBaiShow(final RewardVideoAd mRewardVideoAd) {
        if (mRewardVideoAd != null) {
            this.mRewardVideoAd = mRewardVideoAd;
        }
    }

    /**
     * Action 4 is reported before the shared close path requests gold and reloads.
     */
    @Override
    public void onAdBaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * During a backup load, a failure sets show_bei_msg and this medium's flag, so the next
     * continue tap restarts the countdown. A primary failure is reported and then starts
     * LoadBeiAd. Because show_bei stays set until an ad shows, only one backup is tried.
     */
    @Override
    public void onAdBaiError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_bai_fail = true;
            errorMessage = "滑滑流页备用百度拉取失败" + msg;
        } else {
            errorMessage = "滑滑流页百度拉取失败" + msg;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Keeps the ready ad for showAll or showBaiAd; a null argument leaves any earlier ad in place.
     */
    @Override
    public void onAdChuanShow(TTRewardVideoAd mttRewardVideoAd) {
        if (mttRewardVideoAd != null) {
            this.mttRewardVideoAd = mttRewardVideoAd;
        }
    }

    @Override
    public void onAdChuanClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same failure handling as onAdBaiError, with this medium's backup flag.
     */
    @Override
    public void onAdChuanError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_chuan_fail = true;
            errorMessage = "滑滑流页备用穿山甲拉取失败" + msg;
        } else {
            errorMessage = "滑滑流页穿山甲拉取失败" + msg;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * The ad and its play config are stored only while the ad is still enabled.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd mRewardVideoAd, KsVideoPlayConfig videoPlayConfig) {
        if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable()) {
            mRewardVideoAd_ks = mRewardVideoAd;
            videoPlayConfig_video = videoPlayConfig;
        }
    }

    @Override
    public void onAdKuaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same failure handling as onAdBaiError, with this medium's backup flag.
     */
    @Override
    public void onAdKuaiError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_kuai_fail = true;
            errorMessage = "滑滑流页备用快手拉取失败" + msg;
        } else {
            errorMessage = "滑滑流页快手拉取失败" + msg;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onAdYouShow(RewardVideoAD mRewardVideoAD) {
        if (mRewardVideoAD != null) {
            this.mRewardVideoAD = mRewardVideoAD;
        }
    }

    @Override
    public void onAdYouClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdYouCache(boolean isCache) {

    }

    /**
     * Same failure handling as onAdBaiError, with this medium's backup flag.
     */
    @Override
    public void onAdYouError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_you_fail = true;
            errorMessage = "滑滑流页备用优亮汇拉取失败" + msg;
        } else {
            errorMessage = "滑滑流页优亮汇拉取失败" + msg;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * The voice helper passes no ad object; showAll and showBaiAd test this flag instead.
     */
    @Override
    public void onAdMengShow() {
        isLoadMeng = true;
    }

    /**
     * Close handling for voice ads runs in the VoiceAdListener given to showVoiceAd, so nothing
     * happens here.
     */
    @Override
    public void onAdMengClose() {

    }

    /**
     * Same failure handling as onAdBaiError, with the voice medium's backup flag.
     */
    @Override
    public void onAdMengError(String msg) {
        if (show_bei) {
            show_bei_msg = true;
            load_bei_meng_fail = true;
            errorMessage = "滑滑流页备用优亮汇拉取失败" + msg;
        } else {
            errorMessage = "滑滑流页优亮汇拉取失败" + msg;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Cancelling the timer stops ticks from touching views after destroy; the feed widget is
     * released last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        if (mIDPWidget != null) {
            //销毁流页
            mIDPWidget.destroy();
        }
    }

    /**
     * A posted update reloads VideoSet, which restarts the countdown through getVideoSetSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateContent(EventMessageObj.EventUpdateContent event) {
        if (event.isUpdate()) {
            mPresenter.getVideoSet();
        }
    }

    /**
     * Returns the existing priced ad if there is one. Otherwise it builds one for ids whose
     * listener sets huanCunSuccess on load and reports the bid with cpm. Closing it takes the
     * shared close path, and an error marks the load as failed. The caller must call loadAD
     * itself.
     */
    protected RewardVideoAD getRewardVideoAD(String ids, final int cpm) {
        RewardVideoAD priceMrewardVideoAD = this.priceMrewardVideoAD;
        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = new RewardVideoAD(this, ids, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    huanCunSuccess = true;
                    // Reads the field rather than the local because loadAdAll stores the returned
                    // ad in the field before calling loadAD.
                    reportBiddingResult(VideoDyActivity.this.priceMrewardVideoAD, cpm);
                }

                @Override
                public void onVideoCached() {
                    // 缓存广告完成，视频广告的缓存和playable广告的缓存时一致的
                    // 开发者可以在收到该回调后，第一时间展示广告给用户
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
                    // Unlike the helper closes, this path reports no action 4 before requesting
                    // gold and reloading.
                    closeVideoDialog();
                }

                @Override
                public void onError(AdError adError) {
                    Log.e("----------------", "onError, adError=" + String.format(Locale.getDefault(),
                            "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(),
                            adError.getErrorMsg()));
                    // Marks the priced load as failed for the next onContinueClick, which reloads.
                    loadPriceVideo = true;
                    closeDialog();
                }
            }, true); // 这里true表示完全下载到本地后广告才会展现，使用false时即为边下边播。
            priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().setCustomData("APP's custom data").setUserId("APP's user id for server verify").build();
            priceMrewardVideoAD.setServerSideVerificationOptions(options);
            // Load parameters come from DemoUtil under the reward_video key.
            priceMrewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return priceMrewardVideoAD;
    }

    /**
     * 上报竞价结果
     *
     * @param ad
     */
    private void reportBiddingResult(RewardVideoAD ad, int cpm) {

        //竞价上报
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);

        //如果需要设置竞胜价格
        if (DemoUtil.isNeedSetBidECPM()) {
            // cpm is the bid price from the reward bean, set as the winning eCPM only when
            // DemoUtil requires it.
            ad.setBidECPM(cpm);
        }
    }

    @Override
    public void onAdGMRewardedAdClose() {
        // closeVideoDialog requests gold and calls loadAdAll, which sees bidStatus and loads the
        // next bidding ad.
        closeVideoDialog();
    }

    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mTTRewardVideoAd) {
        // onContinueClick needs both this flag and the stored ad before it asks newRewardManager
        // to show.
        loadBidRewaldChuan = true;
        this.mTTRewardVideoAd = mTTRewardVideoAd;
    }

    @Override
    public void onAdGMRewardedAdError(String msg) {
        // Marks the bidding load as failed. The next onContinueClick shows the open message and
        // starts a new load.
        loadBidRewaldChuanFalse = true;
    }
}
