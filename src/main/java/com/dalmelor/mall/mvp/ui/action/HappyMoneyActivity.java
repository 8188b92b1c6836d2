/*
 * Runs a reward-task screen: a task list from HappyMoneyPresenter fills a sign-in entry, three
 * meal tasks with claim windows, and several content tasks, and claiming a meal task can lead into
 * a rewarded video ad. A claim click sets item_id, task_desc and gold_num and calls
 * mPresenter.getGold(); getGoldSuccess then loads an ad from the network chosen by the stored
 * AdverBean config, or through a bidding path, and opens GetGoldSuccessDialog, whose continue
 * button shows the loaded ad. Each network's load callback stores the ad object in a field; a
 * failed primary load is reported and starts a single backup load. Closing an ad plays a coin
 * sound, reports action "4", requests the video reward and reloads the list, and remind toggles
 * write calendar events from getSignRemind data.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.GetGoldVideo;
import com.dalmelor.mall.bean.GoldRushVo;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.SignRemindBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.DataNoticeDialog;
import com.dalmelor.mall.dialog.GetGoldSuccessDialog;
import com.dalmelor.mall.dialog.HappyShowDialog;
import com.dalmelor.mall.mvp.contract.HappyMoneyContract;
import com.dalmelor.mall.mvp.presenter.HappyMoneyPresenter;
import com.dalmelor.mall.mvp.ui.GameActivity;
import com.dalmelor.mall.mvp.ui.WebActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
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
import com.dalmelor.mall.utils.CalendarEvent;
import com.dalmelor.mall.utils.CalendarProviderManager;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DeviceIdUtils;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.MD5Utils;
import com.dalmelor.mall.utils.RsaCode;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.umeng.analytics.MobclickAgent;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the listener for the banner, every ad helper, the bidding
 * manager, both dialogs and the device-id supplier, so every callback runs on this one instance
 * and they coordinate only through its fields.
 */
