/*
 * Hosts a video feed page in a ViewPager and runs a rewarded-video loop on top of it. initData
 * asks the presenter for video settings; getVideoSetSuccess preloads one reward ad and starts a
 * countdown. Tapping the timer opens a gold dialog, and its continue action shows the preloaded
 * ad, either through one of five ad helpers or through a bidding path. Each helper reports a
 * loaded ad, a close or an error back through listener callbacks that share this fragment's
 * fields. A close requests gold from the presenter, preloads the next ad and restarts the
 * countdown, while a load error switches once to a backup ad list through LoadBeiAd. A promotional
 * image from the presenter opens other screens according to the scheme of its URL.
 */
package com.dalmelor.mall.mvp.ui.fragment;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bumptech.glide.Glide;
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
import com.dalmelor.mall.base.BaseMvpFragment;
import com.dalmelor.mall.bean.ActiveMainBean;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.VideoSet;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.mvp.contract.VideoContract;
import com.dalmelor.mall.mvp.presenter.VideoPresenter;
import com.dalmelor.mall.mvp.ui.AboutMeActivity;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.ProductListActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.action.HappyMoneyActivity;
import com.dalmelor.mall.mvp.ui.action.SignInActivity;
import com.dalmelor.mall.mvp.ui.action.TaskCenterActivity;
import com.dalmelor.mall.mvp.video.ContentAllianceViewPagerActivity;
import com.dalmelor.mall.mvp.video.PagerAdapter;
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
import com.dalmelor.mall.utils.MyToast;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.CountDownTimerUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.dalmelor.mall.widget.GlideRoundTransform;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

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

/**
 * Implements the presenter's view contract plus one listener interface per ad helper, so the load,
 * close and error events of every helper land in this object and work on the same fields.
 */
