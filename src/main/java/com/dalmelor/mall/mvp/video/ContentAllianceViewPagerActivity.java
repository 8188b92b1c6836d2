/*
 * Hosts a scrollable content-page fragment from KsAdSDK in a ViewPager, with a countdown strip
 * that earns gold once it runs out. When the countdown finishes, tapping the strip opens
 * GetGoldSuccessDialog. Choosing continue plays a reward video preloaded by loadAdAll, either
 * through one of four AdFactory wrappers picked by a medium code or through a bidding path.
 * Wrapper callbacks store ad handles and failure flags in fields that showAd, showBaiAd and
 * onContinueClick read later. A failed primary load starts one backup load through LoadBeiAd.
 * Closing any video asks the presenter for gold, preloads the next ad and restarts the countdown.
 */
package com.dalmelor.mall.mvp.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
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
import com.dalmelor.mall.mvp.contract.ContentAllContract;
import com.dalmelor.mall.mvp.presenter.ContentAllPresenter;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.utils.AdHelper.AdBai;
import com.dalmelor.mall.utils.AdHelper.AdChuan;
import com.dalmelor.mall.utils.AdHelper.AdFactory;
import com.dalmelor.mall.utils.AdHelper.AdKuai;
import com.dalmelor.mall.utils.AdHelper.AdYou;
import com.dalmelor.mall.utils.AdHelper.Advertise;
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory;
import com.dalmelor.mall.utils.AdHelper.NewRewardManager;
import com.dalmelor.mall.utils.AdSettingHelper;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.MyToast;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentAllianceViewPagerActivity extends BaseMvpActivity<ContentAllPresenter> implements ContentAllContract.View,AdChuan.OnAdChuanListener, AdYou.OnAdYouListener,
        AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, NewRewardManager.OnAdGMRewardedAdListener {
    /**
     * Tab titles, kept parallel to mFragmentList by index because addTab appends to both lists
     * together.
     */
    private final List<String> mTabList = new ArrayList<>();
    private List<Fragment> mFragmentList;
    /**
     * Loaded in initContentPage; initContentPageListener and initViewPager dereference it, so it
     * must be set before either of them runs.
     */
    protected KsContentPage mKsContentPage;
    private ViewPager mViewPager;
    private RelativeLayout rl_timer;
    private LinearLayout ll_back;
    private TextView tv_show_one, tv_show_two;
    private ProgressBar progressBar;
    private GetGoldSuccessDialog goldSuccessDialog;
    /**
     * True while ViewPager page 0 (the content page) is selected; onBackPressed checks it before
     * handing the back press to the content page.
     */
    private boolean mContentPageVisible = true;


    /**
     * Reward and backup ad configs, parsed from JSON strings held by XUtils; each stays null when
     * its string is empty.
     */
    private AdverBean adverBean_reward, adverBean_bei;

    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_chuan, advertise_you, advertise_bai, advertise_kuai;

    /**
     * plamter_id and sdkid describe the primary ad and bei_type and bei_sdkid the backup;
     * look_time is the countdown length in seconds as text; active_str and ad_id are read back by
     * the presenter through getAction and getId.
     */
    private String gold_num, active_str, ad_id, plamter_id, open_bei, bei_type, get_glod_num, look_time, sdkid, bei_sdkid;
    /**
     * show_bei marks that a backup load has started, so error callbacks treat the next failure as
     * a backup failure; show_bei_msg and the load_bei_*_fail flags mark that the backup cannot be
     * shown.
     */
    private boolean show_bei = false, show_bei_msg = false, load_bei_bai_fail = false, load_bei_chuan_fail = false, load_bei_you_fail = false, load_bei_kuai_fail = false;
    private String errorMessage;
    /**
     * Stays "0" until a VideoSet arrives; while it is "0", tapping the timer strip sends the user
     * to SignInActivity instead of the gold dialog.
     */
    private String isSign = "0";
    private String open_video;
    /**
     * Index into the rotation list of the reward config; it is advanced and saved on every
     * rotating load.
     */
    private int ti_id;

    /**
     * Set only by the bidding callback onAdGMRewardedAdShow; it differs only in case from
     * mttRewardVideoAd, which the wrapper callback onAdChuanShow sets.
     */
    private TTRewardVideoAd mTTRewardVideoAd;//穿山甲
    private RewardVideoAd mRewardVideoAd;
    private RewardVideoAD mRewardVideoAD;//优量汇

    private KsRewardVideoAd mRewardVideoAd_ks;//快手
    /**
     * Play config handed over together with the KsRewardVideoAd and passed back when that ad is
     * shown.
     */
    private KsVideoPlayConfig videoPlayConfig_video;

    private CountDownTimer timer;

    /**
     * Bidding RewardVideoAD state: loadPriceVideo is set by its onError, huanCunSuccess by its
     * onADLoad; onContinueClick clears both.
     */
    private boolean loadPriceVideo = false, huanCunSuccess = false;
    private String bidStatus, bidMediumId;
    /**
     * Boxed flags for the newRewardManager bidding path; they start as false, so the unboxing in
     * onContinueClick cannot meet null.
     */
    private Boolean loadBidRewaldChuan=false,loadBidRewaldChuanFalse=false;

    private NewRewardManager newRewardManager;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Bidding RewardVideoAD; while it is non-null, loadAdAll does not start another bidding load.
     * It is cleared after it is shown or when it fails.
     */
    private RewardVideoAD priceMrewardVideoAD;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_alliacnce_viewpager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Created before initView(), because initView ends with loadAdAll, which can call
        // newRewardManager.loadRewardVideoAd on the bidding path.
        newRewardManager = new NewRewardManager();
        newRewardManager.setMAdGMRewardedAdListener(this);
        initView();
        // The content page must exist before its listeners are attached and before its fragment is
        // added to the pager.
        initContentPage();
        initContentPageListener();
        initViewPager();

        // Parsed after loadAdAll has already started the primary load; LoadBeiAd reads
        // adverBean_bei only after a load failure is reported.
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {
            }.getType());
        }
    }

    @Override
    protected void initData() {
        // Results come back in getVideoSetSuccess, which sets the reward amount, countdown length
        // and sign-in state and starts the countdown.
        mPresenter.getVideoSet();
    }

    @Override
    protected ContentAllPresenter createPresenter() {
        return new ContentAllPresenter();
    }

    private void initViewPager() {
        mFragmentList = new ArrayList<>();
        // Only one tab is added, so the content page is page 0, the only position that sets
        // mContentPageVisible.
        addTab(mKsContentPage.getFragment(), "视频");
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(mPageChangListener);
        setCurrentTab(0);

        //默认全部缓存
        mViewPager.setOffscreenPageLimit(3);
    }

    private void addTab(@NonNull Fragment fragment, @NonNull String title) {
        mFragmentList.add(fragment);
        mTabList.add(title);
    }

    private void setCurrentTab(int index) {
        mViewPager.setCurrentItem(index);
    }

    private final ViewPager.OnPageChangeListener mPageChangListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

            // Any page other than 0 makes onBackPressed skip the content page and close the
            // activity directly.
            mContentPageVisible = position == 0;
            setCurrentTab(position);
        }
    };

    private void initContentPage() {
        KsScene scene = new KsScene.Builder(Long.parseLong("7597000005")).build();
        mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
    }

    protected void initContentPageListener() {
        // Each page and video stage is logged and forwarded with its stage name to
        // setFloatingPageStatus or setFloatingVideoStatus.
        mKsContentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Enter:" + contentItem);
                setFloatingPageStatus(contentItem, "Enter");
            }

            @Override
            public void onPageResume(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Resume:" + contentItem);
                setFloatingPageStatus(contentItem, "Resume");
            }

            @Override
            public void onPagePause(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Pause" + contentItem);
                setFloatingPageStatus(contentItem, "Pause");
            }

            @Override
            public void onPageLeave(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "页面Leave: " + contentItem);
                setFloatingPageStatus(contentItem, "Leave");
            }
        });

        mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayStart: " + contentItem);
                setFloatingVideoStatus("PlayStart");
            }

            @Override
            public void onVideoPlayPaused(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayPaused: " + contentItem);
                setFloatingVideoStatus("PlayPaused");
            }

            @Override
            public void onVideoPlayResume(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayResume: " + contentItem);
                setFloatingVideoStatus("PlayResume");
            }

            @Override
            public void onVideoPlayCompleted(@NonNull KsContentPage.ContentItem contentItem) {
                Log.d("ContentPage", "视频PlayCompleted: " + contentItem);
                setFloatingVideoStatus("PlayCompleted");
            }


            @Override
            public void onVideoPlayError(@NonNull KsContentPage.ContentItem contentItem, int i, int i1) {
                Log.d("ContentPage", "视频PlayError: " + contentItem);
                setFloatingVideoStatus("PlayError");
            }
        });
    }

    private void setFloatingVideoStatus(String onVideoPlayStart) {

    }

    private void setFloatingPageStatus(KsContentPage.ContentItem contentItem, String pagetype) {
        if (contentItem.materialType != 1 && contentItem.materialType != 2) {
            int materialType = contentItem.materialType;
        }
    }

    private void initView() {
        // Registration is needed for eventUpdateContent to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        mViewPager = findViewById(R.id.view_pager);
        rl_timer = findViewById(R.id.rl_timer);
        tv_show_one = findViewById(R.id.tv_show_one);
        tv_show_two = findViewById(R.id.tv_show_two);
        progressBar = findViewById(R.id.progress_bar_h);
        ll_back = findViewById(R.id.ll_back);
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must be parsed before loadAdAll at the end of this method; if the string is empty,
        // adverBean_reward stays null and loadAdAll loads nothing.
        if (!TextUtils.isEmpty(XUtils.getZhongJiangNew())) {
            adverBean_reward = new Gson().fromJson(XUtils.getZhongJiangNew(), new TypeToken<AdverBean>() {
            }.getType());
        }

        // An empty stored id starts the rotation at entry 0; Integer.parseInt throws
        // NumberFormatException on non-numeric text.
        if (TextUtils.isEmpty(XUtils.getRewardId())) {
            ti_id = 0;
        } else {
            ti_id = Integer.parseInt(XUtils.getRewardId());
        }

        // Every wrapper gets this activity as its listener, so load results return through the
        // onAdChuan*, onAdYou*, onAdBai* and onAdKuai* callbacks.
        advertiseFactory = new AdFactory();
        advertise_chuan = advertiseFactory.getAdvertiseChuan();
        advertise_chuan.OnAdChuanListener(this);

        advertise_you = advertiseFactory.getAdvertiseYou();
        advertise_you.OnAdYouListener(this);

        advertise_bai = advertiseFactory.getAdvertiseBai();
        advertise_bai.OnAdBaiListener(this);

        advertise_kuai = advertiseFactory.getAdvertiseKuai();
        advertise_kuai.OnAdKuaiListener(this);

        // Taps are throttled by preventRepeatedClick; during the countdown the strip is also
        // disabled by onTick, so it only responds after onFinish.
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSign.equals("0")) {
                    MyToast.showTextToas(ContentAllianceViewPagerActivity.this, "请先签到");
                    //跳转到签到页面
                    Intent intent = new Intent(ContentAllianceViewPagerActivity.this, SignInActivity.class);
                    startActivity(intent);
                    return;
                }

                // The dialog opens only once getVideoSetSuccess has supplied the reward amount.
                if (!TextUtils.isEmpty(get_glod_num)) {
                    showGoldDialog("看视频任务", "", get_glod_num);
                }
            }
        });

        // Preloads an ad before the user can tap; this needs the four advertise_* wrappers
        // assigned above.
        loadAdAll();
    }

    /**
     * Shows the strip, resets the text and starts a countdown of time seconds, replacing any
     * running one. Example with time 30: the progress maximum is 30; a tick with 24600 ms left
     * gives s = 24 and progress 30 - 24 = 6.
     */
    private void showTime(int time) {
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
        // Cancelling first stops an older countdown from updating the same views or re-enabling
        // the strip early.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (rl_timer != null) {
                    // The strip is disabled on every tick and enabled again only in onFinish, so
                    // the claim tap works only once the countdown has ended.
                    rl_timer.setClickable(false);
                    rl_timer.setEnabled(false);
                }
                int s = (int) (millisUntilFinished / 1000);
                if (progressBar != null) {
                    progressBar.setProgress(time - s);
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
     * Does nothing unless the reward config exists and its status is "1". A bidStatus of "1" picks
     * the bidding path by bidMediumId; otherwise one entry of getAdV3Dto is loaded through the
     * wrapper that matches its medium code.
     */
    private void loadAdAll() {
        if (adverBean_reward != null) {

            //激励广告初始化
            open_video = adverBean_reward.getStatus();
            bidStatus = adverBean_reward.getBidStatus();
            bidMediumId = adverBean_reward.getBidMediumId();

            if (adverBean_reward.getStatus().equals("1")) {
                if (!TextUtils.isEmpty(adverBean_reward.getBidStatus()) && adverBean_reward.getBidStatus().equals("1")) {
                    Log.e("-------------", "使用竞价模式");

                    if (!TextUtils.isEmpty(bidMediumId)) {
                        if (bidMediumId.equals("1")) {
                            Log.e("-------------", "使用穿山甲竞价模式");
                            // Medium "1" on the bidding path loads through newRewardManager; the
                            // result arrives in onAdGMRewardedAdShow or onAdGMRewardedAdError.
                            newRewardManager.loadRewardVideoAd(this, adverBean_reward.getBidSdkId());
                        } else if (bidMediumId.equals("2")) {
                            // The null check blocks a second bidding load while one is pending or
                            // cached. The field is assigned before loadAD, so onADLoad can report
                            // on it.
                            if (priceMrewardVideoAD == null) {
                                priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                                priceMrewardVideoAD.loadAD();
                            }
                        }
                    }

                } else {
                    //轮播
                    if (adverBean_reward.getIsRePlay().equals("1")) {
                        // Clamps a stale saved index; with 3 entries and a saved index of 5, the
                        // load uses entry 0.
                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }

                        // Medium, sdk id and ad number of the chosen entry; plamter_id later tells
                        // showAll which stored handle to play.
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
                                }
                            }
                        }

                        // Advances and wraps for the next load: with 3 entries, index 2 becomes 3
                        // and wraps to 0. The new value is saved under "show_reward".
                        ti_id = ti_id + 1;
                        if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        XUtils.setSP("show_reward", ti_id + "");
                    } else {

                        // Without rotation, the first entry is always used.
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
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays the stored handle for the given medium code. The gold dialog is dismissed first so the
     * video is not covered. A missing or unusable handle shows the box_msg toast instead.
     */
    private void showAll(String plamter) {
        if (plamter.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mttRewardVideoAd.showRewardVideoAd(ContentAllianceViewPagerActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // Cleared after showing so the same handle cannot be played twice; a new one
                // arrives only through onAdChuanShow after the next load.
                mttRewardVideoAd = null;
            } else {
                Toast.makeText(ContentAllianceViewPagerActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }

        } else if (plamter.equals("2")) {

            // hasShown lets this handle be kept after playback without being replayed.
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAD.showAD();
            } else {
                Toast.makeText(ContentAllianceViewPagerActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }

        } else if (plamter.equals("5")) {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // Skip-dialog and countdown options are read from AdSettingHelper, defaulting to
                // false.
                boolean showDialogOnSkip = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showDialogOnSkip);
                mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                mRewardVideoAd.show();
            } else {
                Toast.makeText(ContentAllianceViewPagerActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }

        } else if (plamter.equals("6")) {
            // isAdEnable also rejects a handle that the SDK no longer considers playable.
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(ContentAllianceViewPagerActivity.this, videoPlayConfig_video);
            } else {
                Toast.makeText(ContentAllianceViewPagerActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showAd() {
        // Action "3" is reported on every attempt, before any branch decides whether a video
        // actually plays.
        collectAction("3");
        // Reached after a backup was needed but could not be found or failed to load. Both backup
        // flags are reset, the primary ad is reloaded and the countdown restarts, so the user has
        // to wait again.
        if (show_bei_msg) {//但是备用广告没有拉取到,已经拉取完成或者失败的了，点击过播放时间的会走这儿
            show_bei_msg = false;
            show_bei = false;
            Toast.makeText(ContentAllianceViewPagerActivity.this, getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
            loadAdAll();
            showTime(Integer.parseInt(look_time));
        } else {
            // After a primary failure, LoadBeiAd has set show_bei, so playback goes to the backup
            // handle.
            if (show_bei) {//备用广告
                showBaiAd();
            } else {
                if (!TextUtils.isEmpty(plamter_id)) {
                    showAll(plamter_id);
                }
            }
        }
    }

    /**
     * Runs only when AdConstants.ad_bei_open is "1". The backup is the first entry whose medium
     * differs from the primary; for example, with primary "2" and backup mediums ["2", "5"],
     * bei_type becomes "5". bei_type is not cleared here, so a value from an earlier call survives
     * when no entry differs.
     */
    private void LoadBeiAd() {

        //备用广告初始化
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei)) {
            if (open_bei.equals("1")) {
                // Set before the load starts, so the error callbacks treat a failure of this load
                // as a backup failure and do not call LoadBeiAd again.
                show_bei = true;
                for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                    if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {
                        bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                        bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(bei_type)) {
                    Log.e("----------", "加载备用" + bei_type);

                    // Must be set before mPresenter.errorMessage, which reads it back through
                    // getErrorMessage.
                    errorMessage = "web页拉取备用广告" + bei_type;
                    mPresenter.errorMessage();

                    if (bei_type.equals("1")) {
                        advertise_chuan.loadAd(this, bei_sdkid);
                    } else if (bei_type.equals("2")) {
                        advertise_you.loadAd(this, bei_sdkid);
                    } else if (bei_type.equals("5")) {
                        advertise_bai.loadAd(this, bei_sdkid);
                    } else if (bei_type.equals("6")) {
                        advertise_kuai.loadAd(this, bei_sdkid);
                    }
                } else {
                    // No usable backup medium; the next showAd takes the reset-and-wait branch.
                    show_bei_msg = true;
                }
            }
        }
    }

    /**
     * For the backup medium in bei_type, plays its stored handle if one is ready and clears
     * show_bei. If that backup's load failed, it closes the dialog, clears the failure flag,
     * restarts the countdown and shows show_msg_open. If the backup is still loading, it only
     * shows box_msg.
     */
    private void showBaiAd() {
        if (show_bei) {
            if (bei_type.equals("1")) {
                if (show_bei) {
                    if (mttRewardVideoAd != null) {
                        show_bei = false;
                        mttRewardVideoAd.showRewardVideoAd(ContentAllianceViewPagerActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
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
            } else if (bei_type.equals("5")) {
                if (show_bei) {
                    if (mRewardVideoAd != null) {
                        show_bei = false;
                        boolean showDialogOnSkip = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                        mRewardVideoAd.setShowDialogOnSkip(showDialogOnSkip);
                        mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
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
                        mRewardVideoAd_ks.showRewardVideoAd(ContentAllianceViewPagerActivity.this, videoPlayConfig_video);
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
        }
    }

    /**
     * Saves the action code where the presenter reads it through getAction; "3" marks a show
     * attempt and "4" a closed video.
     */
    private void collectAction(String action) {
        active_str = action;
        mPresenter.collectAction();
    }

    @Override
    public void getActionSuccess(NullBean nullBean) {

    }

    @Override
    public void getActionFail(String msg) {

    }

    /**
     * A new dialog is created on each call and kept in goldSuccessDialog, so the show and close
     * paths can dismiss it; button presses come back through onContinueClick and onDismissClick.
     */
    private void showGoldDialog(String sure, String content, String gold) {
        goldSuccessDialog = new GetGoldSuccessDialog(this, sure, "", gold);
        goldSuccessDialog.setOnClickBottomListener(this);
        goldSuccessDialog.show();
    }

    private void closeDialog() {
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
    }

    /**
     * throttleFirst passes the first click and drops every click in the 2 seconds after it, so a
     * double tap cannot open two dialogs or start two sign-in screens.
     */
    public static void preventRepeatedClick(View view, View.OnClickListener listener) {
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

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onClickBack(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the content page is showing, it gets the back press first, for example to leave a
        // nested view; the activity closes only when the page does not consume it.
        if (mContentPageVisible && mKsContentPage != null && mKsContentPage.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called again after eventUpdateContent, so each update restarts the countdown with the latest
     * duration.
     */
    @Override
    public void getVideoSetSuccess(VideoSet videoSet) {
        if (videoSet != null) {

            get_glod_num = videoSet.getWatchVideoAwards();

            look_time = videoSet.getDuration();
            // Overwrites the ad number stored by loadAdAll; getId returns whichever of the two was
            // written last.
            ad_id = videoSet.getId();
            isSign = videoSet.getIsSign();

            if (!TextUtils.isEmpty(look_time)) {
                // Integer.parseInt requires look_time to hold whole seconds, for example "30".
                Log.e("----------------", look_time);
                showTime(Integer.parseInt(look_time));
            }
        }
    }

    @Override
    public void getVideoSetFail(String msg) {

    }

    @Override
    public void getVideoGoldSuccess(String msg) {

    }

    @Override
    public void getVideoGoldFail(String msg) {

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
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void getErrorSuccess(String msg) {

    }

    @Override
    public void getErrorFail(String msg) {

    }

    /**
     * The dialog's continue button. On the bidding path it plays the cached bidding ad, or reports
     * a failed bidding load and reloads; otherwise showAd picks the primary or backup handle.
     */
    @Override
    public void onContinueClick() {

        if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
            Log.e("-------------", "展示竞价广告");

            if (!TextUtils.isEmpty(bidMediumId)) {
                if (bidMediumId.equals("1")) {
                    // A failed bidding load is reported once, then cleared, and loadAdAll tries
                    // again.
                    if (loadBidRewaldChuanFalse) {
                        loadBidRewaldChuanFalse = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                        loadAdAll();
                    } else if (loadBidRewaldChuan) {
                        // Playback needs both the loaded flag and the handle; both are cleared
                        // afterwards so the handle is not replayed.
                        if (mTTRewardVideoAd != null) {
                            newRewardManager.showRewardVideoAd(this);
                            loadBidRewaldChuan = false;
                            mTTRewardVideoAd = null;
                        }
                    } else {
                        loadBidRewaldChuan = false;
                        showToast(getResources().getString(R.string.box_msg));
                    }
                } else if (bidMediumId.equals("2")) {
                    // loadPriceVideo comes from onError of the bidding RewardVideoAD.
                    if (loadPriceVideo) {
                        loadPriceVideo = false;
                        showToast(getResources().getString(R.string.show_msg_open));
                        loadAdAll();
                    } else {
                        // Playback needs both the object and a finished load; clearing
                        // priceMrewardVideoAD lets the next loadAdAll create a new one.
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
     * Dismissing the dialog without watching restarts the full countdown.
     */
    @Override
    public void onDismissClick() {
        showTime(Integer.parseInt(look_time));
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Shared close path for every ad source: it requests gold from the presenter, dismisses the
     * dialog, preloads the next ad and restarts the countdown when its length is known.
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
     * Only stores the handle; playback waits for the user to press continue.
     */
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {

        if (rewardVideoAd != null) {
            mRewardVideoAd = rewardVideoAd;
        }
    }

    @Override
    public void onAdBaiClose() {
        // Action "4" is reported before the close path, which requests gold and preloads the next
        // ad.
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * A backup failure sets the flags that showAd and showBaiAd turn into a reset and a restarted
     * countdown. A primary failure is reported and starts one backup load. For example, a primary
     * load fails with show_bei false, so LoadBeiAd sets show_bei; if the backup then fails, this
     * sets show_bei_msg and load_bei_bai_fail.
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

    @Override
    public void onAdChuanShow(TTRewardVideoAd ttRewardVideoAd) {

        // A null handle keeps any earlier one.
        if (ttRewardVideoAd != null) {
            mttRewardVideoAd = ttRewardVideoAd;
        }
    }

    @Override
    public void onAdChuanClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdChuanError(String msg) {

        // Same handling as onAdBaiError, with load_bei_chuan_fail as the failure flag.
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

    @Override
    public void onAdKuaiShow(KsRewardVideoAd ksRewardVideoAd, KsVideoPlayConfig ksVideoPlayConfig) {

        // Only playable handles are kept; the play config is stored with them for
        // showRewardVideoAd.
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
        // Same handling as onAdBaiError, with load_bei_kuai_fail as the failure flag.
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
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {

        if (rewardVideoAD != null) {
            mRewardVideoAD = rewardVideoAD;
        }
    }

    @Override
    public void onAdYouClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdYouError(String msg) {

        // Same handling as onAdBaiError, with load_bei_you_fail as the failure flag.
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

    @Override
    public void onAdYouCache(boolean isSuccess) {

    }

    @Override
    public void showLoading(String msg, boolean canCancel) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops ticks from updating the views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Delivered on the main thread; an update re-requests the VideoSet, which resets the reward
     * values and restarts the countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateContent(EventMessageObj.EventUpdateContent eventUpdateContent) {
        if (eventUpdateContent.isUpdate()) {
            mPresenter.getVideoSet();
        }
    }

    /**
     * Reuses priceMrewardVideoAD when one exists; otherwise it builds a RewardVideoAD whose
     * listener drives the bidding flags. The bidding price is passed to reportBiddingResult once
     * the ad has loaded.
     */
    protected RewardVideoAD getRewardVideoAD(String posId, int price) {
        RewardVideoAD rewardVideoAD = priceMrewardVideoAD;
        if (rewardVideoAD == null) {
            rewardVideoAD = new RewardVideoAD(this, posId, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    huanCunSuccess = true;
                    // Reads the field, not the local variable; loadAdAll assigns the field before
                    // calling loadAD, so it is set by the time the load finishes.
                    reportBiddingResult(priceMrewardVideoAD, price);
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
                    closeVideoDialog();
                }

                @Override
                public void onError(AdError adError) {
                    Log.e("----------------", "onError, adError=" + String.format(Locale.getDefault(),
                            "onError, error code: %d, error msg: %s", adError.getErrorCode(),
                            adError.getErrorMsg()));
                    // The flag makes the next continue press report the failure and reload.
                    // closeVideoDialog runs before the field is cleared, so its loadAdAll sees a
                    // non-null object and starts no new bidding load.
                    loadPriceVideo = true;
                    closeVideoDialog();
                    priceMrewardVideoAD = null;
                }
            }, true);
            rewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder().
                    setCustomData("APP's custom data").
                    setUserId("APP's user id for server verify").
                    build();
            rewardVideoAD.setServerSideVerificationOptions(options);
            rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return rewardVideoAD;
    }

    /**
     * Reports the win or loss for this ad; setBidECPM is called only when
     * DemoUtil.isNeedSetBidECPM returns true.
     */
    private void reportBiddingResult(RewardVideoAD ad, int price) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        if (DemoUtil.isNeedSetBidECPM()) {
            // 通过该接口设置广告的价格
            ad.setBidECPM(price);
        }
    }



    /**
     * Both the flag and the handle are required by onContinueClick before newRewardManager plays
     * the ad.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mTTRewardVideoAd) {
        loadBidRewaldChuan = true;
        this.mTTRewardVideoAd = mTTRewardVideoAd;
    }

    @Override
    public void onAdGMRewardedAdClose() {
        closeVideoDialog();
    }

    /**
     * The flag is turned into a show_msg_open toast and a reload on the next continue press; the
     * dialog is closed without restarting the countdown.
     */
    @Override
    public void onAdGMRewardedAdError(String s) {
        loadBidRewaldChuanFalse = true;
        closeDialog();
    }
}