public class HappyMoneyActivity extends BaseMvpActivity<HappyMoneyPresenter> implements HappyMoneyContract.View, View.OnClickListener, GetGoldSuccessDialog.OnClickBottomListener, UnifiedBannerADListener, IIdentifierListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener, AdMeng.OnAdMengListener, DataNoticeDialog.OnClickDataListener, NewRewardManager.OnAdGMRewardedAdListener {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.rl_item_one)
    RelativeLayout rl_item_one;
    @BindView(R.id.rl_item_task_one)
    RelativeLayout rl_item_task_one;
    @BindView(R.id.rl_item_task_two)
    RelativeLayout rl_item_task_two;
    @BindView(R.id.rl_item_task_three)
    RelativeLayout rl_item_task_three;
    @BindView(R.id.rl_item_alchemy_three)
    RelativeLayout rl_item_alchemy_three;
    @BindView(R.id.rl_item_alchemy_one)
    RelativeLayout rl_item_alchemy_one;
    @BindView(R.id.rl_item_alchemy_two)
    RelativeLayout rl_item_alchemy_two;
    @BindView(R.id.rl_item_alchemy_xiao)
    RelativeLayout rl_item_alchemy_xiao;
    @BindView(R.id.rl_item_alchemy_meng)
    RelativeLayout rl_item_alchemy_meng;
    @BindView(R.id.rl_item_alchemy_four)
    RelativeLayout rl_item_alchemy_four;

    @BindView(R.id.tv_item_alchemy_one)
    TextView tv_item_alchemy_one;
    @BindView(R.id.tv_item_alchemy_xiao)
    TextView tv_item_alchemy_xiao;
    @BindView(R.id.tv_item_alchemy_meng)
    TextView tv_item_alchemy_meng;
    @BindView(R.id.tv_item_alchemy_meng_two)
    TextView tv_item_alchemy_meng_two;

    @BindView(R.id.tv_item_alchemy_run_num)
    TextView tv_item_alchemy_run_num;

    @BindView(R.id.tv_item_alchemy_two)
    TextView tv_item_alchemy_two;
    @BindView(R.id.tv_meng)
    TextView tv_meng;

    @BindView(R.id.tv_item_alchemy_three)
    TextView tv_item_alchemy_three;
    @BindView(R.id.tv_item_alchemy_count)
    TextView tv_item_alchemy_count;
    @BindView(R.id.tv_item_alchemy_game)
    TextView tv_item_alchemy_game;
    @BindView(R.id.tv_item_game_one)
    TextView tv_item_game_one;
    @BindView(R.id.tv_item_game_xiao)
    TextView tv_item_game_xiao;
    @BindView(R.id.tv_item_name_news)
    TextView tv_item_name_news;
    @BindView(R.id.tv_show_news)
    TextView tv_show_news;

    @BindView(R.id.tv_button_run)
    TextView tv_button_run;
    @BindView(R.id.tv_button_morning)
    TextView tv_button_morning;
    @BindView(R.id.tv_button_noon)
    TextView tv_button_noon;
    @BindView(R.id.tv_button_evening)
    TextView tv_button_evening;
    @BindView(R.id.tv_button_game)
    TextView tv_button_game;

    @BindView(R.id.tv_button_xiao)
    TextView tv_button_xiao;


    @BindView(R.id.tv_item_task_two)
    TextView tv_item_task_two;
    @BindView(R.id.tv_item_task_three)
    TextView tv_item_task_three;
    @BindView(R.id.tv_item_task_four)
    TextView tv_item_task_four;

    @BindView(R.id.tv_item1_two)
    TextView tv_item1_two;
    @BindView(R.id.tv_item1_get)
    TextView tv_item1_get;

    @BindView(R.id.tv_item1_task_one)
    TextView tv_item1_task_one;
    @BindView(R.id.tv_item1_task_two)
    TextView tv_item1_task_two;
    @BindView(R.id.tv_item1_task_three)
    TextView tv_item1_task_three;

    @BindView(R.id.tv_look_video)
    TextView tv_look_video;
    @BindView(R.id.tv_look_news)
    TextView tv_look_news;

    @BindView(R.id.tv_monery_desc)
    TextView tv_monery_desc;
    @BindView(R.id.tv_noon_desc)
    TextView tv_noon_desc;
    @BindView(R.id.tv_evening_desc)
    TextView tv_evening_desc;

    @BindView(R.id.tv_monring_time)
    TextView tv_monring_time;
    @BindView(R.id.tv_noon_time)
    TextView tv_noon_time;
    @BindView(R.id.tv_evening_time)
    TextView tv_evening_time;

    @BindView(R.id.img_remind_sign)
    ImageView img_remind_sign;
    @BindView(R.id.img_remind_eat)
    ImageView img_remind_eat;

    @BindView(R.id.banner)
    BGABanner banner;

    private Intent intent;

    /**
     * Created once with the current time; no method in this class reads it.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private Handler mHandler = new Handler();

    private GetGoldSuccessDialog goldSuccessDialog;
    private DataNoticeDialog dataNoticeDialog;

    /**
     * Set by the click handlers just before mPresenter.getGold(); item_id and game_num are
     * returned by getItemId and getGameNum, and task_desc and gold_num are passed into
     * GetGoldSuccessDialog when a claim succeeds.
     */
    private String gold_num, task_desc, item_id, game_num, game_duration;

    /**
     * Filled by RushListSuccess from the three sections of the task list, matched by id: dto0 is
     * the first item of section 0, dto1 to dto3 are ids "2" to "4" in section 1, and section 2
     * maps id "5" to dto5, "6" to dto4, "7" to dto7, "8" to dto6, "9" to dto8 and "15" to dto9. A
     * refresh that lacks an id leaves the previous object in place.
     */
    private GoldRushVo.GoldRushDto goldRushDto0, goldRushDto1, goldRushDto2, goldRushDto3, goldRushDto4,
            goldRushDto5, goldRushDto6, goldRushDto7, goldRushDto8, goldRushDto9;

    /**
     * Replaced by initMediaPlayer on each coin sound and set to null by its completion listener,
     * so any code that reads it must allow for null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private AssetManager assetManager;
    private String signRemindType, eatRemindType;
    private List<SignRemindBean> signRemindBean;

    private boolean isFirst = true;

    /**
     * Parsed in initView from the JSON held by XUtils; it stays null when nothing is stored, and
     * getGoldSuccess then opens no dialog and shows no toast.
     */
    private AdverBean adverBean_reward;
    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_chuan, advertise_you, advertise_bai, advertise_kuai, advertise_meng;
    private TTAdNative mTTAdNative;
    private String mVerticalCodeId;

    /**
     * open_video copies adverBean_reward's status for onContinueClick; plamter_id is the medium
     * code ("1", "2", "5", "6" or "7") of the chosen ad entry, and sdkid is that entry's slot id
     * passed to loadAd.
     */
    private String open_video, sdkid, plamter_id;
    private String active_str;
    private String errorMessage;
    /**
     * adverBean_yuying drives the tv_meng voice ad and adverBean_bei lists the backup entries that
     * LoadBeiAd chooses from; both are parsed in initView and stay null when nothing is stored.
     */
    private AdverBean adverBean_yuying, adverBean_bei;
    /**
     * Filled by onAdChuanShow on both the primary and the backup path, and set back to null right
     * after showing so one loaded ad plays at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Filled only by the bidding manager's onAdGMRewardedAdShow and cleared in onContinueClick
     * after showRewardVideoAd is called.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    private boolean isShowAd = true, mIsExpress = false;

    private RewardVideoAd mRewardVideoAd;
    /**
     * ti_id is the rotating index into adverBean_reward's entry list when replay is on; result
     * holds the return value of the most recent calendar insert in onDataClick.
     */
    private int ti_id, result;
    /**
     * Ad number of the entry last chosen, from the primary list or from the backup list, returned
     * by getId.
     */
    private String ad_id;
    /**
     * "1" for the sign-in reminder and "3" for the meal reminder; it is set only by the two toggle
     * clicks, and getSignRemindSuccess and onDataClick branch on it.
     */
    private String remindType;
    UnifiedBannerView bv;
    ViewGroup bannerContainer;
    private String appname, filename, totalbyte;

    /**
     * mRewardVideoAD holds the ad delivered by the advertise_you helper; mRewardVideoAD_price
     * holds the bidding-path ad built by getRewardVideoAD and is set to null after it is shown or
     * fails.
     */
    private RewardVideoAD mRewardVideoAD;
    private RewardVideoAD mRewardVideoAD_price;
    private boolean mIsLoaded = false;
    private boolean mHasShowDownloadActive = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    private KsRewardVideoAd mRewardVideoAd_ks;
    private KsVideoPlayConfig videoPlayConfig_video;
    private int clickAd = 0;
    /**
     * isComplete mirrors whether the game task (dto5) is done, as of the last list refresh.
     */
    private boolean isComplete = false, isClickGame = false;
    /**
     * True only between onAdMengShow and the close or error of the voice ad; showAll and showBaiAd
     * refuse medium "7" while it is false.
     */
    private boolean isLoadMeng = false;

    /**
     * oaid arrives asynchronously through OnSupport and is used to tag content links only when no
     * IMEI is available; user_step is copied from section 0 of the task list.
     */
    private String oaid, user_step;
    private boolean isDown = true;

    //备用广告
    private boolean show_bei = false, show_bei_msg = false;
    /**
     * bei_type and bei_sdkid identify the backup entry LoadBeiAd picked; open_bei is the switch it
     * reads from AdConstants.
     */
    private String bei_type, bei_sdkid, open_bei;

    /**
     * lastClickTime and lastButtonId are the state isFastDoubleClick compares against; DIFF is a
     * 1000 ms window for it.
     */
    private long lastClickTime = 0; // 上次点击的时间
    private int lastButtonId = -1;
    private long DIFF = 1000;

    /**
     * Copied from adverBean_reward in getGoldSuccess when bidding is enabled; bidMediumId "1"
     * selects the NewRewardManager path and any other value selects the RewardVideoAD bidding
     * path.
     */
    private String bidStatus, bidMediumId;

    /**
     * Set true by the bidding RewardVideoAD's onError, so onContinueClick shows the failure notice
     * instead of trying to show the ad.
     */
    private boolean loadBidRewald = false;

    private NewRewardManager newRewardManager;

    /**
     * huanCunSuccess becomes true when the bidding RewardVideoAD finishes loading;
     * loadBidRewaldChuan becomes true when the bidding manager delivers an ad. Each is reset after
     * the ad is shown.
     */
    private boolean huanCunSuccess = false, loadBidRewaldChuan = false;
    /**
     * Set by onAdGMRewardedAdError and consumed by the next onContinueClick, which shows the
     * notice and clears it.
     */
    private Boolean loadBidRewaldChuanFalse = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happy_money;
    }

    @Override
    protected HappyMoneyPresenter createPresenter() {
        return new HappyMoneyPresenter();
    }

    /**
     * Wires the clicks, restores the two remind switches, parses the three stored ad configs and
     * creates the five network helpers plus the bidding manager, each with this activity as its
     * listener; initData then starts the network requests.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The back row has its own listener, so it never reaches the shared onClick switch.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_item_one.setOnClickListener(this);
        rl_item_alchemy_three.setOnClickListener(this);
        tv_button_run.setOnClickListener(this);
        tv_button_morning.setOnClickListener(this);
        tv_button_noon.setOnClickListener(this);
        tv_button_evening.setOnClickListener(this);
        tv_button_game.setOnClickListener(this);
        tv_look_video.setOnClickListener(this);
        tv_look_news.setOnClickListener(this);
        tv_button_xiao.setOnClickListener(this);
        img_remind_sign.setOnClickListener(this);
        img_remind_eat.setOnClickListener(this);
        tv_meng.setOnClickListener(this);

        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);

        // Both permission requests are fired without waiting for an answer and share request code
        // 1; the calendar check is repeated when a remind switch is turned on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
        }

        //Banner广告
        bannerContainer = (ViewGroup) this.findViewById(R.id.bannerContainer);
        // The banner is created and loaded only when the stored switch equals "1"; getBanner needs
        // bannerContainer, which is looked up just above.
        if (!TextUtils.isEmpty(XUtils.getOpenBanner()) && XUtils.getOpenBanner().equals("1")) {
            getBanner().loadAD();
        }

        // On first use the flag is stored as "0", so the toggle in onClick later finds a value to
        // compare rather than an empty one; any value other than "1" shows the off icon.
        signRemindType = XUtils.getRemindSignType();
        if (TextUtils.isEmpty(signRemindType)) {
            XUtils.setSP("signRemindType", "0");
            img_remind_sign.setBackground(getResources().getDrawable(R.mipmap.icon_but_off));
        } else {
            if (signRemindType.equals("1")) {
                img_remind_sign.setBackground(getResources().getDrawable(R.mipmap.icon_but_on));
            } else {
                img_remind_sign.setBackground(getResources().getDrawable(R.mipmap.icon_but_off));
            }
        }

        eatRemindType = XUtils.getRemindEatType();
        if (TextUtils.isEmpty(eatRemindType)) {
            XUtils.setSP("eatRemindType", "0");
            img_remind_eat.setBackground(getResources().getDrawable(R.mipmap.icon_but_off));
        } else {
            if (eatRemindType.equals("1")) {
                img_remind_eat.setBackground(getResources().getDrawable(R.mipmap.icon_but_on));
            } else {
                img_remind_eat.setBackground(getResources().getDrawable(R.mipmap.icon_but_off));
            }
        }

        MobclickAgent.onEvent(this, "dalmelor_money");

        //激励加载数据
        if (!TextUtils.isEmpty(XUtils.getTiXianNew())) {
            Gson gson = new Gson();
            adverBean_reward = gson.fromJson(XUtils.getTiXianNew(), new TypeToken<AdverBean>() {
            }.getType());
        }

        if (!TextUtils.isEmpty(XUtils.getYuYing())) {
            Gson gson = new Gson();
            adverBean_yuying = gson.fromJson(XUtils.getYuYing(), new TypeToken<AdverBean>() {
            }.getType());
        }

        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            Gson gson = new Gson();
            adverBean_bei = gson.fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {
            }.getType());
        }

        // Restores the rotation index saved by getGoldSuccess; an empty value starts at entry 0,
        // and a non-numeric value makes parseInt throw.
        if (TextUtils.isEmpty(XUtils.getRewardId())) {
            ti_id = 0;
        } else {
            ti_id = Integer.parseInt(XUtils.getRewardId());
        }

        //视频广告加载
        advertiseFactory = new AdFactory();
//      穿山甲
        advertise_chuan = advertiseFactory.getAdvertiseChuan();
        advertise_chuan.OnAdChuanListener(this);
//      优量汇
        advertise_you = advertiseFactory.getAdvertiseYou();
        advertise_you.OnAdYouListener(this);
//     百度
        advertise_bai = advertiseFactory.getAdvertiseBai();
        advertise_bai.OnAdBaiListener(this);
//       快手
        advertise_kuai = advertiseFactory.getAdvertiseKuai();
        advertise_kuai.OnAdKuaiListener(this);
//        梦工厂
        advertise_meng = advertiseFactory.getAdvertiseMeng();
        advertise_meng.OnAdMengListener(this);

        //穿山甲竞价激励视频
        newRewardManager = new NewRewardManager();
        newRewardManager.setMAdGMRewardedAdListener(this);
    }

    /**
     * Builds the banner view once and reuses it, replacing whatever was in bannerContainer with
     * it; the refresh interval is set again on each call.
     */
    protected UnifiedBannerView getBanner() {
        String openBanId = XUtils.getOpenBannerId();

        if (bv == null) {
            if (bv != null) {
                bv.destroy();
            }
            // The view is created with the current stored slot id, so a later change to that id is
            // not picked up while bv exists.
            bv = new UnifiedBannerView(this, openBanId, this);
            bannerContainer.removeAllViews();
            bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        }
        // Asks the banner view to rotate its ad every 30 seconds.
        bv.setRefresh(30);
        return bv;
    }

    /**
     * Gives the banner the full screen width and a height of width / 6.4; for a 1080 px wide
     * display that is 168.75, which rounds to 169 px.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * Runs after initView; the progress dialog opened here is dismissed by RushListSuccess or
     * RushListFail. The getSignRemind reply is ignored at this point because remindType is still
     * null.
     */
    @Override
    protected void initData() {
        DialogUtil.showDefaulteMessageProgressDialog(this);
        mPresenter.getRushList();
        mPresenter.getSignRemind();
    }

    /**
     * Reloads the task list when another screen posts an update with the flag set, for example
     * after a sign-in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateHappySign(EventMessageObj.EventUpdateHappySign EventHappySign) {
        if (EventHappySign.isUpdate()) {
            DialogUtil.showDefaulteMessageProgressDialog(this);
            mPresenter.getRushList();
        }
    }

    /**
     * Claims the game task after GameActivity reports completion; item_id still holds the game
     * task id that the tv_button_game click stored, and game_num "1" is returned through
     * getGameNum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignGame(EventMessageObj.EventUpdateHappySignGame SignGame) {
        if (SignGame.isUpdate()) {
            game_num = "1";
            mPresenter.getGold();
        }
    }


    /**
     * Releases the player and banner and tells other screens to refresh through EventUpdateMyAll;
     * the post comes before unregistering so this activity cannot handle it itself.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (bv != null) {
            bv.destroy();
        }
        EventBus.getDefault().post(new EventMessageObj.EventUpdateMyAll(true));
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String s, boolean b) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }


    /**
     * Rebuilds every task row from the three sections of the reply: section 0 holds the sign-in
     * task, section 1 the meal tasks and section 2 the content tasks. A task row is shown only
     * when its dto exists and has status "1", and completed tasks get a grey, disabled button.
     */
    @Override
    public void RushListSuccess(List<GoldRushVo> goldRushVos) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        // An empty or null reply leaves every row as it was; only the progress dialog is closed.
        if (goldRushVos != null && goldRushVos.size() > 0) {
            if (!TextUtils.isEmpty(goldRushVos.get(0).getIsEmpty())) {
                // An isEmpty of "1" in section 0 clears the stored "allstep" value.
                if (goldRushVos.get(0).getIsEmpty().equals("1")) {
                    XUtils.setSP("allstep", "");
                }
            }

            if (!TextUtils.isEmpty(goldRushVos.get(0).getUserStep())) {
                user_step = goldRushVos.get(0).getUserStep();
            }
            if (goldRushVos.get(0).getGoldRushList() != null && goldRushVos.get(0).getGoldRushList().size() > 0) {
                goldRushDto0 = goldRushVos.get(0).getGoldRushList().get(0);
            }

            // The sign-in row disables itself once the task is complete; while incomplete it stays
            // clickable and opens SignInActivity.
            if (goldRushDto0 != null && goldRushDto0.getStatus().equals("1")) {
                rl_item_one.setVisibility(View.VISIBLE);
                tv_item1_two.setText(goldRushDto0.getGoldNum());
                if (goldRushDto0.getIsComplete().equals("1")) {//已完成
                    tv_item1_get.setTextColor(getResources().getColor(R.color.color_888888));
                    tv_item1_get.setText("已领" + goldRushDto0.getGoldNum() + "金币");
                    tv_item1_get.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                    rl_item_one.setClickable(false);
                    rl_item_one.setEnabled(false);
                } else {//未完成
                    tv_item1_get.setTextColor(getResources().getColor(R.color.white));
                    tv_item1_get.setText("领" + goldRushDto0.getGoldNum() + "金币");
                    tv_item1_get.setBackground(getResources().getDrawable(R.drawable.bg_happy_button));
                }
            } else {
                rl_item_one.setVisibility(View.GONE);
            }

            // Looks up the meal tasks by id rather than by position, so the server may return them
            // in any order.
            if (goldRushVos.get(1).getGoldRushList() != null && goldRushVos.get(1).getGoldRushList().size() > 0) {

                for (int i = 0; i < goldRushVos.get(1).getGoldRushList().size(); i++) {
                    if (goldRushVos.get(1).getGoldRushList().get(i).getId().equals("2")) {//早起
                        goldRushDto1 = goldRushVos.get(1).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(1).getGoldRushList().get(i).getId().equals("3")) {//中餐
                        goldRushDto2 = goldRushVos.get(1).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(1).getGoldRushList().get(i).getId().equals("4")) {//晚餐
                        goldRushDto3 = goldRushVos.get(1).getGoldRushList().get(i);
                    }
                }

            }

            // Morning meal row: the claim button is enabled only when the task is incomplete and
            // the server hour falls inside the window.
            if (goldRushDto1 != null && goldRushDto1.getStatus().equals("1")) {
                rl_item_task_one.setVisibility(View.VISIBLE);
                if (goldRushDto1 != null && !TextUtils.isEmpty(goldRushDto1.getName())) {
                    tv_item1_task_one.setText(goldRushDto1.getName());
                }
                tv_item_task_two.setText("+" + goldRushDto1.getGoldNum());
                tv_monery_desc.setText(goldRushDto1.getTaskDescr());
                tv_monring_time.setText(goldRushDto1.getStartTime() + "--" + goldRushDto1.getEndTime());

                if (goldRushDto1.getIsComplete().equals("1")) {//已完成
                    tv_button_morning.setText("已领" + goldRushDto1.getGoldNum() + "金币");
                    tv_button_morning.setTextColor(getResources().getColor(R.color.color_888888));
                    tv_button_morning.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                    tv_button_morning.setClickable(false);
                    tv_button_morning.setEnabled(false);
                } else {//未完成
                    // Only the hour parts are compared, and minutes are ignored. With hour "12",
                    // start "11:00" and end "13:30": 12 >= 11 and 12 < 13, so the button is
                    // claimable. Hour "13" fails 13 < 13 and falls through to the after-window
                    // state, and hour "10" gets the not-yet state. An empty hour leaves the button
                    // as it was.
                    if (!TextUtils.isEmpty(goldRushDto1.getHour())) {
                        if (Integer.parseInt(goldRushDto1.getHour()) < Integer.parseInt(goldRushDto1.getStartTime().split(":")[0])) {//未到开始时间
                            tv_button_morning.setText("坐等开饭");
                            tv_button_morning.setTextColor(getResources().getColor(R.color.color_888888));
                            tv_button_morning.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                            tv_button_morning.setClickable(false);
                            tv_button_morning.setEnabled(false);
                        } else if (Integer.parseInt(goldRushDto1.getHour()) >= Integer.parseInt(goldRushDto1.getStartTime().split(":")[0]) && Integer.parseInt(goldRushDto1.getHour()) < Integer.parseInt(goldRushDto1.getEndTime().split(":")[0])) {//在开始与结束时间之间可领取
                            tv_button_morning.setTextColor(getResources().getColor(R.color.white));
                            tv_button_morning.setText("领" + goldRushDto1.getGoldNum() + "金币");
                            tv_button_morning.setBackground(getResources().getDrawable(R.drawable.bg_happy_button));
                            tv_button_morning.setClickable(true);
                            tv_button_morning.setEnabled(true);
                        } else {//已过结束时间
                            tv_button_morning.setText("明天再来");
                            tv_button_morning.setTextColor(getResources().getColor(R.color.color_888888));
                            tv_button_morning.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                            tv_button_morning.setClickable(false);
                            tv_button_morning.setEnabled(false);
                        }
                    }
                }
            } else {
                rl_item_task_one.setVisibility(View.GONE);
            }

            // Lunch row, with the same complete and hour-window rules as the morning row.
            if (goldRushDto2 != null && goldRushDto2.getStatus().equals("1")) {
                rl_item_task_two.setVisibility(View.VISIBLE);
                tv_item1_task_two.setText(goldRushDto2.getName());
                tv_item_task_three.setText("+" + goldRushDto2.getGoldNum());
                tv_noon_desc.setText(goldRushDto2.getTaskDescr());
                tv_noon_time.setText(goldRushDto2.getStartTime() + "--" + goldRushDto2.getEndTime());

                if (goldRushDto2.getIsComplete().equals("1")) {//已完成
                    tv_button_noon.setText("已领" + goldRushDto2.getGoldNum() + "金币");
                    tv_button_noon.setTextColor(getResources().getColor(R.color.color_888888));
                    tv_button_noon.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                    tv_button_noon.setClickable(false);
                    tv_button_noon.setEnabled(false);
                } else {//未完成
                    if (!TextUtils.isEmpty(goldRushDto2.getHour())) {
                        if (Integer.parseInt(goldRushDto2.getHour()) < Integer.parseInt(goldRushDto2.getStartTime().split(":")[0])) {//未到开始时间
                            tv_button_noon.setText("坐等开饭");
                            tv_button_noon.setTextColor(getResources().getColor(R.color.color_888888));
                            tv_button_noon.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                            tv_button_noon.setClickable(false);
                            tv_button_noon.setEnabled(false);
                        } else if (Integer.parseInt(goldRushDto2.getHour()) >= Integer.parseInt(goldRushDto2.getStartTime().split(":")[0]) && Integer.parseInt(goldRushDto2.getHour()) < Integer.parseInt(goldRushDto2.getEndTime().split(":")[0])) {//在开始与结束时间之间可领取
                            tv_button_noon.setTextColor(getResources().getColor(R.color.white));
                            tv_button_noon.setText("领" + goldRushDto2.getGoldNum() + "金币");
                            tv_button_noon.setBackground(getResources().getDrawable(R.drawable.bg_happy_button));
                            tv_button_noon.setClickable(true);
                            tv_button_noon.setEnabled(true);
                        } else {//已过结束时间
                            tv_button_noon.setText("明天再来");
                            tv_button_noon.setTextColor(getResources().getColor(R.color.color_888888));
                            tv_button_noon.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                            tv_button_noon.setClickable(false);
                            tv_button_noon.setEnabled(false);
                        }
                    }

                }
            } else {
                rl_item_task_two.setVisibility(View.GONE);
            }

            // Dinner row, with the same complete and hour-window rules.
            if (goldRushDto3 != null && goldRushDto3.getStatus().equals("1")) {
                rl_item_task_three.setVisibility(View.VISIBLE);
                tv_item1_task_three.setText(goldRushDto3.getName());
                tv_item_task_four.setText("+" + goldRushDto3.getGoldNum());
                tv_evening_desc.setText(goldRushDto3.getTaskDescr());
                tv_evening_time.setText(goldRushDto3.getStartTime() + "--" + goldRushDto3.getEndTime());

                if (goldRushDto3.getIsComplete().equals("1")) {//已完成
                    tv_button_evening.setText("已领" + goldRushDto3.getGoldNum() + "金币");
                    tv_button_evening.setTextColor(getResources().getColor(R.color.color_888888));
                    tv_button_evening.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                    tv_button_evening.setClickable(false);
                    tv_button_evening.setEnabled(false);
                } else {//未完成
                    if (!TextUtils.isEmpty(goldRushDto3.getHour())) {
                        if (Integer.parseInt(goldRushDto3.getHour()) < Integer.parseInt(goldRushDto3.getStartTime().split(":")[0])) {//未到开始时间
                            tv_button_evening.setText("坐等开饭");
                            tv_button_evening.setTextColor(getResources().getColor(R.color.color_888888));
                            tv_button_evening.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                            tv_button_evening.setClickable(false);
                            tv_button_evening.setEnabled(false);
                        } else if (Integer.parseInt(goldRushDto3.getHour()) >= Integer.parseInt(goldRushDto3.getStartTime().split(":")[0]) && Integer.parseInt(goldRushDto3.getHour()) < Integer.parseInt(goldRushDto3.getEndTime().split(":")[0])) {//在开始与结束时间之间可领取
                            tv_button_evening.setTextColor(getResources().getColor(R.color.white));
                            tv_button_evening.setText("领" + goldRushDto3.getGoldNum() + "金币");
                            tv_button_evening.setBackground(getResources().getDrawable(R.drawable.bg_happy_button));
                            tv_button_evening.setClickable(true);
                            tv_button_evening.setEnabled(true);
                        } else {//已过结束时间
                            tv_button_evening.setText("明天再来");
                            tv_button_evening.setTextColor(getResources().getColor(R.color.color_888888));
                            tv_button_evening.setBackground(getResources().getDrawable(R.drawable.bg_happy_button_gray));
                            tv_button_evening.setClickable(false);
                            tv_button_evening.setEnabled(false);
                        }
                    }
                }
            } else {
                rl_item_task_three.setVisibility(View.GONE);
            }


            // Section 2 ids map onto dto fields out of numeric order (id "6" goes to dto4, id "8"
            // to dto6), and the rows below depend on that mapping.
            if (goldRushVos.get(2).getGoldRushList() != null && goldRushVos.get(2).getGoldRushList().size() > 0) {
                for (int i = 0; i < goldRushVos.get(2).getGoldRushList().size(); i++) {
                    if (goldRushVos.get(2).getGoldRushList().get(i).getId().equals("5")) {//闯关
                        goldRushDto5 = goldRushVos.get(2).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(2).getGoldRushList().get(i).getId().equals("6")) {//跑步
                        goldRushDto4 = goldRushVos.get(2).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(2).getGoldRushList().get(i).getId().equals("7")) {//热点新闻
                        goldRushDto7 = goldRushVos.get(2).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(2).getGoldRushList().get(i).getId().equals("8")) {//小视频
                        goldRushDto6 = goldRushVos.get(2).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(2).getGoldRushList().get(i).getId().equals("9")) {//趣味测试
                        goldRushDto8 = goldRushVos.get(2).getGoldRushList().get(i);
                    }
                    if (goldRushVos.get(2).getGoldRushList().get(i).getId().equals("15")) {//看广告赚钱
                        goldRushDto9 = goldRushVos.get(2).getGoldRushList().get(i);
                    }
                }
            }

            // Running row: it only shows text, and its button opens the sport web page whatever
            // the task state.
            if (goldRushDto4 != null && goldRushDto4.getStatus().equals("1")) {
                rl_item_alchemy_two.setVisibility(View.VISIBLE);
                tv_item_alchemy_two.setText(goldRushDto4.getName());
                tv_item_alchemy_run_num.setText(goldRushDto4.getTaskDescr());
            } else {
                rl_item_alchemy_two.setVisibility(View.GONE);
            }

            // Game row: the button text always offers the gold amount, and isComplete only records
            // the server state.
            if (goldRushDto5 != null && goldRushDto5.getStatus().equals("1")) {
                rl_item_alchemy_three.setVisibility(View.VISIBLE);
                tv_item_game_one.setText(goldRushDto5.getName());
                tv_item_alchemy_game.setText(goldRushDto5.getTaskDescr());

                if (goldRushDto5.getIsComplete().equals("1")) {//已完成
                    isComplete = true;
                } else {//未完成
                    isComplete = false;
                }

                tv_button_game.setText("领" + goldRushDto5.getGoldNum() + "金币");

            } else {
                rl_item_alchemy_three.setVisibility(View.GONE);
            }

            // Short-video row: the button shows the watch-video award, not goldNum.
            if (goldRushDto6 != null && goldRushDto6.getStatus().equals("1")) {
                rl_item_alchemy_one.setVisibility(View.VISIBLE);
                tv_item_alchemy_one.setText(goldRushDto6.getName());
                tv_item_alchemy_three.setText(goldRushDto6.getTaskDescr());
                tv_look_video.setText("领" + goldRushDto6.getWatchVideoAwards() + "金币");

                // Adds RSA-encoded device identifiers to the content link: the IMEI and its MD5
                // when an IMEI is available, otherwise the oaid and its MD5 if OnSupport has
                // already delivered one. If neither is available the link is left unchanged.
                if (!TextUtils.isEmpty(DeviceIdUtils.getIMEI(this))) {
                    goldRushDto6.setNewsLink(goldRushDto6.getNewsLink() + "&im=${" + RsaCode.rsaEncode(DeviceIdUtils.getIMEI(this)) + "}&imMd5=${" + RsaCode.rsaEncode(MD5Utils.md5(DeviceIdUtils.getIMEI(this))) + "}&aid=${" + RsaCode.rsaEncode("Android") + "}");

                } else {
                    if (!TextUtils.isEmpty(oaid)) {
                        goldRushDto6.setNewsLink(goldRushDto6.getNewsLink() + "&oaid=${" + RsaCode.rsaEncode(oaid) + "}&oaidMd5=${" + RsaCode.rsaEncode(MD5Utils.md5(oaid)) + "}");

                    }
                }

            } else {
                rl_item_alchemy_one.setVisibility(View.GONE);
            }

            // News row: it offers goldNum and tags its link the same way as the video row.
            if (goldRushDto7 != null && goldRushDto7.getStatus().equals("1")) {
                rl_item_alchemy_four.setVisibility(View.VISIBLE);
                tv_item_name_news.setText(goldRushDto7.getName());
                tv_show_news.setText(goldRushDto7.getTaskDescr());
                tv_look_news.setText("领" + goldRushDto7.getGoldNum() + "金币");

                if (!TextUtils.isEmpty(DeviceIdUtils.getIMEI(this))) {
                    goldRushDto7.setNewsLink(goldRushDto7.getNewsLink() + "&im=${" + RsaCode.rsaEncode(DeviceIdUtils.getIMEI(this)) + "}&imMd5=${" + RsaCode.rsaEncode(MD5Utils.md5(DeviceIdUtils.getIMEI(this))) + "}&aid=${" + RsaCode.rsaEncode("Android") + "}");

                } else {
                    if (!TextUtils.isEmpty(oaid)) {
                        goldRushDto7.setNewsLink(goldRushDto7.getNewsLink() + "&oaid=${" + RsaCode.rsaEncode(oaid) + "}&oaidMd5=${" + RsaCode.rsaEncode(MD5Utils.md5(oaid)) + "}");

                    }
                }
            } else {
                rl_item_alchemy_four.setVisibility(View.GONE);
            }

            // Test row; its tv_button_xiao click opens the test page with this task's id.
            if (goldRushDto8 != null && goldRushDto8.getStatus().equals("1")) {
                rl_item_alchemy_xiao.setVisibility(View.VISIBLE);
                tv_item_game_xiao.setText(goldRushDto8.getName());
                tv_item_alchemy_xiao.setText(goldRushDto8.getTaskDescr());

            } else {
                rl_item_alchemy_xiao.setVisibility(View.GONE);
            }

            // Voice-ad task row; the tv_meng click plays the voice ad configured in
            // adverBean_yuying.
            if (goldRushDto9 != null && goldRushDto9.getStatus().equals("1")) {
                rl_item_alchemy_meng.setVisibility(View.VISIBLE);
                tv_item_alchemy_meng.setText(goldRushDto9.getName());
                tv_item_alchemy_meng_two.setText(goldRushDto9.getTaskDescr());
                tv_meng.setText("领" + goldRushDto9.getGoldNum() + "金币");
            } else {
                rl_item_alchemy_meng.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Closes the progress dialog from initData or a refresh and shows the server's message.
     */
    @Override
    public void RushListFail(String message, int resultState) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * Runs after a successful meal or game claim. If the claim allows an extra video, it starts
     * loading an ad and opens the offer dialog, and the ad is shown only when the user continues.
     * The list is reloaded in every case.
     */
    @Override
    public void getGoldSuccess(GetGoldVideo goldVideo) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        initMediaPlayer();
        if (goldVideo.getIsWatchVideo().equals("1")) {
            // With no stored reward config, nothing is loaded, no dialog or toast appears, and
            // only the list refresh below runs.
            if (adverBean_reward != null) {
                open_video = adverBean_reward.getStatus();
                if (adverBean_reward.getStatus().equals("1")) {
                    // Bidding mode skips the rotating entry list and loads a single ad from the
                    // bid slot.
                    if (!TextUtils.isEmpty(adverBean_reward.getBidStatus()) && adverBean_reward.getBidStatus().equals("1")) {
                        //开启竞价
                        bidStatus = adverBean_reward.getBidStatus();
                        if (!TextUtils.isEmpty(adverBean_reward.getBidMediumId())) {
                            bidMediumId = adverBean_reward.getBidMediumId();
                            if (bidMediumId.equals("1")) {
                                //穿山甲
                                Log.e("-------------", "使用穿山甲竞价模式");
                                newRewardManager.loadRewardVideoAd(this, adverBean_reward.getBidSdkId());
                            } else {
                                Log.e("-------------", "使用优亮汇竞价模式");
                                //优量汇
                                if (mRewardVideoAD_price == null) {
                                    mRewardVideoAD_price = getRewardVideoAD(adverBean_reward.getBidSdkId(), adverBean_reward.getBidPrice());
                                    mRewardVideoAD_price.loadAD();
                                }
                            }
                        }
                    } else {
                        // With replay on, successive claims rotate through the entries. Example: a
                        // list of 3 with ti_id 2 uses entry 2, ti_id becomes 3 and wraps to 0, and
                        // "0" is stored so the next claim, even after a restart, starts with entry
                        // 0.
                        if (adverBean_reward.getIsRePlay().equals("1")) {

                            // Resets an index that a shorter, newly stored list would leave out of
                            // range before it is used.
                            if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                ti_id = 0;
                            }
                            plamter_id = adverBean_reward.getAdV3Dto().get(ti_id).getMedium();
                            sdkid = adverBean_reward.getAdV3Dto().get(ti_id).getSdkId();
                            ad_id = adverBean_reward.getAdV3Dto().get(ti_id).getAdNo();

                            if (!TextUtils.isEmpty(plamter_id)) {
                                loadAll(plamter_id);
                            }

                            ti_id = ti_id + 1;
                            if (ti_id > adverBean_reward.getAdV3Dto().size() - 1) {
                                ti_id = 0;
                            }
                            XUtils.setSP("show_reward", ti_id + "");
                        } else {
                            // With replay off, the first entry is always used.
                            ad_id = adverBean_reward.getAdV3Dto().get(0).getAdNo();
                            sdkid = adverBean_reward.getAdV3Dto().get(0).getSdkId();
                            plamter_id = adverBean_reward.getAdV3Dto().get(0).getMedium();
                            if (!TextUtils.isEmpty(plamter_id)) {
                                loadAll(plamter_id);
                            }
                        }
                    }
                    // The dialog opens while the ad is still loading; onContinueClick checks what
                    // has arrived by then and shows a notice if nothing has.
                    goldSuccessDialog = new GetGoldSuccessDialog(this, task_desc, goldVideo.getReward(), gold_num);
                    goldSuccessDialog.setOnClickBottomListener(this);
                    goldSuccessDialog.show();
                } else {
                    showToast("领取奖励成功");
                }
            }

        } else {
            showToast("领取奖励成功");
        }
        mPresenter.getRushList();
    }


    /**
     * A failed claim shows the server message in its own dialog rather than a toast.
     */
    @Override
    public void getGoldFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        HappyShowDialog showDialog = new HappyShowDialog(this, message);
        showDialog.show();
    }

    @Override
    public void getcollectActionSuccess(NullBean nullBean) {

    }

    @Override
    public void getcollectActionFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getContinueDaysFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getContinueDaysSuccess(String integerBaseVo) {


    }

    /**
     * The video reward request succeeded; the coin sound plays again.
     */
    @Override
    public void getVideoGoldSuccess(String msg) {
        initMediaPlayer();
    }


    @Override
    public void getVideoGoldFail(String message) {

    }

    @Override
    public void getError() {

    }

    @Override
    public void getErrorSuccess(String msg) {

    }

    @Override
    public void getErrorFail(String message) {

    }

    /**
     * Only a reply that follows a toggle click opens the confirmation dialog, because remindType
     * is null until then; the list is kept for onDataClick, which writes the calendar events.
     */
    @Override
    public void getSignRemindSuccess(List<SignRemindBean> sign) {
        if (sign != null) {
            if ("1".equals(remindType)) {
                signRemindBean = sign;
                dataNoticeDialog = new DataNoticeDialog(this, remindType);
                dataNoticeDialog.setOnClickDataListener(this);
                dataNoticeDialog.show();

            } else if ("3".equals(remindType)) {
                signRemindBean = sign;
                dataNoticeDialog = new DataNoticeDialog(this, remindType);
                dataNoticeDialog.setOnClickDataListener(this);
                dataNoticeDialog.show();
            }
        }
    }

    @Override
    public void getSignRemindFail(String message) {

    }

    /**
     * Plays the bundled coin sound from the start on a fresh MediaPlayer each time. Any sound
     * still playing is stopped, and the previous player is always released before a new one is
     * made.
     */
    private void initMediaPlayer() {
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();

                // 从assets目录打开音频文件
                assetManager = getResources().getAssets();
                // Assets are read through a file descriptor with an offset and length, because the
                // sound is stored inside the app package rather than as a separate file.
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
                // 从assets目录打开音频文件
                assetManager = getResources().getAssets();
                AssetFileDescriptor afd = assetManager.openFd("gold.mp3");
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                mediaPlayer.prepare();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        //在装载音频资源结束时会调用到这个方法
                        mediaPlayer.start();
                    }
                });
            }
        } catch (Exception e) {
            // Any failure to open or prepare the sound is only logged, so a missing asset never
            // interrupts the reward flow.
            e.printStackTrace();
        }

        // After playback the player releases itself and the field becomes null; the next call sees
        // null and builds a new player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //播放结束后释放
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });

    }


    /**
     * These getters fulfil HappyMoneyContract.View by returning fields that the click handlers, ad
     * callbacks and collectAction set before each presenter call.
     */
    @Override
    public String getItemId() {
        return item_id;
    }

    @Override
    public String getGameNum() {
        return game_num;
    }

    @Override
    public String getAction() {
        return active_str;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getId() {
        return ad_id;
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
    public String getRemindType() {
        return remindType;
    }

    /**
     * Routes every row and button click. Claim clicks show a progress dialog and call the
     * presenter, while content clicks open other screens with the task's parameters in the intent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The sign-in remind toggle. remindType is set first so the getSignRemind reply knows
            // which dialog to open. Turning it off changes only the stored flag and the icon, and
            // calendar events already written remain.
            case R.id.img_remind_sign:
                remindType = "1";
                signRemindType = XUtils.getRemindSignType();
                if (signRemindType.equals("1")) {
                    showToast("关闭提醒成功");
                    XUtils.setSP("signRemindType", "0");
                    img_remind_sign.setBackground(getResources().getDrawable(R.mipmap.icon_but_off));
                } else {
                    // Without calendar permission the user is only asked, and must tap again after
                    // granting it to reach getSignRemind.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
                    } else {
                        mPresenter.getSignRemind();
                    }
                }
                break;
            // The meal remind toggle, with remindType "3"; it follows the same rules as the
            // sign-in toggle.
            case R.id.img_remind_eat:
                remindType = "3";
                eatRemindType = XUtils.getRemindEatType();
                if (eatRemindType.equals("1")) {
                    showToast("关闭提醒成功");
                    XUtils.setSP("eatRemindType", "0");
                    img_remind_eat.setBackground(getResources().getDrawable(R.mipmap.icon_but_off));
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 1);
                    } else {
                        mPresenter.getSignRemind();
                    }
                }
                break;
            // The stored intent field is overwritten here and by several other branches; it keeps
            // only the last launch.
            case R.id.rl_item_one:
                Intent it = new Intent(this, SignInActivity.class);
                intent = it;
                startActivity(it);
                break;
            // Loads and shows the voice ad straight away using the first entry of
            // adverBean_yuying. Close and error both end in adCloseMeng, which reloads the list
            // but requests no video reward. Nothing happens without that config.
            case R.id.tv_meng:
                if (adverBean_yuying == null) {
                    break;
                }
                DialogUtil.showDefaulteMessageProgressDialog(this);
                SpeechVoiceSdk.getAdManger().loadVoiceAd(this, new AdSlot.Builder().resourceId(adverBean_yuying.getAdV3Dto().get(0).getSdkId()).setUserId(XUtils.getUserId()).build(), new VoiceAdLoadListener() {
                    @Override
                    public void onAdLoadSuccess(String adIsComplete) {
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                        SpeechVoiceSdk.getAdManger().showVoiceAd(HappyMoneyActivity.this, new VoiceAdListener() {
                            @Override
                            public void onAdError(int code) {
                                isLoadMeng = false;
                                adCloseMeng();
                            }

                            @Override
                            public void onAdClose() {
                                isLoadMeng = false;
                                adCloseMeng();
                            }

                            @Override
                            public void onAdShow() {

                            }

                            @Override
                            public void onRewardVerify(String rewardName, String rewardAmount, String errorCode) {

                            }

                        });
                    }

                    // A load failure only closes the progress dialog, and the user is not told.
                    @Override
                    public void onAdLoadError(int code, String message) {
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                    }
                });


                break;
            // A meal claim: item_id names the task for the presenter, and gold_num is the video
            // bonus shown later in the offer dialog, not the base amount.
            case R.id.tv_button_morning:
                DialogUtil.showDefaulteMessageProgressDialog(this);
                MobclickAgent.onEvent(this, "dalmelor_tjl_br");
                item_id = goldRushDto1.getId();
                if (goldRushDto1 != null && !TextUtils.isEmpty(goldRushDto1.getName())) {
                    task_desc = goldRushDto1.getName();
                }
                gold_num = goldRushDto1.getWatchVideoAwards();
                mPresenter.getGold();
                break;
            case R.id.tv_button_noon:
                DialogUtil.showDefaulteMessageProgressDialog(this);
                MobclickAgent.onEvent(this, "dalmelor_tjl_lu");
                item_id = goldRushDto2.getId();
                if (goldRushDto2 != null && !TextUtils.isEmpty(goldRushDto2.getName())) {
                    task_desc = goldRushDto2.getName();
                }
                gold_num = goldRushDto2.getWatchVideoAwards();
                mPresenter.getGold();
                break;
            case R.id.tv_button_evening:
                DialogUtil.showDefaulteMessageProgressDialog(this);
                MobclickAgent.onEvent(this, "dalmelor_tjl_su");
                item_id = goldRushDto3.getId();
                if (goldRushDto3 != null && !TextUtils.isEmpty(goldRushDto3.getName())) {
                    task_desc = goldRushDto3.getName();
                }
                gold_num = goldRushDto3.getWatchVideoAwards();
                mPresenter.getGold();
                break;
            // The game is not claimed here. GameActivity gets the duration, and the claim happens
            // when it posts EventUpdateHappySignGame.
            case R.id.tv_button_game:
                MobclickAgent.onEvent(this, "dalmelor_tjl_game");
                item_id = goldRushDto5.getId();
                if (goldRushDto5 != null && !TextUtils.isEmpty(goldRushDto5.getName())) {
                    task_desc = goldRushDto5.getName();
                }
                gold_num = goldRushDto5.getWatchVideoAwards();
                intent = new Intent(this, GameActivity.class);
                intent.putExtra("game_duration", "" + goldRushDto5.getDuration());
                intent.putExtra("game_type", "1");
                startActivity(intent);
                break;
            case R.id.tv_button_run:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("img_url", "https://mall.example/#/signsport");
                intent.putExtra("title_name", "运动");
                startActivity(intent);
                break;
            // The braces give this case its own local intent, which shadows the field.
            case R.id.tv_button_xiao: {
                MobclickAgent.onEvent(this, "dalmelor_funnyTest");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title_name", "趣味测试");
                intent.putExtra("show_ad", "test");
                intent.putExtra("happy_id", goldRushDto8.getId());
                // The user token is appended to the test page address as a query value.
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/tarot/?token=" + XUtils.getToken());
                startActivity(intent);
                break;
            }
            // Passes the tagged link, the required watch duration, the task id and the award to
            // the web screen, which handles the reward from there.
            case R.id.tv_look_video:
                MobclickAgent.onEvent(this, "dalmelor_tjl_video");
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title_name", "小视频");
                intent.putExtra("show_type", "1");
                intent.putExtra("img_url", goldRushDto6.getNewsLink());
                intent.putExtra("look_time", "" + goldRushDto6.getDuration());
                intent.putExtra("happy_id", goldRushDto6.getId());
                intent.putExtra("look_gold", goldRushDto6.getWatchVideoAwards());
                startActivity(intent);
                break;
            // Same as the video case, but the award passed is goldNum.
            case R.id.tv_look_news:
                MobclickAgent.onEvent(this, "dalmelor_tjl_news");
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title_name", "热点新闻");
                intent.putExtra("show_type", "2");
                intent.putExtra("img_url", goldRushDto7.getNewsLink());
                intent.putExtra("look_time", "" + goldRushDto7.getDuration());
                intent.putExtra("happy_id", goldRushDto7.getId());
                intent.putExtra("look_gold", goldRushDto7.getGoldNum());
                startActivity(intent);
                break;
        }
    }

    //防抖动(防止按钮生晕过快而点击两次的问题)
    public boolean isFastDoubleClick(int buttonId, long diff) {
        // Returns true for a repeat tap on the same button inside diff ms and leaves the stored
        // time unchanged. With diff 1000: button A at 5000 is stored; A again at 5600 gives 600 <
        // 1000, so true; A at 6200 gives 1200, so false and 6200 is stored. A different button, or
        // the very first tap (stored time 0), always returns false.
        long lastClickTime;
        long time = System.currentTimeMillis(); // 当前的触发时间
        lastClickTime = this.lastClickTime;     // 获取上次的触发时间
        long timeD = time - lastClickTime;
        if ((lastButtonId == buttonId && lastClickTime > 0 && timeD < diff)) {
            return true;
        } else {
            this.lastClickTime = time;
            this.lastButtonId = buttonId;
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions are started and stopped in step with the activity's visibility.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Called by the offer dialog's continue button to show whichever ad the current mode has
     * ready. A pending ad is shown at most once, and the readiness flags are reset so the next
     * claim starts clean. Reaching here needs the dialog, which opens only when the reward config
     * status was "1".
     */
    @Override
    public void onContinueClick() {
        if (open_video.equals("1")) {
            if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                if (!TextUtils.isEmpty(bidMediumId)) {
                    if (bidMediumId.equals("1")) {
                        // The bidding manager reported a failure, so the notice is shown once and
                        // the flag is cleared for the next claim.
                        if (loadBidRewaldChuanFalse) {
                            loadBidRewaldChuanFalse = false;
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else if (loadBidRewaldChuan) {
                            if (mTTRewardVideoAd != null) {
                                newRewardManager.showRewardVideoAd(this);
                                loadBidRewaldChuan = false;
                                mTTRewardVideoAd = null;
                            }
                        } else {
                            // The bid has neither succeeded nor failed yet, so the user sees the
                            // wait message and may press again.
                            loadBidRewaldChuan = false;
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    } else {
                        // The bid RewardVideoAD failed: the dialog closes and the field is cleared
                        // so the next claim creates and loads a new one.
                        if (loadBidRewald) {
                            if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                                goldSuccessDialog.dismiss();
                            }
                            loadBidRewald = false;
                            mRewardVideoAD_price = null;
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            // Showing needs both the object and its load callback; a press before
                            // onADLoad gives the wait message and keeps the ad pending.
                            if (mRewardVideoAD_price != null && huanCunSuccess) {
                                mRewardVideoAD_price.showAD();
                                huanCunSuccess = false;
                                mRewardVideoAD_price = null;
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    }
                }
            } else {
                // Both the primary and the backup load failed, so the dialog closes with a notice
                // and both backup flags are reset.
                if (show_bei_msg) {
                    show_bei_msg = false;
                    show_bei = false;
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    showToast(getResources().getString(R.string.show_msg_open));
                } else {
                    // Action "3" is reported before the ad is shown; adClose reports "4" when it
                    // closes.
                    collectAction("3");
                    // Once a backup load has started, the backup display path is used instead of
                    // the primary medium.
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
    }

    /**
     * Dismissing the offer without watching still refreshes the task list so the claimed state
     * shows.
     */
    @Override
    public void onDismissClick() {
        mPresenter.getRushList();
    }


    @Override
    public void onNoAD(AdError adError) {
        Log.d("-----------------", "banner加载失败" + adError.getErrorMsg());
    }

    @Override
    public void onADReceive() {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClosed() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    /**
     * The identifier can arrive after RushListSuccess has run, in which case the links built in
     * that pass carry no oaid and only later refreshes add it.
     */
    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        //oaid
        if (idSupplier == null) {
            return;
        }
        oaid = idSupplier.getOAID();
        Log.e("----------------oaid", oaid);

    }

    /**
     * Generic refresh request from other screens, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdate(EventMessageObj.EventUpdateHappy EventHappy) {
        if (EventHappy.isUpdate()) {
            mPresenter.getRushList();
        }
    }

    // 加载广告
    private void loadAll(String medium_type) {
        // Maps medium codes to helpers: "1" chuan, "2" you, "5" bai, "6" kuai, "7" meng. Any other
        // code loads nothing, and showAll then has nothing to show for it.
        if (medium_type.equals("1")) {
            advertise_chuan.loadAd(this, sdkid);
        } else if (medium_type.equals("2")) {
            advertise_you.loadAd(this, sdkid);
        } else if (medium_type.equals("5")) {
            advertise_bai.loadAd(this, sdkid);
        } else if (medium_type.equals("6")) {
            advertise_kuai.loadAd(this, sdkid);
        } else if (medium_type.equals("7")) {
            advertise_meng.loadAd(this, sdkid);
        }
    }

    // 显示广告
    private void showAll(String medium_type) {
        // Shows the primary ad for the given medium only if that network's load callback has
        // stored a usable object. Each path closes the offer dialog before playing, and anything
        // not ready gives the wait message.
        if (medium_type.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // The reference is cleared after showing, so this ad object is never shown twice.
                mttRewardVideoAd.showRewardVideoAd(HappyMoneyActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;

            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (medium_type.equals("2")) {
            // hasShown guards against replaying the same RewardVideoAD, since this field is not
            // cleared after showing.
            if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAD.showAD();

            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (medium_type.equals("5")) {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // Skip-dialog and countdown behaviour come from AdSettingHelper, and both default
                // to false.
                boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showDialog);
                mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                mRewardVideoAd.show();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (medium_type.equals("6")) {
            // isAdEnable is checked again at show time because a stored ad can expire after it was
            // loaded.
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(HappyMoneyActivity.this, videoPlayConfig_video);
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (medium_type.equals("7")) {
            if (isLoadMeng) {
                if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                    goldSuccessDialog.dismiss();
                }
                // The voice ad's close and error both go to adCloseMeng, which is different from
                // the adClose the other mediums use.
                SpeechVoiceSdk.getAdManger().showVoiceAd(this, new VoiceAdListener() {
                    @Override
                    public void onAdError(int code) {
                        isLoadMeng = false;
                        adCloseMeng();
                    }

                    @Override
                    public void onAdClose() {
                        isLoadMeng = false;
                        adCloseMeng();
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onRewardVerify(String rewardName, String rewardAmount, String errorCode) {

                    }
                });
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        }

    }

    /**
     * Shared close path for the networks: plays the coin sound, reports action "4", closes any
     * open dialog, requests the video reward, then reloads the list so the claimed state appears.
     */
    private void adClose() {
        initMediaPlayer();
        collectAction("4");
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        mPresenter.getVideoGold();
        mPresenter.getRushList();
    }

    /**
     * Close path for the voice ad: the same steps as adClose but without getVideoGold.
     */
    private void adCloseMeng() {
        initMediaPlayer();
        collectAction("4");
        if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
            goldSuccessDialog.dismiss();
        }
        mPresenter.getRushList();
    }

    /**
     * active_str is set before the presenter call because the presenter reads it back through
     * getAction.
     */
    private void collectAction(String action) {
        active_str = action;
        if (mPresenter != null) {
            mPresenter.collectAction();
        }
    }

    /**
     * Starts the backup load after a primary load fails. show_bei is set as soon as the switch is
     * "1", even when no entry qualifies, so later errors report as backup failures and this method
     * is not called again for the same claim.
     */
    private void LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei)) {
            if (open_bei.equals("1")) {
                show_bei = true;
                bei_type = null;
                // Picks the first backup entry whose medium differs from the primary plamter_id,
                // so the backup never retries the same network. When every entry matches, nothing
                // loads and show_bei_msg makes the next continue show the notice.
                for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                    if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(plamter_id)) {
                        bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                        bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                        ad_id = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                        break;
                    }
                }
                // Uses the same helpers and medium codes as loadAll, so a backup ad arrives
                // through the same onAd...Show callbacks and fields as a primary one. ad_id now
                // refers to the backup entry.
                if (!TextUtils.isEmpty(bei_type)) {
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
                } else {
                    show_bei_msg = true;
                }
            }
        }
    }

    //显示备用广告
    private void showBaiAd() {
        // Shows the backup ad picked by LoadBeiAd. Every branch needs show_bei, and it is cleared
        // just before playing, so a backup ad plays at most once. bei_type is non-empty here
        // because an empty pick sets show_bei_msg, and onContinueClick handles that case first.
        if (bei_type.equals("1")) {
            if (show_bei) {
                if (mttRewardVideoAd != null) {
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    show_bei = false;
                    mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mttRewardVideoAd = null;
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (bei_type.equals("2")) {
            if (show_bei) {
                if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    show_bei = false;
                    mRewardVideoAD.showAD();
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (bei_type.equals("5")) {
            if (show_bei) {
                if (mRewardVideoAd != null) {
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    show_bei = false;
                    boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                    mRewardVideoAd.setShowDialogOnSkip(showDialog);
                    mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                    mRewardVideoAd.show();
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (bei_type.equals("6")) {
            if (show_bei) {
                if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    show_bei = false;
                    mRewardVideoAd_ks.showRewardVideoAd(HappyMoneyActivity.this, videoPlayConfig_video);
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (bei_type.equals("7")) {
            if (show_bei) {
                if (isLoadMeng) {
                    if (goldSuccessDialog != null && goldSuccessDialog.isShowing()) {
                        goldSuccessDialog.dismiss();
                    }
                    show_bei = false;
                    SpeechVoiceSdk.getAdManger().showVoiceAd(this, new VoiceAdListener() {
                        @Override
                        public void onAdError(int code) {
                            isLoadMeng = false;
                            adCloseMeng();
                        }

                        @Override
                        public void onAdClose() {
                            isLoadMeng = false;
                            adCloseMeng();
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onRewardVerify(String rewardName, String rewardAmount, String errorCode) {

                        }
                    });
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        }
    }

    //-------------------------------------百度-------------------------------
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {
        // Stores the loaded ad for showAll or showBaiAd; a null argument keeps whatever was stored
        // before.
        if (rewardVideoAd != null) {
            this.mRewardVideoAd = rewardVideoAd;
        }
    }

    /**
     * All network close callbacks funnel into adClose, so the reward request and refresh do not
     * depend on which network played.
     */
    @Override
    public void onAdBaiClose() {
        adClose();
    }

    /**
     * The prefix of the error text tells primary and backup failures apart; the presenter reads it
     * through getErrorMessage. A backup failure sets show_bei_msg, and only a primary failure
     * starts LoadBeiAd.
     */
    @Override
    public void onAdBaiError(String errMessage) {
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "淘金乐界面#百度：备用广告拉取失败" + errMessage;
        } else {
            errorMessage = "淘金乐界面#百度：拉取失败" + errMessage;
        }

        //错误上报
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }

    }


    //-------------------------------------穿山甲-------------------------------

    @Override
    public void onAdChuanShow(TTRewardVideoAd mttRewardVideoAd) {
        // The parameter shadows the field, so this. is needed to store it; the field is cleared
        // again once the ad is shown.
        if (mttRewardVideoAd != null) {
            this.mttRewardVideoAd = mttRewardVideoAd;
        }
    }

    @Override
    public void onAdChuanClose() {
        adClose();
    }

    /**
     * Same error handling as the bai helper: report, then start the backup load only on a primary
     * failure.
     */
    @Override
    public void onAdChuanError(String errMessage) {
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "淘金乐界面#穿山甲：备用广告拉取失败" + errMessage;
        } else {
            errorMessage = "淘金乐界面#穿山甲：拉取失败" + errMessage;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }

    }

    //-------------------------------------优量汇-------------------------------
    @Override
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {
        // Storing the object does not mean it is playable; showAll checks hasShown before playing.
        if (rewardVideoAD != null) {
            this.mRewardVideoAD = rewardVideoAD;
        }
    }

    @Override
    public void onAdYouCache(boolean isYouShow) {
    }

    @Override
    public void onAdYouClose() {
        adClose();
    }

    /**
     * Same error handling as the other helpers.
     */
    @Override
    public void onAdYouError(String errMessage) {
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "淘金乐界面#优亮汇：备用广告拉取失败" + errMessage;
        } else {
            errorMessage = "淘金乐界面#优亮汇：拉取失败" + errMessage;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }

    }


    //-------------------------------------快手-------------------------------
    @Override
    public void onAdKuaiShow(KsRewardVideoAd rewardVideoAd, KsVideoPlayConfig playConfig) {
        // Only an ad that is still enabled is stored, together with the play config it must be
        // shown with.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable()) {
            this.mRewardVideoAd_ks = rewardVideoAd;
            this.videoPlayConfig_video = playConfig;
        }
    }

    @Override
    public void onAdKuaiClose() {
        adClose();
    }

    /**
     * Same error handling as the other helpers.
     */
    @Override
    public void onAdKuaiError(String errMessage) {
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "淘金乐界面#快手：拉取备用广告失败" + errMessage;
        } else {
            errorMessage = "淘金乐界面#快手：拉取失败" + errMessage;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }

    }


    //-------------------------------------梦工厂-------------------------------
    @Override
    public void onAdMengShow() {
        // The meng helper gives no ad object, so this flag alone tells the show paths that a voice
        // ad is ready.
        isLoadMeng = true;
    }

    @Override
    public void onAdMengClose() {
        adClose();
    }

    /**
     * Same error handling as the other helpers.
     */
    @Override
    public void onAdMengError(String errMessage) {
        if (show_bei) {
            show_bei_msg = true;
            errorMessage = "淘金乐界面#梦工厂：拉取备用广告失败" + errMessage;
        } else {
            errorMessage = "淘金乐界面#梦工厂：拉取失败" + errMessage;
        }
        if (mPresenter != null) {
            mPresenter.errorMessage();
        }
        if (!show_bei) {
            LoadBeiAd();
        }

    }

    /**
     * The bidding manager plays the ad itself through showRewardVideoAd; the stored reference and
     * flag only tell onContinueClick that it is ready.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mAdGMRewardVideoAd) {
        loadBidRewaldChuan = true;
        this.mTTRewardVideoAd = mAdGMRewardVideoAd;
    }

    @Override
    public void onAdGMRewardedAdClose() {
        adClose();
    }

    /**
     * Bidding failures are not reported to the server and do not start a backup load; they only
     * set the flag for the next continue press.
     */
    @Override
    public void onAdGMRewardedAdError(String errMessage) {
        loadBidRewaldChuanFalse = true;
    }

    /**
     * Runs when the user confirms the remind dialog: one calendar event is written per reminder,
     * each lasting 6000 ms from its startDate in epoch milliseconds. The toast reflects only the
     * last insert's result, where 0 means success, -1 failure and -2 no permission.
     */
    @Override
    public void onDataClick() {
        if (dataNoticeDialog != null && dataNoticeDialog.isShowing()) {
            dataNoticeDialog.dismiss();
        }
        if (signRemindBean != null && signRemindBean.size() > 0) {
            for (int i = 0; i < signRemindBean.size(); i++) {
                // Long.parseLong throws on a non-numeric startDate, which would end the loop and
                // skip the flag update below.
                result = CalendarProviderManager.addCalendarEvent(this, new CalendarEvent(signRemindBean.get(i).getTaskName(), signRemindBean.get(i).getReminderContent(), signRemindBean.get(i).getReminderContent(), Long.parseLong(signRemindBean.get(i).getStartDate()), Long.parseLong(signRemindBean.get(i).getStartDate()) + 6000, 0, null));
            }

            if (result == 0) {
                if (remindType.equals("1")) {
                    Toast.makeText(this, "签到提醒开启成功", Toast.LENGTH_SHORT).show();
                } else if (remindType.equals("3")) {
                    Toast.makeText(this, "吃饭提醒开启成功", Toast.LENGTH_SHORT).show();
                }
            } else if (result == -1) {
                if (remindType.equals("1")) {
                    Toast.makeText(this, "签到提醒开启失败", Toast.LENGTH_SHORT).show();
                } else if (remindType.equals("3")) {
                    Toast.makeText(this, "吃饭提醒开启失败", Toast.LENGTH_SHORT).show();
                }
            } else if (result == -2) {
                Toast.makeText(this, "没有权限,请允许访问日历", Toast.LENGTH_SHORT).show();
            }
        }

        // The switch is stored as on and the icon updated whatever the insert result was, and also
        // when the reminder list was empty.
        if (remindType.equals("1")) {
            XUtils.setSP("signRemindType", "1");
            img_remind_sign.setBackground(getResources().getDrawable(R.mipmap.icon_but_on));
        } else if (remindType.equals("3")) {
            XUtils.setSP("eatRemindType", "1");
            img_remind_eat.setBackground(getResources().getDrawable(R.mipmap.icon_but_on));
        }
    }

    /**
     * Returns the pending bidding ad if one exists, otherwise builds one whose callbacks drive the
     * bidding flags: onADLoad sets huanCunSuccess and reports the bid win, onError sets
     * loadBidRewald, and onADClose runs adClose.
     */
    protected RewardVideoAD getRewardVideoAD(String posId, final int cpm) {
        RewardVideoAD rewardVideoAD = mRewardVideoAD_price;
        if (rewardVideoAD == null) {
            rewardVideoAD = new RewardVideoAD(this, posId, new RewardVideoADListener() {
                                                         @Override
                                                         public void onADLoad() {
                                                             huanCunSuccess = true;
                                                             // This reads the field, which getGoldSuccess assigns
                                                             // before calling loadAD, so the report refers to
                                                             // this same ad.
                                                             reportBiddingResult(mRewardVideoAD_price, cpm);
                                                         }

                                                         @Override
                                                         public void onVideoCached() {
                                                         }

                                                         @Override
                                                         public void onADShow() {
                                                             // 激励视频广告页面展示
                                                         }

                                                         @Override
                                                         public void onADExpose() {

                                                         }

                                                         @Override
                                                         public void onReward(Map<String, Object> map) {

                                                         }

                                                         @Override
                                                         public void onVideoComplete() {

                                                         }

                                                         @Override
                                                         public void onADClick() {
                                                             // 激励视频广告被点击
                                                         }

                                                         @Override
                                                         public void onADClose() {
                                                             // 激励视频广告被关闭

                                                             adClose();
                                                         }

                                                         @Override
                                                         public void onError(AdError error) {
                                                             Log.e("----------------", "onError, adError="
                                                                     + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                                                                     error.getErrorCode(), error.getErrorMsg()));
                                                             loadBidRewald = true;
                                                         }

                                                     },
                    true);
            // Complaints about the ad are only logged.
            rewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            // Server-side verification options are set before loading; the builder values are
            // passed as given.
            rewardVideoAD.setServerSideVerificationOptions(
                    new ServerSideVerificationOptions.Builder() // 设置服务端验证 option
                            .setCustomData("APP's custom data") // 穿透参数,设置服务端验证的自定义信息(可选)
                            .setUserId("APP's user id for server verify") // 用户 id, 设置服务端验证的用户信息(可选)
                            .build());
            rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return rewardVideoAD;
    }


    /**
     * Reports the bid win first and then, when DemoUtil asks for it, sets the bid price, which is
     * the cpm captured from the config in getGoldSuccess.
     */
    private void reportBiddingResult(RewardVideoAD rewardVideoAD, int cpm) {
        // 上报竞价胜利
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD);
        // 设置联盟内价格
        if (DemoUtil.isNeedSetBidECPM()) {
            rewardVideoAD.setBidECPM(cpm);
        }
    }
}