public class VideoFragment extends BaseMvpFragment<VideoPresenter>implements VideoContract.View ,
        AdChuan.OnAdChuanListener, AdYou.OnAdYouListener ,AdBai.OnAdBaiListener , AdKuai.OnAdKuaiListener , AdMeng.OnAdMengListener, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, NewRewardManager.OnAdGMRewardedAdListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }
    private final List<String> mTabList = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Pages handed to the ViewPager adapter; it holds the content page's fragment only when
     * initContentPage managed to load one, and is empty otherwise.
     */
    private List<Fragment> mFragmentList;
    private PagerAdapter fragmentPagerAdapter;
    /**
     * Ad stored by onAdChuanShow; showAll and showBaiAd set it back to null right after showing
     * it, so one loaded ad is shown at most once through this field.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Ad stored by onAdYouShow; it is not cleared after showing, so repeat shows are blocked by
     * the hasShown() check instead.
     */
    private RewardVideoAD mRewardVideoAD;
    /**
     * Ad stored by onAdBaiShow; it is kept after showing and only replaced when the next load
     * succeeds.
     */
    private RewardVideoAd mRewardVideoAd;
    /**
     * Ad used in bidding mode when bidMediumId is "2"; while it is non-null, loadAdAllVideo starts
     * no new bidding load, and it goes back to null after a show or a load error.
     */
    private RewardVideoAD priceMrewardVideoAD;
    protected KsContentPage mKsContentPage;
    /**
     * The ad and its play config are stored together by onAdKuaiShow, and only when the ad reports
     * isAdEnable().
     */
    private KsRewardVideoAd mRewardVideoAd_ks;
    private KsVideoPlayConfig videoPlayConfig_video;
    /**
     * Set by onAdGMRewardedAdShow; onContinueClick uses it only as a presence check before asking
     * newRewardManager to show, then clears it.
     */
    private TTRewardVideoAd mTTRewardVideoAd;

    /**
     * Parsed in initView from the stored reward config; its status, bid settings and AdV3Dto list
     * decide what loadAdAllVideo loads.
     */
    private AdverBean adverBean_reward;
    /**
     * Backup ad list that LoadBeiAd scans for a medium other than the one that just failed.
     */
    private AdverBean adverBean_bei;
    private String open_bei;
    /**
     * Status of the reward config; "0" turns off ad loading, the countdown after settings arrive,
     * the timer click and the continue action.
     */
    private String open_video;
    private boolean mContentPageVisible = false;
    /**
     * Rotation index into adverBean_reward's AdV3Dto list, restored from XUtils in initView and
     * saved back under "show_video_tag" after each replay-mode load.
     */
    private int video_tag ;
    /**
     * True once LoadBeiAd has switched to the backup list; showAd then routes to showBaiAd, and
     * error callbacks no longer start another backup load.
     */
    private boolean show_bei = false;
    /**
     * Set by an error callback while a backup is in use; the next showAd drops the backup, goes
     * back to the primary list and restarts the countdown.
     */
    private boolean show_bei_msg = false;

    /**
     * Failure flags for backup loads, one per helper, read and reset by the matching branch of
     * showBaiAd.
     */
    private boolean load_bei_bai_fail = false;
    private boolean load_bei_chuan_fail = false;
    private boolean load_bei_you_fail = false;
    private boolean load_bei_kuai_fail = false;
    @BindView(R.id.rl_timer)
    RelativeLayout rl_timer;
    @BindView(R.id.tv_show_two)
    TextView tv_show_two;
    @BindView(R.id.tv_show_one)
    TextView tv_show_one;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBar;
    /**
     * The single running countdown; showTime cancels the previous one before creating another, and
     * onDestroy cancels it.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private String sdkid;//视频广告的sdkid
    private String plamter_id;//视频广告所属的平台id
    private String ad_id;
    /**
     * Reward amount from the video settings, shown in the gold dialog when the timer is tapped.
     */
    private String get_glod_num;
    /**
     * Countdown length in seconds from the video settings; every caller passes it through
     * Integer.parseInt, so it has to hold a whole number before any timer starts.
     */
    private String look_time;
    private String gold_num;
    private CountDownTimer timer;

    private GetGoldSuccessDialog goldSuccessDialog;
    private String bei_sdkid ;//备用广告的sdkid
    private String bei_type ;//备用的广告类型
    /**
     * Action code the presenter reads through getAction after collectAction stores it.
     */
    private String active_str;
    /**
     * Text the presenter reads through getErrorMessage whenever errorMessage() is called on it.
     */
    private String errorMessage;
    /**
     * Stays "0" until the settings report otherwise; while it is "0", tapping the timer sends the
     * user to sign in instead of opening the dialog.
     */
    private String isSign = "0";
    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_chuan;
    private Advertise advertise_you;
    private Advertise advertise_bai;
    private Advertise advertise_kuai;
    private Advertise advertise_meng;
    /**
     * Plays the gold sound; the completion listener and onDestroy release it and set it to null,
     * and initMediaPlayer builds a new one each time.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private AssetManager assetManager;
    /**
     * Continue presses counted in non-bidding mode since the last loadAdAllVideo, which resets it
     * to 0.
     */
    private int click_num = 0;
    /**
     * Set when the bidding ad from getRewardVideoAD fails to load; the next continue press then
     * restarts the countdown and reloads instead of showing.
     */
    private boolean loadPriceVideo = false;
    /**
     * Set by onAdMengShow and cleared when the voice ad closes or errors; it is the only check
     * before a voice ad is shown.
     */
    private boolean isLoadMeng = false;
    /**
     * Set when the bidding ad has loaded; together with a non-null priceMrewardVideoAD it allows
     * showAD().
     */
    private boolean huanCunSuccess = false;
    /**
     * Bid settings copied from adverBean_reward on each load, so onContinueClick decides which
     * show path to use from the same values the load used.
     */
    private String bidStatus;
    private String bidMediumId;
    private NewRewardManager newRewardManager;
    /**
     * Success and failure flags for the bidding load through newRewardManager, set by its
     * callbacks and consumed by onContinueClick.
     */
    private Boolean loadBidRewaldChuan = false;
    private Boolean loadBidRewaldChuanFalse = false;
    @BindView(R.id.rl_close)
    RelativeLayout rl_close;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.img_main_active)
    ImageView img_main_active;
    /**
     * Promotion last returned by the presenter; onClick uses it to decide where the image tap
     * goes.
     */
    private ActiveMainBean activeMainBean;

    /**
     * Returns a new fragment each call; no arguments are passed, since all setup happens in
     * initView and initData.
     */
    public static VideoFragment getInstance() {
        return new VideoFragment();

    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    /**
     * Builds the pager, reads the stored ad configs and wires the ad helpers before initData
     * starts any request, because the presenter callbacks immediately call loadAdAllVideo, which
     * needs those helpers and configs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here so eventUpdateContent can refetch settings; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The content page has to exist before its listeners are attached and before its fragment
        // is added as a tab.
        initContentPage();
        initContentPageListener();
        mFragmentList = new ArrayList<>();
        // mKsContentPage stays null when the SDK's load manager is unavailable, which leaves the
        // pager with no pages.
        if (null != mKsContentPage){
            addTab(mKsContentPage.getFragment(), "视频");
        }
        // With no activity attached the adapter is never created, and setAdapter then receives
        // null.
        if (null != getActivity()){
            fragmentPagerAdapter = new PagerAdapter(getChildFragmentManager(), mFragmentList);
        }
        mViewPager.setAdapter(fragmentPagerAdapter);
        mViewPager.addOnPageChangeListener(mPageChangListener);
        setCurrentTab(0);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        mViewPager.setOffscreenPageLimit(2);

        // Hidden until getVideoSetSuccess starts a countdown through showTime, which makes it
        // visible again.
        rl_timer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(XUtils.getZhongJiangNew())){
            adverBean_reward = new Gson().fromJson(XUtils.getZhongJiangNew(), new TypeToken<AdverBean>() {}.getType());
        }
        if (adverBean_reward != null){
          open_video = adverBean_reward.getStatus();
        }

        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())){
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {}.getType());
        }

        // A stored rotation index is parsed as a number; an empty value starts the rotation at the
        // first entry.
        if (TextUtils.isEmpty(XUtils.getVideoTagId())){
          video_tag = 0;
        }else {
            video_tag =Integer.parseInt(XUtils.getVideoTagId());
        }


        // Each helper gets this fragment as its listener, so every load result comes back to the
        // onAd* callbacks below.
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

        ll_close.setOnClickListener(this);
        rl_close.setOnClickListener(this);
        img_main_active.setOnClickListener(this);
        // Throttled so taps within two seconds of a handled tap are dropped and the dialog opens
        // only once.
        preventRepeatedClick(rl_timer, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (isSign.equals("0")){
                        MyToast.showTextToas(getActivity(),"请先签到");
                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                        startActivity(intent);
                    }else {
                        // The dialog only opens once the settings have supplied a reward amount.
                        if (!TextUtils.isEmpty(get_glod_num) && !open_video.equals("0")){
                            showGoldDialog("看视频任务","",get_glod_num);
                        }
                    }

            }
        });
    }



    @Override
    protected void initData() {
        // The two requests are independent; the settings answer arrives in getVideoSetSuccess or
        // getVideoSetFail, and the promotion answer in getActiveMainSuccess.
        mPresenter.getVideoSet();
        mPresenter.getActiveMain();
    }



    /**
     * Stores the code first because the presenter reads it back through getAction; this class
     * sends "3" before an ad is shown and "4" when one closes.
     */
    private void collectAction(String acton){
        active_str = acton;
        mPresenter.collectAction();
    }


    /**
     * The content argument is not passed on; the dialog always gets an empty string in its place.
     */
    private void showGoldDialog(String title,String content,String money) {
        goldSuccessDialog = new GetGoldSuccessDialog(getActivity(),title,"",money);
        goldSuccessDialog.setOnClickBottomListener(this);
        goldSuccessDialog.show();
    }

    private void closeDialog(){
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
    }
    /**
     * throttleFirst lets the first click through and drops further clicks for two seconds; clicks
     * at 0 s, 1 s and 2.5 s run the listener at 0 s and 2.5 s only.
     */
    public static void preventRepeatedClick(View view, View.OnClickListener clickListener){
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        clickListener.onClick(view);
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
     * Keeps the fragment list and the title list in the same order, so index i of both describes
     * the same page.
     */
    private void addTab(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mTabList.add(title);
    }

    private void setCurrentTab(int index) {
        mViewPager.setCurrentItem(index);
    }
    /**
     * Records whether the second page is the selected one, then moves the pager to the selected
     * position.
     */
    private final ViewPager.OnPageChangeListener mPageChangListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mContentPageVisible = (position == 1);
            setCurrentTab(position);
        }
    };
    /**
     * Builds the scene from a fixed numeric id; a content page that is already loaded is reused
     * instead of requested again.
     */
    private void initContentPage() {
        KsScene scene = new KsScene.Builder(Long.parseLong("7597000005")).build();
        if (mKsContentPage == null && KsAdSDK.getLoadManager() != null) {
            mKsContentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        }
    }

    /**
     * Every callback body is empty, so the page and playback events are received but have no
     * effect here.
     */
    protected void initContentPageListener() {
        if (mKsContentPage != null) {
            // 设置内容联盟"视频"tab回调
            mKsContentPage.setPageListener(new KsContentPage.PageListener() {
                @Override
                public void onPageEnter(KsContentPage.ContentItem item) {
                }
                @Override
                public void onPageLeave(KsContentPage.ContentItem item) {

                }
                @Override
                public void onPagePause(KsContentPage.ContentItem item) {
                }
                @Override
                public void onPageResume(KsContentPage.ContentItem item) {
                }
            });
            // 设置内容联盟视频播放的回调
            mKsContentPage.setVideoListener(new KsContentPage.VideoListener() {
                @Override
                public void onVideoPlayStart(KsContentPage.ContentItem item) {

                }
                @Override
                public void onVideoPlayPaused(KsContentPage.ContentItem item) {

                }
                @Override
                public void onVideoPlayResume(KsContentPage.ContentItem item) {

                }
                @Override
                public void onVideoPlayCompleted(KsContentPage.ContentItem item) {

                }
                @Override
                public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {

                }
            });
        }
    }
    /**
     * Takes seconds and converts them to milliseconds with a one-second tick; for time 30 the
     * timer runs 30000 ms and ticks 30 times. The old timer is cancelled first so two countdowns
     * never update the same views.
     */
    private void showTime(int time){
        if (rl_timer != null){
        rl_timer.setVisibility(View.VISIBLE);}

        if (null != countDownTimerUtils){
            countDownTimerUtils.cancle();
            countDownTimerUtils = null;
        };
        countDownTimerUtils = new CountDownTimerUtils(tv_show_one,tv_show_two,progressBar,time,rl_timer,time*1000,1000);
        countDownTimerUtils.start();
    }

    /**
     * Preloads exactly one reward ad, if any, from adverBean_reward. With bidStatus "1" it loads
     * through newRewardManager (bid medium "1") or a priced ad (bid medium "2"); otherwise it
     * picks an AdV3Dto entry and hands its sdkId to the helper for that entry's medium. Nothing
     * loads unless the config status is "1".
     */
    private void loadAdAllVideo(){
        click_num = 0;
        if (adverBean_reward != null && !TextUtils.isEmpty(adverBean_reward.getStatus()) && adverBean_reward.getStatus().equals("1"))
            {
                bidStatus = adverBean_reward.getBidStatus();
                bidMediumId = adverBean_reward.getBidMediumId();

             // Bidding mode ignores the AdV3Dto list and video_tag entirely.
             if (!TextUtils.isEmpty(adverBean_reward.getBidStatus()) && adverBean_reward.getBidStatus().equals("1")){
                 Log.e("-------------","使用竞价模式");
                 if (!TextUtils.isEmpty(bidMediumId)){
                     if (bidMediumId.equals("1")){
                         Log.e("-------------","使用穿山甲竞价模式");
                         newRewardManager.loadRewardVideoAd(getActivity(),adverBean_reward.getBidSdkId());

                     } else if (bidMediumId.equals("2")){
                         // A bidding ad that is still loading or still waiting to be shown is kept
                         // and not loaded again.
                         if (null == priceMrewardVideoAD){
                             priceMrewardVideoAD = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                             priceMrewardVideoAD.loadAD();
                         }
                     }
                 }
             }else {
                 // Replay mode walks the list in turn. With 3 entries and video_tag 2, entry 2 is
                 // loaded, the index becomes 3, wraps to 0 and is saved, so the next load uses
                 // entry 0.
                 if (adverBean_reward.getIsRePlay().equals("1")){
                     // Clamps an index that was saved while the list had more entries than it has
                     // now.
                     if (video_tag > (adverBean_reward.getAdV3Dto().size()-1)){
                         video_tag =0;
                     }
                     int view_id = video_tag;
                     plamter_id = adverBean_reward.getAdV3Dto().get(view_id).getMedium();
                     sdkid =adverBean_reward.getAdV3Dto().get(view_id).getSdkId();
                     ad_id = adverBean_reward.getAdV3Dto().get(view_id).getAdNo();
                     // Media "1", "2", "5", "6" and "7" map to the five helpers; any other medium
                     // loads nothing, and showAd later finds no stored ad.
                     if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                         Log.e("-----------------", "加载频道z" +plamter_id);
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
                     video_tag = video_tag+1;
                     if (video_tag > (adverBean_reward.getAdV3Dto().size()-1)){
                         video_tag =0;
                     }
                     XUtils.setSP("show_video_tag", video_tag+"");
                 }else {
                     // Without replay the first entry is always used and video_tag is neither
                     // advanced nor saved.
                     int view_id = 0;
                     plamter_id = adverBean_reward.getAdV3Dto().get(view_id).getMedium();
                     sdkid =adverBean_reward.getAdV3Dto().get(view_id).getSdkId();
                     ad_id = adverBean_reward.getAdV3Dto().get(view_id).getAdNo();

                     if (!open_video.equals("0") && !TextUtils.isEmpty(plamter_id)) {
                         Log.e("-----------------", "加载频道s" +plamter_id);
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

    /**
     * Shows the ad stored for the given medium and closes the gold dialog first so the ad is not
     * covered; if that medium has no usable ad yet, only a toast is shown and the ad in flight
     * stays pending.
     */
    private void showAll(String showType){
        Log.e("-----------------", "显示频道a" +showType);
        if (showType.equals("1")) {// 穿山甲
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        } else if (showType.equals("2")) {// 优量汇
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {

                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAD.showAD();

            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        }else if (showType.equals("5")) {// 百度
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // Skip-dialog and countdown options come from AdSettingHelper and default to false
                // when the setting is absent.
                boolean show_dialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(show_dialog);
                boolean show_count = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
                mRewardVideoAd.setUseRewardCountdown(show_count);
                mRewardVideoAd.show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        }else if (showType.equals("6")) {// 快手
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {

                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(getActivity(), videoPlayConfig_video);
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        }else if (showType.equals("7")) {// 梦工厂
            // The voice ad has no ad object to check, so isLoadMeng is the only readiness test.
            if (isLoadMeng) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                SpeechVoiceSdk.getAdManger().showVoiceAd(getActivity(), new VoiceAdListener() {
                    @Override
                    public void onAdShow() {
                    }
                    // Close and error finish the same way: the flag is cleared, action "4" is
                    // reported, and closeVideoDialogMeng reloads and restarts the timer without
                    // calling getVideoGold.
                    @Override
                    public void onAdClose() {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
                    }
                    @Override
                    public void onRewardVerify(String oaid, String msg, String rewardInfo) {

                    }
                    @Override
                    public void onAdError(int errorCode) {
                        isLoadMeng = false;
                        collectAction("4");
                        closeVideoDialogMeng();
                    }
                });
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Called on each counted continue press. After a backup load has failed it abandons the backup
     * and starts over with the primary list; otherwise it reports action "3" and shows the backup
     * ad when one was chosen, or else the primary ad for plamter_id.
     */
    private void showAd(){
        if (show_bei_msg){
            // Both backup flags are cleared here so the reload below goes back through the primary
            // list and a later error may fall back again.
            show_bei_msg = false;
            show_bei = false;
            showTime(Integer.parseInt(look_time));
            loadAdAllVideo();
            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                goldSuccessDialog.dismiss();
            }
            Toast.makeText(getActivity(), getResources().getString(R.string.box_msg), Toast.LENGTH_SHORT).show();
        }else {
            collectAction("3");
            if (show_bei && !TextUtils.isEmpty(bei_type)){
                showBaiAd();
            }else {
                if (!TextUtils.isEmpty(plamter_id)){
                    showAll(plamter_id);
                }

            }
        }

    }

    /**
     * Runs after a primary load error and picks the first backup entry whose medium differs from
     * the failed one; with plamter_id "1" and backup media ["1", "5"], entry "5" is loaded. ad_id
     * is switched to that entry's number so the presenter reports the backup ad.
     */
    private void LoadBeiAd(){
        //判断是否打开了备用广告
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty( open_bei ) && open_bei.equals("1")){
            // show_bei becomes true even when no different medium is found; bei_type then keeps
            // whatever value an earlier call left in it.
            show_bei = true;
            for (int i = 0; i <adverBean_bei.getAdV3Dto().size() ; i++) {
                if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)){
                    bei_type  =  adverBean_bei.getAdV3Dto().get(i).getMedium();
                    bei_sdkid =  adverBean_bei.getAdV3Dto().get(i).getSdkId();
                    ad_id = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                    break;
                }
            }
            if (!TextUtils.isEmpty(bei_type)){
                errorMessage = "web页拉取备用广告"+bei_type;
                if (null != mPresenter){
                    mPresenter.errorMessage();
                }
                //加载备用广告
                if (bei_type.equals("1")){
                    advertise_chuan.loadAd(getActivity(),bei_sdkid);
                }else if (bei_type.equals("2")){
                    advertise_you.loadAd(getActivity(),bei_sdkid);
                }else if (bei_type.equals("5")){
                    advertise_bai.loadAd(getActivity(),bei_sdkid);
                }else if (bei_type.equals("6")){
                    advertise_kuai.loadAd(getActivity(),bei_sdkid);
                }else if (bei_type.equals("7")){
                    advertise_meng.loadAd(getActivity(),bei_sdkid);
                }
            }

        }
    }

    //展示备用广告
    private void showBaiAd(){
        // Each branch shows the backup ad if it has loaded and then clears show_bei. When the ad
        // is missing and its load failed, the dialog closes, the flag resets, the countdown
        // restarts and a notice is shown; when the ad is missing but no failure was recorded, the
        // load is treated as still running and only a toast appears.
        if (show_bei){
            if (bei_type.equals("1")){// 穿山甲
                boolean show_to = false;
                // show_bei is cleared only after a show, so a press made while the backup is still
                // loading lets the next press try again.
                if (show_bei && mttRewardVideoAd != null) {
                    show_bei = false;
                    mttRewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                    show_to = true;
                }
                if (!show_to){
                    if (load_bei_chuan_fail){
                        closeDialog();
                        load_bei_chuan_fail = false;
                        showTime(Integer.parseInt(look_time));
                        showToast(getResources().getString(R.string.show_msg_open));
                    }else {
                        showToast(getResources().getString(R.string.box_msg));
                    }
                }

            }else if (bei_type.equals("2")){// 优量汇
                boolean show_to = false;
                if (show_bei && mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                    show_bei = false;
                    mRewardVideoAD.showAD();
                    show_to = true;
                }
                if (!show_to){
                    // Unlike the other branches, this failure path does not call closeDialog, so
                    // the gold dialog stays open.
                    if (load_bei_you_fail){
                        load_bei_you_fail = false;
                        showTime(Integer.parseInt(look_time));
                        showToast(getResources().getString(R.string.show_msg_open));
                    }else {
                        showToast(getResources().getString(R.string.box_msg));
                    }

                }


            }else if (bei_type.equals("5")){// 百度
                boolean show_to = false;
                if (show_bei && mRewardVideoAd != null) {
                    show_bei = false;
                    boolean show_dialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                    mRewardVideoAd.setShowDialogOnSkip(show_dialog);
                    boolean show_count = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false);
                    mRewardVideoAd.setUseRewardCountdown(show_count);
                    mRewardVideoAd.show();
                    show_to = true;
                }
                if (!show_to){
                    if (load_bei_bai_fail){
                        closeDialog();
                        load_bei_bai_fail = false;
                        showTime(Integer.parseInt(look_time));
                        showToast(getResources().getString(R.string.show_msg_open));
                    }else {
                        showToast(getResources().getString(R.string.box_msg));
                    }

                }

            }else if (bei_type.equals("6")){// 快手
                boolean show_to = false;
                if (show_bei && mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {

                    show_bei = false;
                    mRewardVideoAd_ks.showRewardVideoAd(getActivity(), videoPlayConfig_video);
                    show_to = true;
                }
                if (!show_to){
                    if (load_bei_kuai_fail){
                        closeDialog();
                        load_bei_kuai_fail = false;
                        showTime(Integer.parseInt(look_time));
                        showToast(getResources().getString(R.string.show_msg_open));
                    }else {
                        showToast(getResources().getString(R.string.box_msg));
                    }

                }
            }else if (bei_type.equals("7")){// 梦工厂
                boolean show_to = false;
                if (show_bei && isLoadMeng) {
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
                            public void onRewardVerify(String oaid, String msg, String rewardInfo) {

                            }
                            @Override
                            public void onAdError(int errorCode) {
                                isLoadMeng = false;
                                collectAction("4");
                                closeVideoDialogMeng();
                            }
                        });
                    show_to = true;
                }
                if (!show_to){
                    // This branch checks load_bei_kuai_fail, which both onAdKuaiError and
                    // onAdMengError set.
                    if (load_bei_kuai_fail){
                        closeDialog();
                        load_bei_kuai_fail = false;
                        showTime(Integer.parseInt(look_time));
                        showToast(getResources().getString(R.string.show_msg_open));
                    }else {
                        showToast(getResources().getString(R.string.box_msg));
                    }

                }
            }
        }

    }
    /**
     * Applies the server's reward amount, duration, ad id and sign state, then preloads an ad and
     * starts the countdown only when both the duration and the config status are present and the
     * status is not "0".
     */
    @Override
    public void getVideoSetSuccess(VideoSet videoSet) {
            if (videoSet != null){
                get_glod_num = videoSet.getWatchVideoAwards();
                look_time = videoSet.getDuration();
                if (!TextUtils.isEmpty(videoSet.getId())){
                    // Replaces the ad id taken from the ad config; loadAdAllVideo below may
                    // overwrite it again with the chosen entry's number.
                    ad_id = videoSet.getId();
                }
                if (!TextUtils.isEmpty(videoSet.getIsSign())){
                    isSign = videoSet.getIsSign();
                }
                loadAdAllVideo();
                if (!TextUtils.isEmpty(look_time) && !TextUtils.isEmpty(open_video)){
                    if (!open_video.equals("0")){
                        showTime(Integer.parseInt(look_time));
                    }
                }

            }
        // The progress dialog is dismissed on both the success and the failure path.
        if (null != getActivity()){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void getVideoSetFail(String message) {
        if (null != getActivity()){
            DialogUtil.dismissProgressDialog(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void getVideoGoldSuccess(String s) {
        // The gold sound plays only after the presenter confirms the reward.
        initMediaPlayer();
    }

    @Override
    public void getVideoGoldFail(String errorMessage) {

    }

    @Override
    public void getActiveMainSuccess(ActiveMainBean activeMainBean) {
        // The close bar is shown only when a promotion arrives; its image is loaded with rounded
        // corners of 5.
        if (activeMainBean != null){
            this.activeMainBean = activeMainBean;
            ll_close.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(activeMainBean.getPicUrl()).transform(new GlideRoundTransform(mContext, 5)).into(img_main_active);
        }
    }

    @Override
    public void getActiveMainFail(String message) {

    }

    @Override
    public void getActionSuccess(NullBean nullBean) {

    }

    @Override
    public void getActionFail(String message) {

    }

    @Override
    public void getErrorSuccess(String s) {

    }

    @Override
    public void getErrorFail(String s) {

    }

    /**
     * These three getters are how the presenter reads the action code, the ad id and the error
     * text stored by this fragment.
     */
    @Override
    public String getAction() {
        return active_str;
    }

    @Override
    public String getAdsId() {
        return ad_id;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Builds a new player for the "gold.mp3" asset each time. A sound that is still playing is
     * stopped, released and replaced by one that is started right after the blocking prepare(); in
     * the other case the old player is released first. Exceptions from opening the asset or
     * preparing are only printed.
     */
    private void initMediaPlayer() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()){
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assetManager= getResources().getAssets();
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                fileDescriptor.close();
                mediaPlayer.prepare();
                mediaPlayer.start();
            }else {
                if (mediaPlayer != null){
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                assetManager= getResources().getAssets();
                AssetFileDescriptor fileDescriptor = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),fileDescriptor.getStartOffset(), fileDescriptor.getLength());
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
        // After playback the player is released and the field set to null; onDestroy and the next
        // call check for null before using it.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }
    /**
     * Handles the dialog's continue button. In bidding mode it shows the bidding ad for
     * bidMediumId, or, after a failed load, restarts the countdown and reloads. In list mode every
     * press goes to showAd, and the tenth press since the last reload finishes the round through
     * closeVideoDialog, which requests gold, without showing an ad.
     */
    @Override
    public void onContinueClick() {
        if (!open_video.equals("0")){
            if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")){
                Log.e("-------------","展示竞价广告");
                if (!TextUtils.isEmpty(bidMediumId)){
                    if (bidMediumId.equals("1")){
                        // A failed bidding load is handled here: the flag resets, the dialog
                        // closes and a new load starts along with the countdown.
                        if (loadBidRewaldChuanFalse){
                            loadBidRewaldChuanFalse = false;
                            closeDialog();
                            showTime(Integer.parseInt(look_time));
                            loadAdAllVideo();
                            showToast(getResources().getString(R.string.show_msg_open));
                        }else {
                            // With the success flag set but no ad stored, nothing happens and the
                            // flag stays set.
                            if (loadBidRewaldChuan){
                                if (mTTRewardVideoAd != null ){
                                    newRewardManager.showRewardVideoAd(getActivity());
                                    loadBidRewaldChuan = false;
                                    mTTRewardVideoAd = null;
                                }
                            }else {
                                loadBidRewaldChuan = false;
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }

                    }else if (bidMediumId.equals("2")){
                        // The error callback of the priced ad already cleared it, so this path
                        // only restarts the timer and triggers a new build and load.
                        if (loadPriceVideo){
                            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                                goldSuccessDialog.dismiss();
                            }
                            loadPriceVideo = false;
                            showTime(Integer.parseInt(look_time));
                            loadAdAllVideo();
                            showToast(getResources().getString(R.string.show_msg_open));
                        }else {
                            // Shows only when the load callback has confirmed the ad; the field is
                            // then cleared so the next loadAdAllVideo builds a fresh ad.
                            if (priceMrewardVideoAD != null && huanCunSuccess)
                            {
                                priceMrewardVideoAD.showAD();
                                huanCunSuccess = false;
                                priceMrewardVideoAD = null;
                            }else
                            {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }

                    }
                }
            }else {
                click_num ++;
                if (click_num >= 10){
                    closeVideoDialog();
                    click_num = 0;
                    return;
                }
                showAd();
            }
        }

    }
    /**
     * Closing the dialog without watching restarts the countdown from the full duration.
     */
    @Override
    public void onDismissClick() {

        showTime(Integer.parseInt(look_time));


    }
    //关闭视频广告
    private void closeVideoDialog(){

        if (mPresenter != null){
            mPresenter.getVideoGold();
        }
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        loadAdAllVideo();
        showTime(Integer.parseInt(look_time));
    }
    //关闭视频广告
    private void closeVideoDialogMeng(){
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        loadAdAllVideo();
        showTime(Integer.parseInt(look_time));
    }
    /**
     * 刷新视频设置
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateContent(EventMessageObj.EventUpdateContent event) {
        if (event.isUpdate()) {
            mPresenter.getVideoSet();
        }
    }
    /**
     * Keeps the helper's ad so showAll or showBaiAd can show it later; a null argument leaves the
     * previous ad in place.
     */
    @Override
    public void onAdBaiShow(RewardVideoAd mRewardVideoAd) {
        if (mRewardVideoAd != null){
            Log.e("-----------------", "百度成功");
            this.mRewardVideoAd = mRewardVideoAd;
        }
    }

    /**
     * Every helper's close callback follows the same order: report action "4", then
     * closeVideoDialog.
     */
    @Override
    public void onAdBaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Each helper's error callback follows this pattern. A failure of a backup load marks the
     * backup as failed so the next press resets to the primary list; a failure of a primary load
     * sends the error text to the presenter and starts LoadBeiAd.
     */
    @Override
    public void onAdBaiError(String msg) {
        if (show_bei){
            show_bei_msg = true;
            load_bei_bai_fail = true;
            errorMessage = "首页视频页备用百度拉取失败"+msg;
        }else {
            errorMessage = "首页视频页百度拉取失败"+msg;
        }
        if (null != mPresenter){
            mPresenter.errorMessage();
        }
        Log.e("-----------------",errorMessage);
        if (!show_bei){
            //拉取备用广告
            LoadBeiAd();
        }
    }

    @Override
    public void onAdChuanShow(TTRewardVideoAd mttRewardVideoAd) {
        if (mttRewardVideoAd != null){
            Log.e("-----------------", "chuanshanjkia chengg ");
            this.mttRewardVideoAd = mttRewardVideoAd;
        }
    }

    @Override
    public void onAdChuanClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same pattern as onAdBaiError, with load_bei_chuan_fail as the backup failure flag.
     */
    @Override
    public void onAdChuanError(String msg) {
        if (show_bei){
            show_bei_msg = true;
            load_bei_chuan_fail = true;
            errorMessage = "首页视频页备用穿山甲拉取失败"+msg;
        }else {
            errorMessage = "首页视频页穿山甲拉取失败"+msg;
        }
        if (null != mPresenter){
            mPresenter.errorMessage();
        }
        Log.e("-----------------",errorMessage);
        if (!show_bei){
            //拉取备用广告
            LoadBeiAd();
        }
    }

    /**
     * An ad that reports isAdEnable() false is not stored, so showAll and showBaiAd keep treating
     * the medium as not ready.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd mRewardVideoAd_ks, KsVideoPlayConfig videoPlayConfig_video) {
        if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()){
            Log.e("-----------------", "快手成功");
            this.mRewardVideoAd_ks = mRewardVideoAd_ks;
            this.videoPlayConfig_video = videoPlayConfig_video;
        }
    }

    @Override
    public void onAdKuaiClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same pattern as the other error callbacks, but the log line comes before the presenter
     * report.
     */
    @Override
    public void onAdKuaiError(String msg) {
        if (show_bei){
            show_bei_msg = true;
            load_bei_kuai_fail = true;
            errorMessage = "首页视频页备用快手拉取失败"+msg;
        }else {
            errorMessage = "首页视频页快手拉取失败"+msg;
        }
        Log.e("-----------------",errorMessage);
        if (null != mPresenter){
            mPresenter.errorMessage();
        }
        if (!show_bei){
            //拉取备用广告
            LoadBeiAd();
        }
    }

    @Override
    public void onAdYouCache(boolean s) {

    }

    /**
     * Stores the ad; showAll later checks hasShown() before showing it.
     */
    @Override
    public void onAdYouShow(RewardVideoAD mRewardVideoAD) {
        if (mRewardVideoAD != null){
            Log.e("-----------------", "优亮汇成功");
            this.mRewardVideoAD = mRewardVideoAD;
        }
    }

    @Override
    public void onAdYouClose() {
        collectAction("4");
        closeVideoDialog();
    }

    @Override
    public void onAdYouError(String msg) {
        if (show_bei){
            show_bei_msg = true;
            load_bei_you_fail = true;
            errorMessage = "首页视频页备用优亮汇拉取失败"+msg;
        }else {
            errorMessage = "首页视频页优亮汇拉取失败"+msg;
        }
        Log.e("-----------------",errorMessage);
        if (null != mPresenter){
            mPresenter.errorMessage();
        }
        if (!show_bei){
            //拉取备用广告
            LoadBeiAd();
        }
    }

    /**
     * This helper passes no ad object; the flag alone marks a voice ad as ready.
     */
    @Override
    public void onAdMengShow() {
        Log.e("-----------------", "梦工厂成功");
        isLoadMeng = true;
    }

    @Override
    public void onAdMengClose() {
        collectAction("4");
        closeVideoDialog();
    }

    /**
     * Same fallback pattern as the other error callbacks, with no log line, and with
     * load_bei_kuai_fail as its backup flag.
     */
    @Override
    public void onAdMengError(String msg) {
        if (show_bei){
            show_bei_msg = true;
            load_bei_kuai_fail = true;
            errorMessage = "首页视频页备用梦工厂拉取失败"+msg;
        }else {
            errorMessage = "首页视频页梦工厂拉取失败"+msg;
        }
        if (null != mPresenter){
            mPresenter.errorMessage();
        }
        if (!show_bei){
            //拉取备用广告
            LoadBeiAd();
        }
    }
    /**
     * Unregisters from EventBus and stops the countdown and the player so no callback touches
     * views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != countDownTimerUtils){
            countDownTimerUtils.cancle();
            countDownTimerUtils = null;
        }
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

    }
    @Override
    public void onClick(View view) {
        // Both close views hide the promotion bar; tapping the image opens its target and hides
        // the bar only when a promotion was loaded.
        switch (view.getId()) {
            case R.id.rl_close:
            case R.id.ll_close :
                ll_close.setVisibility(View.GONE);
                break;
            case R.id.img_main_active :
                if (activeMainBean != null){
                    jumpUrl(activeMainBean.getJumpUrl(),activeMainBean.getTitle());
                    ll_close.setVisibility(View.GONE);
                }
                break;
            default:

                break;
        }
    }
    private void jumpUrl(String url,String title){
        if (url.contains("http") || url.contains("https")){
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("img_url", url);
            intent.putExtra("title_name", title);
            startActivity(intent);
        }else if (url.contains("ui") && !url.startsWith("api://") && !url.startsWith("page://")){
            // The last character selects the screen, for example "ui5" opens HappyMoneyActivity;
            // any character other than 1 to 6 opens nothing.
            String url_last = url.substring(url.length()-1,url.length());
            if (url_last.equals("1")){
                startActivity(new Intent(getActivity(), SignInActivity.class));
            }else if (url_last.equals("2")){
                startActivity(new Intent(getActivity(), TaskCenterActivity.class));
            }else if (url_last.equals("3")){
                startActivity(new Intent(getActivity(), AboutMeActivity.class));
            }else if (url_last.equals("4")){
                startActivity(new Intent(getActivity(), MemberActivity.class));
            }else if (url_last.equals("5")){
                startActivity(new Intent(getActivity(), HappyMoneyActivity.class));
            }else if (url_last.equals("6")){
                startActivity(new Intent(getActivity(), ContentAllianceViewPagerActivity.class));
            }
        }else if (url.contains("api")){
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("list_url", url.replace("api://",""));
            intent.putExtra("title_name", title);
            startActivity(intent);
        }else if (url.contains("page")){
            String url_last = url.replace("page://","");
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title_name", title);
            intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW+"/#/"+url_last+"/?token="+XUtils.getToken());
            startActivity(intent);
        }
    }

    /**
     * Builds the priced bidding ad only once per field value. A successful load marks it ready and
     * reports the bid price; a load error sets loadPriceVideo, clears the field and closes the
     * dialog, so the next loadAdAllVideo builds a new ad. Closing a shown ad ends the round
     * through closeVideoDialog.
     */
    protected RewardVideoAD getRewardVideoAD(String sdkid,int price) {
        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = new RewardVideoAD(getActivity(),sdkid, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    // Ready flag first, then the bid report with the configured price.
                    huanCunSuccess = true;
                    reportBiddingResult(priceMrewardVideoAD,price);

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
                    Log.e("----------------","onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                    loadPriceVideo = true;
                    priceMrewardVideoAD = null;
                    closeDialog();
                }
            }, true);

            priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            priceMrewardVideoAD.setServerSideVerificationOptions(
                    new ServerSideVerificationOptions.Builder()
                            .setCustomData("APP's custom data").setUserId("APP's user id for server verify")
                            .build());

            priceMrewardVideoAD.setLoadAdParams(DemoUtil
                    .getLoadAdParams("reward_video"));
        }
        return priceMrewardVideoAD;
    }

    /**
     * The win or loss report is always sent, while the ECPM is set on the ad only when DemoUtil
     * asks for it.
     */
    private void reportBiddingResult(RewardVideoAD ad ,int price) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);

        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(price);
        }
    }

    /**
     * Load success of the bidding path; onContinueClick needs both this flag and the stored ad
     * before it shows.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mTTRewardVideoAd) {
        loadBidRewaldChuan = true;
        this.mTTRewardVideoAd = mTTRewardVideoAd;
    }

    /**
     * Load failure of the bidding path; the dialog closes, and the next continue press resets the
     * flag and reloads.
     */
    @Override
    public void onAdGMRewardedAdError(String msg) {
        loadBidRewaldChuanFalse = true;
        closeDialog();
    }

    /**
     * Closing a bidding ad requests gold, preloads the next ad and restarts the countdown; no
     * action code is reported on this path.
     */
    @Override
    public void onAdGMRewardedAdClose() {
        closeVideoDialog();
    }
}
