/*
 * Runs a walking-reward screen that turns step-sensor updates into today's step count, uploads it
 * on a timer, and shows step levels, a week header, a calendar grid and a claim button whose state
 * comes from getStepGold. Tapping the button calls getGold. On success, GetGoldSuccessDialog opens
 * and a rewarded video is preloaded, either through a bidding path (NewRewardManager or
 * priceMrewardVideoAD) or by rotating through the entries of adverBean_reward. The dialog's
 * continue button shows whichever ad has loaded, and closing the ad plays a coin sound and
 * refreshes the reward state. When a primary ad fails to load, the error callback falls back to
 * LoadBeiAd. Flags such as show_bei, show_bei_msg and loadPriceVideo carry state between the
 * asynchronous ad callbacks and the dialog buttons.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.StepBean;
import com.dalmelor.mall.bean.StepDefeat;
import com.dalmelor.mall.bean.StepGold;
import com.dalmelor.mall.bean.StepLevelBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.adapter.RunStepAdapter;
import com.dalmelor.mall.mvp.adapter.StepWeekAdapter;
import com.dalmelor.mall.mvp.contract.RunContract;
import com.dalmelor.mall.mvp.presenter.RunPresenter;
import com.dalmelor.mall.mvp.ui.action.StepCounterManager;
import com.dalmelor.mall.utils.AdHelper.AdBai;
import com.dalmelor.mall.utils.AdHelper.AdChuan;
import com.dalmelor.mall.utils.AdHelper.AdFactory;
import com.dalmelor.mall.utils.AdHelper.AdKuai;
import com.dalmelor.mall.utils.AdHelper.AdMeng;
import com.dalmelor.mall.utils.AdHelper.AdYou;
import com.dalmelor.mall.utils.AdHelper.Advertise;
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory;
import com.dalmelor.mall.utils.AdHelper.NewRewardManager;
import com.dalmelor.mall.utils.AdSettingHelper;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.utils.sign.AdapterRunDate;
import com.dalmelor.mall.utils.sign.AdapterWeek;
import com.dalmelor.mall.utils.sign.InnerGridView;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class RunActivity extends BaseMvpActivity<RunPresenter> implements RunContract.View, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener, AdMeng.OnAdMengListener, NewRewardManager.OnAdGMRewardedAdListener {

    @BindView(R.id.tv_gold)
    TextView tv_gold;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.recyclerview_step)
    RecyclerView recyclerview_step;
    @BindView(R.id.rl_step_gold)
    RelativeLayout rl_step_gold;
    @BindView(R.id.recyclerview_step_week)
    RecyclerView recyclerview_step_week;
    @BindView(R.id.gvDate)
    InnerGridView gvDate;
    @BindView(R.id.tv_today_people)
    TextView tv_today_people;
    @BindView(R.id.tv_today_step_num)
    TextView tv_today_step_num;
    private GridLayoutManager gridLayoutManager;
    private StepWeekAdapter stepWeekAdapter;
    private AdapterRunDate adapterDate;
    private ProgressBar progressBar;
    /**
     * Receive state from the last getStepGold reply ("0", "1" or "2"). The step observer only
     * shows its countdown while this is "0".
     */
    private String recrive_is;
    /**
     * Today's steps, computed in the observer as the sensor total minus the stored "allstep"
     * baseline. It keeps its previous value when an update carries no value.
     */
    private int user_run = 0;
    private String step;
    /**
     * Collects each level's step threshold when the level list arrives.
     */
    private List<Integer> steps = new ArrayList<>();
    private int defaultWidth = 200;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while the backup-ad path is active. onContinueClick then shows the ad through showBaiAd
     * instead of showAll, and error callbacks treat a failure as a backup failure, which stops
     * further fallback.
     */
    private boolean show_bei = false;
    private TTRewardVideoAd mttRewardVideoAd;
    private boolean mIsExpress = false;
    private RewardVideoAd mRewardVideoAd;
    private boolean isLoadBaidu=false;
    private KsRewardVideoAd mRewardVideoAd_ks;
    /**
     * Guard so the repeating timer cannot start a second saveStep while one is in flight.
     * saveStepSuccess, saveStepFail and getError set it back to true.
     */
    private boolean load_step = true;
    private Timer timers = new Timer();
    private RewardVideoAD mRewardVideoAD;
    private KsVideoPlayConfig videoPlayConfig_video;
    /**
     * Set when the backup ad failed or no backup entry exists. The next continue tap then shows a
     * message and refreshes state instead of trying to show an ad.
     */
    private boolean show_bei_msg = false;
    /**
     * Debounces the getStepGold request in the observer's countdown branch, so only one request is
     * outstanding until getStepGoldSuccess or getStepGoldFail resets it.
     */
    private boolean refresh_setp = true;
    private TTRewardVideoAd mTTRewardVideoAd;
    private GetGoldSuccessDialog goldSuccessDialog;
    private String gold_num;
    private String show_gold;
    private String show_step;
    private MediaPlayer mediaPlayer;
    private String run_step_num;
    private AssetManager assetManager;
    private String task_desc;
    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_chuan;
    private Advertise advertise_you;
    private Advertise advertise_bai;
    private Advertise advertise_kuai;
    private Advertise advertise_meng;
    private String bei_type;
    private RelativeLayout.LayoutParams layoutParams;
    private String mWeek;
    /**
     * Day labels in Sunday-first order, matching Calendar.DAY_OF_WEEK where 1 is Sunday and 7 is
     * Saturday.
     */
    private ArrayList<String> list = new ArrayList<String>() {{
        add("日");
        add("一");
        add("二");
        add("三");
        add("四");
        add("五");
        add("六");
    }};
    private String active_str;
    private boolean isLoadMeng = false;
    private RewardVideoAD priceMrewardVideoAD;
    private boolean loadPriceVideo = false;
    private boolean huanCunSuccess = false;
    /**
     * Rotation index into adverBean_reward's ad list. It starts from the stored reward id, and
     * getGoldSuccess advances it and saves it under "show_reward".
     */
    private int ti_id;
    private String plamter_id;
    private NewRewardManager newRewardManager;
    /**
     * Set when the bidding load through NewRewardManager has delivered an ad.
     * loadBidRewaldChuanFalse is set instead when that load fails.
     */
    private Boolean loadBidRewaldChuan = false;
    private Boolean loadBidRewaldChuanFalse = false;
    private AdverBean adverBean_reward;
    private AdverBean adverBean_bei;
    /**
     * Captured in getGoldSuccess so that onContinueClick follows the same bidding or non-bidding
     * path that was used to load the ad.
     */
    private String bidStatus;
    private String bidMediumId;
    private String itemId;
    private String open_bei;
    private String open_video;

    @Override
    protected RunPresenter createPresenter() {
        return new RunPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_run;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        progressBar = findViewById(R.id.progressBar);
        // These extras are passed to GetGoldSuccessDialog when a claim succeeds.
        task_desc = this.getIntent().getStringExtra("task_desc");
        gold_num = this.getIntent().getStringExtra("gold_num");
        run_step_num = this.getIntent().getStringExtra("run_step_num");
        // Ad configs are parsed from stored JSON. If a string is empty, its bean stays null and
        // getGoldSuccess falls through to a plain success toast.
        if (!TextUtils.isEmpty(XUtils.getTiXianNew())) {
            adverBean_reward = new Gson().fromJson(XUtils.getTiXianNew(), new TypeToken<AdverBean>() {}.getType());
        }
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {}.getType());
        }
        // Each Advertise adapter reports back to this activity. Its show callback stores the
        // loaded ad in a field that showAll or showBaiAd later reads, and its error callback may
        // start the backup load.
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
        // An empty stored id starts the rotation at entry 0. A non-numeric value would make
        // parseInt throw here.
        if (TextUtils.isEmpty(XUtils.getRewardId())) {
            ti_id = 0;
        } else {
            ti_id = Integer.parseInt(XUtils.getRewardId());
        }
        //注册监听器
        register();
        initWeekAdapter();
        tv_gold.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        tv_invite.setOnClickListener(this);
        saveTime();
    }

    @Override
    protected void initData() {
        // The progress dialog is dismissed by whichever level, step or gold handler answers first.
        // saveStep's success then chains the getStepGold, getStep and getStepDefeat requests.
        DialogUtil.showDefaulteMessageProgressDialog(RunActivity.this);
        mPresenter.getStepLevel();
        mPresenter.saveStep();
    }

    private void initWeekAdapter() {
        // Seven columns give one row for the week. mWeek is today's DAY_OF_WEEK, for example "4"
        // on a Wednesday, and is passed so the adapter can mark today against the Sunday-first
        // list.
        gridLayoutManager = new GridLayoutManager(RunActivity.this, 7);
        recyclerview_step_week.setLayoutManager(gridLayoutManager);
        Calendar calendar = Calendar.getInstance();
        mWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        AdapterWeek stepWeekAdapter = new AdapterWeek(R.layout.item_week, RunActivity.this, mWeek);
        recyclerview_step_week.setAdapter(stepWeekAdapter);
        stepWeekAdapter.setNewData(list);
    }

    private void register() {
        // Observer for cumulative step readings delivered as a Float. It derives today's count,
        // updates the label and progress bar, and asks for fresh claim state once the target is
        // reached.
        StepCounterManager.getInstance().addStepCounterObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg != null) {
                    // A reading of 1234.0 becomes "1234.0"; the later split on "." keeps the
                    // integer part "1234".
                    step = ((Float) arg).floatValue() + "";
                    // The first reading with no stored baseline becomes the baseline, so today's
                    // count starts at 0.
                    if (TextUtils.isEmpty(XUtils.getAllStep())) {
                        XUtils.setSP("allstep", step.split("\\.")[0]);
                    }
                    // A zero reading clears the baseline, so the next non-zero reading first
                    // re-seeds it through the branch above.
                    if (step.split("\\.")[0].equals("0") || step.equals("0.0")) {
                        user_run = 0;
                        XUtils.setSP("allstep", "");
                    } else {
                        // Example: baseline 5000 and reading 5320 give user_run 320. If the sensor
                        // total dropped, say to 100, the difference is negative, so the baseline
                        // is reset to 100 and user_run becomes 0.
                        user_run = Integer.parseInt(step.split("\\.")[0]) - Integer.parseInt(XUtils.getAllStep());
                        if (user_run < 0) {
                            XUtils.setSP("allstep", step.split("\\.")[0]);
                            user_run = Integer.parseInt(step.split("\\.")[0]) - Integer.parseInt(XUtils.getAllStep());
                        }
                    }
                }
                if (tv_today_step_num != null) {
                    tv_today_step_num.setText(user_run + "");
                }
                if (progressBar != null) {
                    progressBar.setProgress(user_run);
                }
                // Countdown text only while the claim is not yet reachable. Example: show_step
                // 3000 and user_run 2750 show 250 steps remaining. Once the count passes the
                // target, one getStepGold request is made until the reply resets refresh_setp.
                if (!TextUtils.isEmpty(recrive_is) && recrive_is.equals("0")) {
                    if (Integer.parseInt(show_step) - user_run > 0) {
                        tv_gold.setText("还差" + (Integer.parseInt(show_step) - user_run) + "步可以领" + show_gold + "金币");
                    } else if (Integer.parseInt(show_step) - user_run < 0) {
                        if (mPresenter != null && refresh_setp) {
                            refresh_setp = false;
                            mPresenter.getStepGold();
                        }
                    }
                }
                // show_step is assigned only in the "0" state and keeps its last value. While the
                // count is at or past it, this branch asks for getStepGold on every sensor update,
                // with no refresh_setp guard.
                if (!TextUtils.isEmpty(show_step)) {
                    int need = Integer.parseInt(show_step) - user_run;
                    if (need <= 0) {
                        if (mPresenter != null) {
                            mPresenter.getStepGold();
                        }
                    }
                }
            }
        });
        StepCounterManager.getInstance().register();
    }

    private void saveTime() {
        if (timers != null) {
            // The first upload runs after 60 s and then every 120 s on the Timer's own thread, not
            // the main thread.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (load_step) {
                        if (mPresenter != null) {
                            load_step = false;
                            mPresenter.saveStep();
                        }
                    }
                }
            }, 60 * 1000, 2 * 60 * 1000);
        } else {
            timers = new Timer();

        }
    }

    @Override
    protected void onDestroy() {
        // The sensor observer is removed, the sensor unregistered and the timer cancelled, so that
        // no step callback or saveStep runs against this destroyed activity.
        super.onDestroy();
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        StepCounterManager.getInstance().clearStepObserver();
        StepCounterManager.getInstance().unRegister();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timers != null) {
            timers.cancel();
        }
    }

    @Override
    public void showLoading(String title, boolean cancelable) {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getStepSuccess(List<StepBean> list) {
        // An empty or null list leaves the grid as it was, but the progress dialog is still
        // dismissed.
        if (list != null && list.size() > 0) {
            adapterDate = new AdapterRunDate(RunActivity.this, list);
            gvDate.setAdapter(adapterDate);
        }
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getStepFail(String code) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void saveStepSuccess(String code) {
        // Releases the upload guard, then refreshes claim state, the calendar and the ranking
        // text, in that order.
        load_step = true;
        mPresenter.getStepGold();
        mPresenter.getStep();
        mPresenter.getStepDefeat();
    }

    @Override
    public void saveStepFail(String error) {
        load_step = true;
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(error);
    }

    @Override
    public void getStepLevelSuccess(List<StepLevelBean> list) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (list != null && list.size() > 0) {
            // The last level's step count is the bar's maximum. Example: levels 1000, 3000, 6000
            // make the max 6000, so user_run 1500 fills one quarter.
            progressBar.setMax(Integer.parseInt(list.get(list.size() - 1).getStep()));
            progressBar.setProgress(user_run);
            for (int i = 0; i < list.size(); i++) {
                steps.add(Integer.parseInt(list.get(i).getStep()));
            }
            // One column per level keeps every level in a single row.
            gridLayoutManager = new GridLayoutManager(RunActivity.this, list.size());
            recyclerview_step.setLayoutManager(gridLayoutManager);
            RunStepAdapter stepWeekAdapter = new RunStepAdapter(R.layout.item_run_step, RunActivity.this);
            recyclerview_step.setAdapter(stepWeekAdapter);
            stepWeekAdapter.setNewData(list);
        }
    }

    @Override
    public void getStepLevelFail(String error) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getStepGoldSuccess(StepGold stepGold) {
        // Re-arms the observer's debounced getStepGold request whatever the reply holds.
        refresh_setp = true;
        if (stepGold != null) {
            recrive_is = stepGold.getIsReceive();
            // "0": target not reached. The reward and target are stored for the observer's
            // countdown, and the button is greyed and disabled.
            if (stepGold.getIsReceive().equals("0")) {
                show_gold = stepGold.getGoldCoins();
                show_step = stepGold.getRuleStep();
                tv_gold.setTextColor(getResources().getColor(R.color.color_888888));
                tv_gold.setBackground(getResources().getDrawable(R.drawable.button_bg_grag));
                tv_gold.setText("还差" + stepGold.getStep() + "步可以领" + stepGold.getGoldCoins() + "金币");
                tv_gold.setClickable(false);
                tv_gold.setEnabled(false);
            } else if (stepGold.getIsReceive().equals("1")) {
                tv_gold.setBackground(getResources().getDrawable(R.drawable.button_bg));
                tv_gold.setText("可领" + stepGold.getStep() + "步" + stepGold.getGoldCoins() + "金币奖励");
                tv_gold.setTextColor(getResources().getColor(R.color.white));
                tv_gold.setClickable(true);
                tv_gold.setEnabled(true);
            } else if (stepGold.getIsReceive().equals("2")) {
                tv_gold.setBackground(getResources().getDrawable(R.drawable.button_bg_grag));
                tv_gold.setText("今天走路奖励已全部领取");
                tv_gold.setTextColor(getResources().getColor(R.color.color_888888));
                tv_gold.setClickable(false);
                tv_gold.setEnabled(false);
            }
        }
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getStepGoldFail(String error) {
        refresh_setp = true;
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getStepDefaultSuccess(StepDefeat stepDefaul) {
        if (stepDefaul != null) {
            // Shows the percentage from the ranking reply inside the fixed message.
            tv_today_people.setText("您的步数打败本市" + stepDefaul.getPercenTage() + "%人");
        }
    }

    @Override
    public void getStepDefaultFail(String error) {

    }

    @Override
    public void getGoldSuccess(GetGoldVideo getGoldVideo) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // The coin sound plays on every successful claim, before any ad decision is made.
        initMediaPlayer();
        // The dialog and ad preload happen only when the reply asks for a video and the reward
        // config exists with status "1". Every other case ends in a success toast.
        if (getGoldVideo.getIsWatchVideo().equals("1")) {
            if (adverBean_reward != null) {
                if (adverBean_reward.getStatus().equals("1")) {
                    goldSuccessDialog = new GetGoldSuccessDialog(RunActivity.this, task_desc, getGoldVideo.getReward(), gold_num);
                    goldSuccessDialog.setOnClickBottomListener(this);
                    goldSuccessDialog.show();
                    bidStatus = adverBean_reward.getBidStatus();
                    bidMediumId = adverBean_reward.getBidMediumId();
                    // Bidding mode: medium "1" loads through NewRewardManager, whose callbacks set
                    // the loadBidRewaldChuan flags. Medium "2" builds priceMrewardVideoAD only if
                    // none is cached, so repeated claims reuse one instance until onContinueClick
                    // clears it.
                    if (!TextUtils.isEmpty(adverBean_reward.getBidStatus())&& adverBean_reward.getBidStatus().equals("1")){
                        Log.e("-------------", "使用竞价模式");
                        if (!TextUtils.isEmpty(bidMediumId)){
                            if (bidMediumId.equals("1")){
                                // 穿山甲
                                Log.e("-------------", "使用穿山甲竞价模式");
                                newRewardManager.loadRewardVideoAd(this,adverBean_reward.getBidSdkId());
                            }else if (bidMediumId.equals("2")){
                                //优量汇
                                if (priceMrewardVideoAD == null) {
                                    priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                                    priceMrewardVideoAD.loadAD();
                                }
                            }
                        }
                    } else {
                        // Rotation mode takes entry ti_id, then advances and wraps it. Example:
                        // with 3 entries and ti_id 2, entry 2 is loaded, ti_id becomes 3, wraps to
                        // 0, and "0" is saved.
                        if (adverBean_reward.getIsRePlay().equals("1")) {
                            // Wraps a stored index that no longer fits, for example after the
                            // config list shrank.
                            if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                ti_id = 0;
                            }
                            // plamter_id, sdkid and ad_id are kept for showAll, for LoadBeiAd's
                            // choice of a different medium and for getadNo.
                            plamter_id = adverBean_reward.getAdV3Dto().get(ti_id).getMedium();
                            sdkid = adverBean_reward.getAdV3Dto().get(ti_id).getSdkId();
                            ad_id = adverBean_reward.getAdV3Dto().get(ti_id).getAdNo();
                            if (!TextUtils.isEmpty(plamter_id)) {
                                loadAdAll(plamter_id);
                            }
                            ti_id++;
                            if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                ti_id = 0;
                            }
                            String s = ti_id + "";
                            XUtils.setSP("show_reward", s);
                        } else {
                            // Without rotation the first entry is always used.
                            ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                            sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                            plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                            if (!TextUtils.isEmpty(plamter_id)) {
                                loadAdAll(plamter_id);
                            }
                        }
                    }
                } else {
                    showToast("领取奖励成功");
                }
            } else {
                showToast("领取奖励成功");
            }
        } else {
            showToast("领取奖励成功");
        }
    }

    @Override
    public void getError() {
        // Releases the upload guard so the next timer tick can retry saveStep.
        load_step = true;
    }

    @Override
    public void getGoldFail(String code) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(code);
    }

    @Override
    public void getVideoGoldSuccess(String code) {

    }

    @Override
    public void getVideoGoldFail(String code) {

    }

    /**
     * Adds a centred label to rl_main at a given x position. A non-zero left is treated as the
     * label's centre, so left 400 with width 200 places it at x 300. Zero aligns it to the
     * progress bar's left padding.
     */
    private void addView(final String scale, float left, float top) {
        final TextView textView = new TextView(this);
        textView.setText(scale);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.color_999990));
        if (left == 0) {
            textView.setX(progressBar.getPaddingLeft());
        } else {
            textView.setX(left - defaultWidth / 2);
        }
        textView.getPaint().setTextAlign(Paint.Align.CENTER);
        textView.setY(top);
        textView.setTextSize(10);
        layoutParams = new RelativeLayout.LayoutParams(defaultWidth, rl_step_gold.getHeight());
        rl_main.addView(textView, layoutParams);
    }

    /**
     * Plays the gold.mp3 asset. A player that is still playing is replaced and prepared
     * synchronously. Otherwise any old player is released and a new one prepared asynchronously,
     * starting once prepared.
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
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//异步准备
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On completion the player is released and nulled, so the next call builds a fresh one
        // instead of reusing a released instance.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }

    /**
     * Text for the presenter's errorMessage() report, set by the ad error callbacks and by
     * LoadBeiAd before each report.
     */
    private String errorMessage;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getStepNum() {
        return user_run + "";
    }

    @Override
    public void getErrorSuccess(String code) {

    }

    @Override
    public void getErrorFail(String error) {

    }

    @Override
    public void getcollectSuccess(NullBean bean) {

    }

    @Override
    public void getcollectFail(String error) {

    }

    private String ad_id;

    @Override
    public String getadNo() {
        return ad_id;
    }

    @Override
    public String getActive() {
        return active_str;
    }

    @Override
    public String getItemId() {
        return "6";
    }

    @Override
    public void onContinueClick() {
        if (!TextUtils.isEmpty(bidStatus)&&bidStatus.equals("1")){
            Log.e("-------------", "展示竞价广告");
            if (!TextUtils.isEmpty(bidMediumId)){
                if (bidMediumId.equals("1")){
                    // Medium "1" has three outcomes: the load failed, so the message is shown once
                    // and the flag cleared; the ad is loaded, so the dialog closes and
                    // NewRewardManager shows it; or it is still loading, so the box_msg toast is
                    // shown.
                    if (loadBidRewaldChuanFalse){
                        loadBidRewaldChuanFalse = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                    }else if (loadBidRewaldChuan){
                        if (mTTRewardVideoAd!=null) {
                            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                                goldSuccessDialog.dismiss();
                            }
                            newRewardManager.showRewardVideoAd(RunActivity.this);
                            loadBidRewaldChuan = false;
                            mTTRewardVideoAd = null;
                        }
                    }else{
                        loadBidRewaldChuan = false;
                        showToast(getResources().getString(R.string.box_msg));
                    }
                }else if (bidMediumId.equals("2")){
                    // loadPriceVideo is set by the bidding ad's onError. The dialog is closed and
                    // the reward state is refreshed before the message, and the ad is cleared so
                    // the next claim loads a new one.
                    if (loadPriceVideo) {
                        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                            goldSuccessDialog.dismiss();
                        }
                        mPresenter.getStepGold();
                        mPresenter.getStep();
                        priceMrewardVideoAD = null;
                        loadPriceVideo = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                    } else {
                        // Shows only after onADLoad set huanCunSuccess. Both values are cleared so
                        // that the next claim builds and loads a new ad.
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
        }else{
            // A failed or missing backup ad ends here: the message is shown, the flags are reset
            // and the state refreshed, without recording action "3".
            if (show_bei_msg) {
                show_bei_msg = false;
                show_bei = false;
                showToast(getResources().getString(R.string.show_msg_open));
                mPresenter.getStepGold();
                mPresenter.getStep();
            } else {
                // Records action "3" before showing an ad. show_bei decides between the backup ad
                // and the primary medium.
                collectAction("3");
                if (show_bei) {
                    showBaiAd();
                } else {
                    if (!TextUtils.isEmpty(plamter_id)) {
                        showAll(plamter_id);
                    }
                }
            }
        }
    }

    @Override
    public void onDismissClick() {
        DialogUtil.showDefaulteMessageProgressDialog(RunActivity.this);
        mPresenter.getStepGold();
        mPresenter.getStep();
    }

    private String bei_sdkid;

    /**
     * Loads a backup ad after a primary failure. Nothing happens unless AdConstants.ad_bei_open is
     * "1", and show_bei then stays false so continue tries the primary medium again.
     */
    private void LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei) && open_bei.equals("1")) {
            // show_bei is set before the load starts, so the error callbacks treat any failure of
            // this load as a backup failure and do not call LoadBeiAd again.
            show_bei = true;
            bei_type = null;
            // Takes the first backup entry whose medium differs from the failed primary
            // plamter_id, so the same medium is not retried.
            for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {
                    bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                    bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                    break;
                }
            }
            if (!TextUtils.isEmpty(bei_type)) {
                if (bei_type.equals("1")) {
                    errorMessage = "走路界面#穿山甲：备用广告拉取";
                } else if (bei_type.equals("2")) {
                    errorMessage = "走路界面#优亮汇：备用广告拉取";
                } else if (bei_type.equals("5")) {
                    errorMessage = "走路界面#百度：备用广告拉取";
                } else if (bei_type.equals("6")) {
                    errorMessage = "走路界面#快手：备用广告拉取";
                }
                mPresenter.errorMessage();
                if (bei_type.equals("1")) {
                    advertise_chuan.loadAd(RunActivity.this, bei_sdkid);
                } else if (bei_type.equals("2")) {
                    advertise_you.loadAd(RunActivity.this, bei_sdkid);
                } else if (bei_type.equals("5")) {
                    advertise_bai.loadAd(RunActivity.this, bei_sdkid);
                } else if (bei_type.equals("6")) {
                    advertise_kuai.loadAd(RunActivity.this, bei_sdkid);
                } else if (bei_type.equals("7")) {
                    advertise_meng.loadAd(RunActivity.this, bei_sdkid);
                }
            } else {
                show_bei_msg = true;
            }
        }
    }

    /**
     * Shows the loaded backup ad for bei_type. In each branch show_bei is cleared only when an ad
     * is actually shown, so a tap before the ad loads gets the box_msg toast and a later tap can
     * still show it.
     */
    private void showBaiAd() {
        if (show_bei) {
            // bei_type is null when LoadBeiAd found no entry, but show_bei_msg then takes the
            // earlier path in onContinueClick, so this branch is not reached.
            if (bei_type.equals("1")) {
                if (show_bei) {
                    if (mttRewardVideoAd != null) {
                        show_bei = false;
                        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                            goldSuccessDialog.dismiss();
                        }
                        mttRewardVideoAd.showRewardVideoAd(RunActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    } else {
                        showToast(getResources().getString(R.string.box_msg));
                    }
                }
            } else if (bei_type.equals("2")) {
                if (show_bei) {
                    // hasShown() keeps a rewarded ad that was already played from being shown
                    // again.
                    if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                        show_bei = false;
                        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                            goldSuccessDialog.dismiss();
                        }
                        mRewardVideoAD.showAD();
                    } else {
                        showToast(getResources().getString(R.string.box_msg));
                    }
                }
            } else if (bei_type.equals("5")) {
                if (show_bei) {
                    if (mRewardVideoAd != null) {
                        show_bei = false;
                        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                            goldSuccessDialog.dismiss();
                        }
                        // The skip dialog and countdown options are read from AdSettingHelper with
                        // false as the default.
                        boolean showdialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                        mRewardVideoAd.setShowDialogOnSkip(showdialog);
                        mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                        mRewardVideoAd.show();
                    } else {
                        showToast(getResources().getString(R.string.box_msg));
                    }
                }
            } else if (bei_type.equals("6")) {
                if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                    show_bei = false;
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    mRewardVideoAd_ks.showRewardVideoAd(RunActivity.this, videoPlayConfig_video);
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else if (bei_type.equals("7")) {
                // isLoadMeng is set by onAdMengShow. Both close and error in the voice ad listener
                // clear it and finish through adCloseMeng.
                if (isLoadMeng) {
                    show_bei = false;
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    SpeechVoiceSdk.getAdManger().showVoiceAd(RunActivity.this, new VoiceAdListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            isLoadMeng = false;
                            adCloseMeng();
                        }

                        @Override
                        public void onAdError(int code) {
                            isLoadMeng = false;
                            adCloseMeng();
                        }

                        @Override
                        public void onRewardVerify(String rewardType, String rewardAmount, String callbackMsg) {

                        }
                    });
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            }
        }
    }

    private void collectAction(String active) {
        // Stores the action code where getActive can read it, then the presenter sends it.
        this.active_str = active;
        if (mPresenter != null) {
            mPresenter.collectAction();
        }
    }

    private void adClose() {
        // Shared end for the closed ads of every adapter and of the bidding ads. It plays the coin
        // sound, calls getVideoGold, refreshes claim state and the calendar, and records action
        // "4".
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        initMediaPlayer();
        if (mPresenter != null) {
            mPresenter.getVideoGold();
            mPresenter.getStepGold();
            mPresenter.getStep();
            active_str = "4";
            mPresenter.collectAction();
        }
    }

    /**
     * Same as adClose, except that the dialog is not dismissed here and getVideoGold is not
     * called.
     */
    private void adCloseMeng() {
        initMediaPlayer();
        if (mPresenter != null) {
            mPresenter.getStepGold();
            mPresenter.getStep();
            active_str = "4";
            mPresenter.collectAction();
        }
    }

    /**
     * SDK slot id chosen together with plamter_id and ad_id in getGoldSuccess.
     */
    private  String sdkid;
    /**
     * Starts a load on the adapter that matches the medium code, and the result arrives through
     * that adapter's show or error callback. A code not listed here loads nothing.
     */
    private void loadAdAll(String pl){
        if (pl.equals("1")) {
            advertise_chuan.loadAd(RunActivity.this, sdkid);
        } else if (pl.equals("2")) {
            advertise_you.loadAd(RunActivity.this, sdkid);
        } else if (pl.equals("5")) {
            advertise_bai.loadAd(RunActivity.this, sdkid);
        } else if (pl.equals("6")) {
            advertise_kuai.loadAd(RunActivity.this, sdkid);
        } else if (pl.equals("7")) {//梦工厂
            advertise_meng.loadAd(RunActivity.this, sdkid);
        }
    }
    /**
     * Shows the primary ad for plamter_id, following the same rules per medium as showBaiAd, but
     * without touching show_bei. An unlisted code does nothing, not even a toast.
     */
    private void showAll(String plamter_id){
        if (plamter_id.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mttRewardVideoAd.showRewardVideoAd(RunActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // The ad object is dropped after one show so that it cannot be played twice.
                mttRewardVideoAd = null;
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (plamter_id.equals("2")) {
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAD.showAD();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (plamter_id.equals("5")) {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                boolean showdialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showdialog);
                mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                mRewardVideoAd.show();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (plamter_id.equals("6")) {
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(RunActivity.this, videoPlayConfig_video);
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (plamter_id.equals("7")) {
            if (isLoadMeng) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                SpeechVoiceSdk.getAdManger().showVoiceAd(RunActivity.this, new VoiceAdListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose() {
                        isLoadMeng = false;
                        adCloseMeng();
                    }

                    @Override
                    public void onAdError(int code) {
                        isLoadMeng = false;
                        adCloseMeng();
                    }

                    @Override
                    public void onRewardVerify(String rewardType, String rewardAmount, String callbackMsg) {

                    }
                });
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        }
    }

    //**********************************************************        百        度            *****************************************************//
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {
        // Loaded ad callbacks like this one only store the ad; it is shown later from
        // onContinueClick.
        if (rewardVideoAd != null) {
            mRewardVideoAd = rewardVideoAd;
        }
    }

    @Override
    public void onAdBaiClose() {
        adClose();
    }

    @Override
    public void onAdBaiError(String reason) {
        // The error callbacks share one pattern. If a backup was being loaded, show_bei_msg is set
        // so that continue shows the message path. Otherwise the primary failure is reported and a
        // backup load is started.
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "走路界面#百度：备用广告拉取失败" + reason;
        } else {
            errorMessage = "走路界面#百度：拉取失败" + reason;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();

        }
    }

    //**********************************************************        穿        山        甲            *****************************************************//
    @Override
    public void onAdChuanShow(TTRewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) {
            mttRewardVideoAd = rewardVideoAd;
        }
    }

    @Override
    public void onAdChuanClose() {
        adClose();
    }

    @Override
    public void onAdChuanError(String erroe) {
        // Same pattern as onAdBaiError: a backup failure sets show_bei_msg, while a primary
        // failure is reported and falls back to LoadBeiAd.
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "走路界面#穿山甲：备用广告拉取失败" + erroe;
        } else {
            errorMessage = "走路界面#穿山甲：拉取失败" + erroe;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    //**********************************************************        优        量        汇            *****************************************************//
    @Override
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {
        // Stored for showAll or showBaiAd, where hasShown() guards against replay.
        if (rewardVideoAD != null) {
            mRewardVideoAD = rewardVideoAD;
        }

    }

    @Override
    public void onAdYouCache(boolean cache) {
    }

    @Override
    public void onAdYouClose() {
        adClose();
    }

    @Override
    public void onAdYouError(String error) {
        // Same error pattern: a backup failure sets show_bei_msg, while a primary failure is
        // reported and triggers LoadBeiAd.
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "走路界面#优亮汇：备用广告拉取失败" + error;
        } else {
            errorMessage = "走路界面#优亮汇：拉取失败" + error;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    //**********************************************************        快        手            *****************************************************//
    @Override
    public void onAdKuaiShow(KsRewardVideoAd rewardVideoAd_ks, KsVideoPlayConfig videoPlayConfig) {
        // The ad and its play config are kept only while the ad reports itself enabled, and
        // showAll and showBaiAd check this again before showing.
        if (rewardVideoAd_ks != null && rewardVideoAd_ks.isAdEnable()) {
            mRewardVideoAd_ks = rewardVideoAd_ks;
            videoPlayConfig_video = videoPlayConfig;
        }
    }

    @Override
    public void onAdKuaiClose() {
        adClose();
    }

    @Override
    public void onAdKuaiError(String error) {
        // Same error pattern as the other adapters, with a backup failure setting show_bei_msg.
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "走路界面#快手：拉取备用广告失败" + error;
        } else {
            errorMessage = "走路界面#快手：拉取失败" + error;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    //**********************************************************        梦        工        厂            *****************************************************//
    @Override
    public void onAdMengShow() {
        // This adapter delivers no ad object. The flag alone lets showAll or showBaiAd call
        // SpeechVoiceSdk.
        isLoadMeng = true;
    }

    @Override
    public void onAdMengClose() {
    }

    @Override
    public void onAdMengError(String error) {
        // Same error pattern, with the primary failure also triggering LoadBeiAd.
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "走路界面#梦工厂：拉取备用广告失败" + error;
        } else {
            errorMessage = "走路界面#梦工厂：拉取失败" + error;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_gold:
                // The claim request's reply goes to getGoldSuccess or getGoldFail, both of which
                // dismiss this progress dialog.
                DialogUtil.showDefaulteMessageProgressDialog(RunActivity.this);
                mPresenter.getGold();
                break;
            case R.id.tv_invite:
                Intent intent = new Intent(RunActivity.this, WebViewActivity.class);
                intent.putExtra("title_name", "邀请好友");
                // The invite page URL is built from the configured web address plus the user's
                // token.
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/sharetody/?token=" + XUtils.getToken());
                startActivity(intent);
                break;
        }
    }
    /**
     * Builds the bidding rewarded ad once and caches it in priceMrewardVideoAD, so a second call
     * returns the same instance. Its listener sets huanCunSuccess on load, sets loadPriceVideo on
     * error and closes through adClose.
     */
    protected RewardVideoAD getRewardVideoAD(String slotID,final int cpm) {
        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = new RewardVideoAD(this, slotID, new RewardVideoADListener() {

                @Override
                public void onADLoad() {
                    //广告加载成功
                    huanCunSuccess = true;
                    // The bid price from the reward config is passed through as cpm. Example: a
                    // config price of 50 is handed to reportBiddingResult with this ad.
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

                @Override
                public void onADClose() {
                    adClose();
                }

                @Override
                public void onError(AdError adError) {
                    final String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg());
                    Log.e("----------------", "onError, adError=" + msg);
                    // The flag is only read when the user taps continue, which then shows the
                    // failure message instead of the ad.
                    loadPriceVideo = true;
                }
            }, true);
            priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            // Server-side verification options are attached before loading, together with load
            // params from DemoUtil.
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data").setUserId("APP's user id for server verify").build();
            priceMrewardVideoAD.setServerSideVerificationOptions(options);

            priceMrewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return priceMrewardVideoAD;
    }

    private void reportBiddingResult(RewardVideoAD ad, int cpm) {
        // Reports the bidding outcome for this ad, then sets the configured price as its eCPM when
        // DemoUtil.isNeedSetBidECPM() returns true.
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(cpm);
        }
    }

    @Override
    public void onAdGMRewardedAdClose() {
        adClose();
    }

    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd ttRewardVideoAd) {
        // Marks the bidding ad as ready and keeps it. onContinueClick checks both the flag and the
        // object before asking NewRewardManager to show it.
        loadBidRewaldChuan = true;
        mTTRewardVideoAd = ttRewardVideoAd;
    }

    @Override
    public void onAdGMRewardedAdError(String message) {
        // Consumed by onContinueClick, which shows the failure message once and clears the flag.
        loadBidRewaldChuanFalse = true;
    }
}
