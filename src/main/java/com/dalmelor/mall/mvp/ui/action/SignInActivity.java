/*
 * Runs the daily sign-in screen. It shows the month calendar of signed days, the reward tasks for
 * continuous days and the sign button, and sends its actions through SignInPresenter, whose
 * results come back through the SignInContract.View callbacks below. On start the ad configuration
 * is fetched and the sign data follows. A rewarded video is then preloaded, either from one of
 * five ad loaders or, in bidding mode, through NewRewardManager or a bidding RewardVideoAD. The
 * reward dialog shown after signing plays that preloaded video, and when a primary load fails a
 * backup medium from a second ad list is loaded instead. A separate dialog chain signs a missed
 * past day with a card, and many fields are shared between these flows, so the order in which
 * callbacks set them matters.
 */
package com.dalmelor.mall.mvp.ui.action;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.FillCheckBean;
import com.dalmelor.mall.bean.FillCheckCardBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.SignBean;
import com.dalmelor.mall.bean.SignPopBean;
import com.dalmelor.mall.bean.SignRemindBean;
import com.dalmelor.mall.bean.SignSingleBean;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.DataNoticeDialog;
import com.dalmelor.mall.dialog.FillCheckCardDialog;
import com.dalmelor.mall.dialog.FillCheckDialog;
import com.dalmelor.mall.dialog.FillCheckSureOneDialog;
import com.dalmelor.mall.dialog.FillCheckSureTwoDialog;
import com.dalmelor.mall.dialog.GetFillCheckDialog;
import com.dalmelor.mall.dialog.OpenMemberDialog;
import com.dalmelor.mall.dialog.ShowCancelDialog;
import com.dalmelor.mall.dialog.SignRuleDialog;
import com.dalmelor.mall.dialog.SignSuccessDialog;
import com.dalmelor.mall.dialog.SignSuccessNoVideoBuDialog;
import com.dalmelor.mall.dialog.SignSuccessNoVideoDialog;
import com.dalmelor.mall.mvp.adapter.SignTaskAdapter;
import com.dalmelor.mall.mvp.contract.SignInContract;
import com.dalmelor.mall.mvp.presenter.SignInPresenter;
import com.dalmelor.mall.mvp.ui.MemberActivity;
import com.dalmelor.mall.mvp.ui.ShowImageActivity;
import com.dalmelor.mall.mvp.ui.WebViewActivity;
import com.dalmelor.mall.mvp.ui.login.LoginByCodeActivity;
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
import com.dalmelor.mall.utils.ButtonUtils;
import com.dalmelor.mall.utils.CalendarEvent;
import com.dalmelor.mall.utils.CalendarProviderManager;
import com.dalmelor.mall.utils.ConvertUtil;
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.RunTextView;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.utils.sign.AdapterDate;
import com.dalmelor.mall.utils.sign.AdapterWeek;
import com.dalmelor.mall.utils.sign.DateUtil;
import com.dalmelor.mall.utils.sign.InnerGridView;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.dalmelor.mall.widget.MarqueTextView;
import com.umeng.analytics.MobclickAgent;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of each ad loader, the bidding manager and the renewal
 * dialogs itself, so those objects call straight back into the methods further down rather than
 * into separate listener objects.
 */
public class SignInActivity extends BaseMvpActivity<SignInPresenter> implements SignInContract.View, View.OnClickListener,
        SignTaskAdapter.OnItemSelectListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener, AdKuai.OnAdKuaiListener,
        AdMeng.OnAdMengListener, AdapterDate.OnClickBottomListener, FillCheckDialog.OnClickBottomListener, GetFillCheckDialog.OnClickGetListener,
        FillCheckSureOneDialog.OnClickGetOneListener, FillCheckSureTwoDialog.OnClickGetTwoListener, DataNoticeDialog.OnClickDataListener,
        OpenMemberDialog.OnClickOpenMemberListener, NewRewardManager.OnAdGMRewardedAdListener {

    /*优量汇联盟*/
    private RewardVideoAD mRewardVideoAD;
    /*快手联盟*/
    private KsRewardVideoAd mRewardVideoAd_ks;
    /**
     * Play configuration delivered together with the Kuai ad in onAdKuaiShow and passed back when
     * that ad is shown.
     */
    private KsVideoPlayConfig videoPlayConfig_video;
    /*穿山甲广告*/
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Holds the ad loaded by the Chuan loader through onAdChuanShow; mTTRewardVideoAd above holds
     * the one from the NewRewardManager bidding path, and each is checked in a different branch of
     * the click handlers.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /*百度联盟*/
    private RewardVideoAd mRewardVideoAd;
    /* 申请操作sdcard权限 */
    private final Map<String, Integer> permissionsMap = new HashMap<String, Integer>();
    final int version = Build.VERSION.SDK_INT;

    /**
     * Supplies the five Advertise loaders below; each is created once in initView and registered
     * with this activity as its listener.
     */
    private AdvertiseFactory advertiseFactory;
    private Advertise advertise_bai;
    private Advertise advertise_you;
    private Advertise advertise_chuan;
    private Advertise advertise_kuai;
    private Advertise advertise_meng;

    /**
     * Entry picked from the ad list in getAdsSuccess; its status, bid fields and carousel list
     * decide how getSignSuccess, onContinueClick and getRenewalSignSuccess preload and play ads,
     * and those methods skip ads while it is null.
     */
    private AdverBean adverBean_sign;
    /**
     * Parsed in initView from XUtils.getBeiYongNew(); LoadBeiAd takes from its list the first
     * medium that differs from the primary sign_plamter.
     */
    private AdverBean adverBean_bei;//备用广告
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager centerLayoutManager;//线性布局管理器
    /**
     * Last sign data from getSignSuccess; onItemSelect reads its award list by adapter position,
     * which lines up because the same list was given to taskAdapter.
     */
    private SignBean signBean;

    /*用户选择的补签时间*/
    private String renewalDate;
    /*续签类型;1：金币续签2：看广告续签*/
    private String renewalType;
    /*最新剩余补签卡数量*/
    private String renewal_sign_num;
    /**
     * Card count from the sign data, shown by OpenMemberDialog when getRenewalCardSuccess receives
     * no card list.
     */
    private String renewal_card_num;
    /*补签获取后，用户的剩余金币*/
    private String use_gold;

    /**
     * Weekday header labels starting with Sunday, in the same order as Calendar.DAY_OF_WEEK values
     * 1 to 7, handed to AdapterWeek together with mWeek.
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
    private SignTaskAdapter taskAdapter;
    private AdapterDate adapterDate;
    private String mWeek;
    /**
     * Value returned by getSignSource; initView replaces this default with the stored
     * XUtils.getSign() value when one exists.
     */
    private String signSource = "1";
    private Intent intent1;

    /*断签规则*/
    private SignRuleDialog ruleDialog;
    /*签到提醒*/
    private DataNoticeDialog dataNoticeDialog;
    /*补签*/
    private FillCheckDialog fillCheckDialog;
    private GetFillCheckDialog getFillCheckDialog;
    private FillCheckSureOneDialog fillCheckSureOneDialog;
    private FillCheckSureTwoDialog fillCheckSureTwoDialog;
    private FillCheckCardDialog fillCheckCardDialog;
    private OpenMemberDialog openMemberDialog;
    private List<SignRemindBean> signRemindBean;
    /**
     * Carousel index into adverBean_sign's ad list; read from XUtils.getSignInId() at start and,
     * after each carousel load, advanced, wrapped and saved under the "show_sign_in" key.
     */
    private int sign_id;
    /**
     * These three describe the primary ad currently loading or loaded: sign_plamter is the medium
     * code that loadAdAll and showAll switch on, sdkid is passed to the loader, and adNo is what
     * getadNo returns.
     */
    private String adNo;
    private String sdkid;
    private String sign_plamter;

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sign_rule)
    TextView sign_rule;
    @BindView(R.id.tv_all_gold)
    RunTextView tv_all_gold;
    @BindView(R.id.sign_guide)
    TextView sign_guide;
    @BindView(R.id.tv_all_day)
    TextView tv_all_day;
    @BindView(R.id.mar_tv)
    MarqueTextView mar_tv;
    @BindView(R.id.tvYear)
    TextView tvYear;
    @BindView(R.id.gvWeek)
    RecyclerView gvWeek;
    @BindView(R.id.gvDate)
    InnerGridView gvDate;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.img_buy_full)
    ImageView img_buy_full;
    @BindView(R.id.fill_check)
    TextView fill_check;
    @BindView(R.id.data_notice)
    TextView data_notice;
    @BindView(R.id.img_hand)
    ImageView img_hand;

    /**
     * Text for the presenter's errorMessage call, returned by getErrorMessage; each caller sets
     * this field before calling mPresenter.errorMessage.
     */
    private String errorMessage;
    /**
     * Action code stored by collectAction and returned by getActive.
     */
    private String active_str;
    /**
     * Continue-days value of the last tapped reward task, returned by getDays.
     */
    private String continueDays;
    /**
     * Text the sign button shows once signing is finished; a tap while the button shows exactly
     * this text opens the share page instead of signing.
     */
    private String signCompleteText;
    private String open_bei;
    /**
     * Ad status copied from adverBean_sign; signSuccess checks it to choose between the reward
     * dialog ("1" or "3") and the plain success dialog.
     */
    private String open_video;
    /**
     * bidStatus "1" switches ad handling to bidding mode, and bidMediumId then picks
     * NewRewardManager for "1" or the bidding RewardVideoAD for "2".
     */
    private String bidStatus;
    private String bidMediumId;
    private String appname;
    private String filename;
    private String totalbyte;
    /**
     * noDialog and noBuDialog are the reward dialogs for a normal and a renewal sign;
     * closeDialogTwo dismisses whichever of them is showing.
     */
    private SignSuccessNoVideoDialog noDialog;
    private SignSuccessDialog successDialog;
    private SignSuccessNoVideoBuDialog noBuDialog;
    /**
     * Set by getRenewalSignSuccess so the getSignSuccess it triggers preloads an ad even when the
     * sign text says the day is done; cleared on that first use.
     */
    private boolean isBuSuccess;
    /**
     * Player for the gold.mp3 asset; rebuilt on each initMediaPlayer call and released when
     * playback completes or in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    private boolean isFirst = true;

    private boolean is_error = true;
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isAd = false;
    private int clickAd = 0;
    private boolean isDown = true;
    private long lastClickTime = 0;
    /**
     * Window in milliseconds for isFastDoubleClick; both reward dialogs pass -1 as their id, so
     * they share one timer.
     */
    private static final long DIFF = 1000;
    private int lastButtonId = -1;
    private boolean isLoadBaidu = false;
    /**
     * Medium code of the backup ad chosen in LoadBeiAd; showBaiAd switches on it, and it keeps its
     * last value between failures.
     */
    private String bei_type = "";//备用广告平台
    private String bei_sdkid;
    /**
     * True while the backup ad is the one in play; set by LoadBeiAd and cleared when the backup ad
     * is shown, when a sign fails, or when a click falls back to the primary medium.
     */
    private boolean show_bei = false;
    /*是否拉取广告，拉取一次未看完广告就不拉广告了*/
    private boolean is_load_ad = true;
    /**
     * Set by any ad error callback while show_bei is true, meaning the backup also failed; the
     * next reward dialog click then closes the dialog, shows the open message and reloads the
     * primary medium.
     */
    private boolean show_bei_msg = false;
    /**
     * One flag per medium, set when that medium's backup load fails; showBaiAd consumes it to
     * close the dialog with a message instead of the not-ready toast.
     */
    private boolean ad_bei_chuan_load_fair = false;
    private boolean ad_bei_bai_load_fair = false;
    private boolean ad_bei_you_load_fair = false;
    private boolean ad_bei_kuai_load_fair = false;
    private boolean ad_bei_meng_load_fair = false;
    /**
     * Day of the month sent with the sign data; onItemDateClick only accepts days before it.
     */
    private int now_day;
    /**
     * Counts reward dialog clicks since the last ad started by showAll or showBaiAd, which reset
     * it to 0; the tenth such click closes the dialog and resets it.
     */
    private int click_num = 0;
    /**
     * Popup content from getSignWindowSuccess; it starts as an empty SignPopBean so the reward
     * dialogs receive an object even when that request fails or has not returned yet.
     */
    private SignPopBean signPopBean;
    private List<String> dateList = new ArrayList<>();
    private int sign_type = 0;//什么类型的签到

    /**
     * Maps each permission to the string resource that describes it; both external-storage
     * permissions share one message.
     */
    public SignInActivity() {
        permissionsMap.put(Manifest.permission.READ_PHONE_STATE, R.string.permission_phone_status);
        permissionsMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.permission_storage);
        permissionsMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_storage);
    }

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initActionBar();
        initAdapter();
        showRepeatBtn();
        ruleDialog = new SignRuleDialog(this);
        ruleDialog.setOnClickBottomListener(new SignRuleDialog.OnClickBottomListener() {
            @Override
            public void onContinueClick() {
                ruleDialog.dismiss();
            }
        });
        // The calendar header shows the current year and month; the day grid itself is filled
        // later by getSignSuccess.
        tvYear.setText(DateUtil.getCurrentYearAndMonth());
        // The backup ad config is parsed only when a stored value exists; otherwise adverBean_bei
        // stays null.
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(), new TypeToken<AdverBean>() {
            }.getType());
        }
        advertiseFactory = new AdFactory();
        /*穿山甲广告*/
        advertise_chuan = advertiseFactory.getAdvertiseChuan();
        // Each loader reports load, close and error through the matching callbacks on this
        // activity, such as onAdChuanShow, onAdChuanClose and onAdChuanError.
        advertise_chuan.OnAdChuanListener(this);

        /*优量汇广告*/
        advertise_you = advertiseFactory.getAdvertiseYou();
        advertise_you.OnAdYouListener(this);

        /*百度广告*/
        advertise_bai = advertiseFactory.getAdvertiseBai();
        advertise_bai.OnAdBaiListener(this);

        /*快手广告*/
        advertise_kuai = advertiseFactory.getAdvertiseKuai();
        advertise_kuai.OnAdKuaiListener(this);

        /*梦工厂*/
        advertise_meng = advertiseFactory.getAdvertiseMeng();
        advertise_meng.OnAdMengListener(this);

        /*NewRewardManager穿山甲竞价*/
        newRewardManager = new NewRewardManager();
        /*添加广告监听*/
        newRewardManager.setMAdGMRewardedAdListener(this);

        // An empty stored id starts the carousel at the first ad entry; otherwise the stored
        // number resumes it, and a non-numeric value would throw NumberFormatException here.
        if (TextUtils.isEmpty(XUtils.getSignInId())) {
            sign_id = 0;
        } else {
            sign_id = Integer.parseInt(XUtils.getSignInId());
        }

        sign_rule.setOnClickListener(this);
        sign_guide.setOnClickListener(this);
        img_buy_full.setOnClickListener(this);
        fill_check.setOnClickListener(this);
        data_notice.setOnClickListener(this);
        // Paired with the unregister in onDestroy; it lets eventUpdateSignGame receive refresh
        // events.
        EventBus.getDefault().register(this);
        // A TextView marquee only scrolls while the view is selected, so this starts the reminder
        // text moving.
        mar_tv.setSelected(true);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }

        // Calendar access is requested here and again when the reminder button is tapped, where
        // the reminder flow only goes on once access is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.READ_CALENDAR}, 1);
        }

        //触发统计事件
        MobclickAgent.onEvent(this, "dalmelor_sign");

        // A stored sign source overrides the default "1"; signSuccess later clears the stored
        // "sign" value.
        if (!TextUtils.isEmpty(XUtils.getSign())){
            signSource = XUtils.getSign();
        }else {
            signSource = "1";
        }

        // The sign button is throttled to one tap per two seconds. When its text equals
        // signCompleteText the tap opens the share web page with the user's token; otherwise it
        // shows progress, marks a normal sign with sign_type 0, which adClose checks later, and
        // asks the presenter to sign.
        preventRepeatedClick(tv_sign, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tv_sign.getText().toString())) {
                    if (!TextUtils.isEmpty(signCompleteText) && tv_sign.getText().toString().equals(signCompleteText)) {
                        Intent intent = new Intent(SignInActivity.this, WebViewActivity.class);
                        intent.putExtra("title_name", signCompleteText);
                        intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/?token=" + XUtils.getToken() + "#/sharesign");
                        startActivity(intent);
                    } else {
                        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
                        /*0：普通签到  1：补签得到*/
                        sign_type = 0;
                        Log.e("---------------", "1");
                        mPresenter.signIn();
                    }
                }
            }
        });

        signPopBean = new SignPopBean();
    }

    /**
     * Plays gold.mp3 from assets on a new player. If an old sound is still playing it is stopped
     * and released first; otherwise any old player is just released. Exceptions from opening or
     * preparing the asset are only printed, and the completion listener releases the player and
     * clears the field so the next call starts from nothing.
     */
    private void initMediaPlayer() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
                assetManager = getResources().getAssets();
                // The descriptor's offset and length select the file's bytes inside the packaged
                // assets, which is why all three values go to setDataSource.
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
        // Attached after the try block so it applies to whichever branch created the player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        });
    }


    @Override
    protected void initData() {
        // Sign data is requested from getAdsSuccess after the ad config arrives, or from getAdsFail
        // when it does not. This puts adverBean_sign in place before getSignSuccess decides
        // whether to preload an ad.
        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
        mPresenter.selectAllAdver();
        // Fetches popup content; its result only replaces signPopBean and its failure is ignored,
        // so it may finish before or after the sign data.
        mPresenter.getSignWindow();
    }

    /**
     * 初始化ActionBar条
     */
    private void initActionBar() {

        // The back arrow closes the screen; the title text comes from the today_sign string.
        ImageView iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        tv_title_center.setText(getResources().getString(R.string.today_sign));
        iv_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sets up three lists: reward tasks in a vertical RecyclerView, a seven-column week header,
     * and the day grid.
     */
    private void initAdapter() {
        taskAdapter = new SignTaskAdapter(R.layout.item_sign_task, SignInActivity.this);
        centerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(centerLayoutManager);
        recyclerview.setAdapter(taskAdapter);
        taskAdapter.setOnItemSelectListener(this);

        gridLayoutManager = new GridLayoutManager(this, 7);
        gvWeek.setLayoutManager(gridLayoutManager);
        Calendar c = Calendar.getInstance();
        // Today's Calendar.DAY_OF_WEEK as text, "1" for Sunday through "7" for Saturday, matching
        // the order of list.
        mWeek = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        AdapterWeek adapter = new AdapterWeek(R.layout.item_week, this, mWeek);
        gvWeek.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
        // AdapterDate reports taps on days through onItemDateClick, which starts the renewal flow.
        adapterDate = new AdapterDate(this);
        adapterDate.setOnClickBottomListener(this);
        gvDate.setAdapter(adapterDate);
    }

    /**
     * Runs on the main thread and reloads the sign data only when the event's update flag is true,
     * so other screens can post it to bring this one up to date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignGame(EventMessageObj.EventUpdateSign event) {
        if (event.isUpdate()) {
            mPresenter.getSignDate();
        }
    }

    /**
     * Handles a normal sign. It closes progress, posts refresh events, clears the stored sign
     * source and plays the coin sound. With ad status "1" or "3" it shows the reward dialog and
     * reloads the sign data; any other or empty status fetches the ad config again and shows the
     * plain success dialog. In the reward dialog, status "1" plays a video on each click, while
     * "3" opens ShowImageActivity with the id from XUtils.getOpenVideoMonId().
     */
    @Override
    public void signSuccess(SignSingleBean signSingleBean) {
        Log.d("------------------", "签到成功回调");
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTaskSign(true));
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
        XUtils.setSP("sign", "");
        initMediaPlayer();
        if (!TextUtils.isEmpty(open_video)) {
            if (open_video.equals("1") || open_video.equals("3")) {//关闭广告或者任务广告1开，2关
                noDialog = new SignSuccessNoVideoDialog(SignInActivity.this, signSingleBean.getWatchVideoAwardNum(), signSingleBean.getAwardNum(),
                        signPopBean);
                noDialog.show();
                noDialog.setOnClickBottomListener(new SignSuccessNoVideoDialog.OnClickBottomListener() {
                    @Override
                    public void onContinueClick() {
                        // Shares the -1 id and the one-second window with the renewal dialog, so a
                        // second click within a second is ignored.
                        if (isFastDoubleClick(-1, DIFF)) {
                            return;
                        }
                        if (open_video.equals("1")) {
                            // Bidding mode: medium "1" uses the NewRewardManager flags, medium "2"
                            // the bidding RewardVideoAD. A recorded load failure closes the dialog
                            // with the open message, a ready ad is shown, and anything else shows
                            // the not-ready toast so the user can click again.
                            if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                                if (!TextUtils.isEmpty(bidMediumId)) {
                                    //1、穿山甲，2、优量汇
                                    if (bidMediumId.equals("1")) {
                                        if (loadBidRewaldChuanFalse) {
                                            closeDialogTwo();
                                            loadBidRewaldChuanFalse = false;
                                            showToast(getResources().getString(R.string.show_msg_open));
                                        } else {
                                            if (loadBidRewaldChuan) {
                                                if (mTTRewardVideoAd != null) {
                                                    newRewardManager.showRewardVideoAd(SignInActivity.this);
                                                }
                                            } else {
                                                loadBidRewaldChuan = false;
                                                showToast(getResources().getString(R.string.box_msg));
                                            }
                                        }
                                    } else {//优量汇加载
                                        if (bidMediumId.equals("2")) {
                                            if (loadPriceVideo) {
                                                closeDialogTwo();
                                                loadPriceVideo = false;
                                                showToast(getResources().getString(R.string.show_msg_open));
                                            } else {
                                                if (priceMrewardVideoAD != null) {
                                                    // huanCunSuccess is set only by onADLoad, so the ad
                                                    // is shown only once loaded; the field is then
                                                    // cleared so the next getSignSuccess builds a new
                                                    // bidding ad.
                                                    if (huanCunSuccess) {
                                                        closeDialogTwo();
                                                        priceMrewardVideoAD.showAD();
                                                        huanCunSuccess = false;
                                                        priceMrewardVideoAD = null;
                                                    } else {
                                                        showToast(getResources().getString(R.string.box_msg));
                                                    }
                                                } else {
                                                    showToast(getResources().getString(R.string.box_msg));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Log.e("-------------", "展示正常广告");
                                // Allows the next getSignSuccess or onContinueClick to preload
                                // again, since is_load_ad was cleared when this ad was loaded.
                                is_load_ad = true;
                                // When the backup also failed, the dialog closes, backup mode ends
                                // and the primary medium is loaded again for the next try.
                                if (show_bei_msg) {
                                    show_bei_msg = false;
                                    closeDialogTwo();
                                    show_bei = false;
                                    showToast(getResources().getString(R.string.show_msg_open));
                                    loadAdAll(sign_plamter, sdkid);
                                } else {
                                    // Otherwise the click is recorded as action "3", and the
                                    // backup ad is played if backup mode is on, else the primary
                                    // one.
                                    collectAction("3");
                                    if (show_bei) {
                                        showBaiAd();
                                    } else {
                                        if (!TextUtils.isEmpty(sign_plamter)) {
                                            showAll(sign_plamter);
                                        }
                                    }
                                }
                            }
                        } else {
                            //替换为商家广告平台
                            Intent intent = new Intent(SignInActivity.this, ShowImageActivity.class);
                            intent.putExtra("image_str", XUtils.getOpenVideoMonId());
                            startActivity(intent);
                            closeDialogTwo();
                        }
                        // For example, nine clicks that found no ready ad leave the count at 9;
                        // the tenth brings it to 10, which closes the dialog and resets it.
                        click_num++;
                        if (click_num >= 10) {
                            closeDialogTwo();
                            click_num = 0;
                        }
                    }
                });
                // Reloads the calendar, totals and button text after the sign.
                mPresenter.getSignDate();
            } else {
                //无需看广告
                mPresenter.selectAllAdver();
                successDialog = new SignSuccessDialog(SignInActivity.this, signSingleBean.getAwardNum());
                successDialog.show();
                initMediaPlayer();
            }
        } else {
            //无需看广告
            mPresenter.selectAllAdver();
            successDialog = new SignSuccessDialog(SignInActivity.this, signSingleBean.getAwardNum());
            successDialog.show();
            initMediaPlayer();
        }

    }

    /**
     * Shows the server message, ends backup mode and passes the message on to the presenter's
     * error report, which reads it through getErrorMessage.
     */
    @Override
    public void signFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
        show_bei = false;
        if (!TextUtils.isEmpty(message)) {
            errorMessage = message;
            if (null != mPresenter) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    mPresenter.errorMessage();
                }
            }
        }
    }

    /**
     * Only passes a non-empty message on to the error report; it does not close the progress
     * dialog.
     */
    @Override
    public void getSignError(String message) {
        if (!TextUtils.isEmpty(message)) {
            errorMessage = message;
            if (null != mPresenter) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    mPresenter.errorMessage();
                }
            }
        }
    }

    /**
     * Applies new sign data to the gold total, button text, marquee, task list, streak and
     * calendar, then may preload an ad. The preload runs after a renewal (isBuSuccess) or,
     * otherwise, only while the button text is not the finished text "明日再来"; in the finished case
     * the button shows signCompleteText and a find-refresh event is posted. is_load_ad gates every
     * carousel or first-entry load, so repeated reloads start one such load until a dialog click
     * resets it.
     */
    @Override
    public void getSignSuccess(SignBean signBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (signBean != null) {
            this.signBean = signBean;
            renewal_card_num = signBean.getRenewalCardNum();
        }
        signCompleteText = signBean.getSignCompleteText();
        // Animates the total gold; a value that cannot be converted shows as 0.
        tv_all_gold.runWithAnimation(ConvertUtil.convertToFloat(signBean.getSignJbAmout(), 0));
        tv_sign.setText(signBean.getSignText());
        mar_tv.setText(signBean.getSignReminder());
        if (null != signBean.getSignAwardVoList()) {
            taskAdapter.setNewData(signBean.getSignAwardVoList());
            taskAdapter.notifyDataSetChanged();
        }
        tv_all_day.setText(getResources().getString(R.string.continuous_day_already) + signBean.getContinueDays() + getResources().getString(R.string.day));
        if (!TextUtils.isEmpty(signBean.getSignText())) {
            if (signBean.getSignText().equals("明日再来")) {
                EventBus.getDefault().post(new EventMessageObj.EventUpdateHappySign(true));
            }
        }
        // now_day sets which calendar days onItemDateClick accepts for renewal.
        now_day = signBean.getDay();
        dateList = signBean.getSignDateList();
        adapterDate.setNewData(signBean.getSignDateList(), signBean.getDay());
        adapterDate.notifyDataSetChanged();
        //广告
        if (isBuSuccess) {
            isBuSuccess = false;
            if (adverBean_sign != null) {
                if (!TextUtils.isEmpty(adverBean_sign.getStatus())) {
                    open_video = adverBean_sign.getStatus();
                    bidStatus = adverBean_sign.getBidStatus();
                    bidMediumId = adverBean_sign.getBidMediumId();
                }
                if (!TextUtils.isEmpty(adverBean_sign.getStatus())) {
                    if (adverBean_sign.getStatus().equals("1")) {
                        //广告平台开关 1打开 2关闭
                        if (!TextUtils.isEmpty(adverBean_sign.getBidStatus()) && adverBean_sign.getBidStatus().equals("1")) {
                            Log.e("-------------------", "使用竞价模式");
                            //1、穿山甲，2、优量汇
                            if (!TextUtils.isEmpty(bidMediumId)) {
                                if (bidMediumId.equals("1")) {
                                    Log.e("-------------", "使用穿山甲竞价模式");
                                    newRewardManager.loadRewardVideoAd(this, adverBean_sign.getBidSdkId());
                                } else {
                                    if (bidMediumId.equals("2")) {
                                        if (priceMrewardVideoAD == null) {
                                            priceMrewardVideoAD = getRewardVideoAD(adverBean_sign.getBidSdkId(), adverBean_sign.getBidPrice());
                                            priceMrewardVideoAD.loadAD();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Carousel mode loads the entry at sign_id, then advances and wraps
                            // the index. Example with three entries and sign_id 2: entry 2 is
                            // loaded, sign_id becomes 3, wraps to 0, and "0" is saved. A stored
                            // index past the end of the list is reset to 0 before use.
                            if (adverBean_sign.getIsRePlay().equals("1")) {
                                Log.e("-------------------", "使用轮播模式");
                                if (is_load_ad) {
                                    if (sign_id > adverBean_sign.getAdV3Dto().size() - 1) {
                                        sign_id = 0;
                                    }
                                    sign_plamter = adverBean_sign.getAdV3Dto().get(sign_id).getMedium();
                                    sdkid = adverBean_sign.getAdV3Dto().get(sign_id).getSdkId();
                                    adNo = adverBean_sign.getAdV3Dto().get(sign_id).getAdNo();
                                    is_load_ad = false;
                                    loadAdAll(sign_plamter, sdkid);
                                    sign_id++;
                                    if (sign_id > adverBean_sign.getAdV3Dto().size() - 1) {
                                        sign_id = 0;
                                    }
                                    XUtils.setSP("show_sign_in", sign_id + "");
                                }
                            } else {
                                // Without the carousel, the first entry is used each time.
                                if (is_load_ad) {
                                    sign_plamter = adverBean_sign.getAdV3Dto().get(0).getMedium();
                                    sdkid = adverBean_sign.getAdV3Dto().get(0).getSdkId();
                                    adNo = adverBean_sign.getAdV3Dto().get(0).getAdNo();
                                    is_load_ad = false;
                                    loadAdAll(sign_plamter, sdkid);
                                }
                            }
                        }
                        // Records action "3" whenever the status is "1", including bidding mode
                        // and when is_load_ad blocked a new load.
                        collectAction("3");
                    }
                }
            }
        } else {
            // Same preload steps as the renewal branch above, skipped when the button text says
            // the day is finished.
            if (!signBean.getSignText().equals("明日再来")) {
                if (adverBean_sign != null) {
                    if (!TextUtils.isEmpty(adverBean_sign.getStatus())) {
                        open_video = adverBean_sign.getStatus();
                        bidStatus = adverBean_sign.getBidStatus();
                        bidMediumId = adverBean_sign.getBidMediumId();
                    }
                    if (!TextUtils.isEmpty(adverBean_sign.getStatus())) {
                        if (adverBean_sign.getStatus().equals("1")) {
                            //广告平台开关 1打开 2关闭
                            if (!TextUtils.isEmpty(adverBean_sign.getBidStatus()) && adverBean_sign.getBidStatus().equals("1")) {
                                Log.e("-------------------", "使用竞价模式");
                                //1、穿山甲，2、优量汇
                                if (!TextUtils.isEmpty(bidMediumId)) {
                                    if (bidMediumId.equals("1")) {
                                        Log.e("-------------", "使用穿山甲竞价模式");
                                        newRewardManager.loadRewardVideoAd(this, adverBean_sign.getBidSdkId());

                                    } else {
                                        if (bidMediumId.equals("2")) {
                                            if (priceMrewardVideoAD == null) {
                                                priceMrewardVideoAD = getRewardVideoAD(adverBean_sign.getBidSdkId(), adverBean_sign.getBidPrice());
                                                priceMrewardVideoAD.loadAD();
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (adverBean_sign.getIsRePlay().equals("1")) {
                                    Log.e("-------------------", "使用轮播模式");
                                    if (is_load_ad) {
                                        if (sign_id > adverBean_sign.getAdV3Dto().size() - 1) {
                                            sign_id = 0;
                                        }
                                        sign_plamter = adverBean_sign.getAdV3Dto().get(sign_id).getMedium();
                                        sdkid = adverBean_sign.getAdV3Dto().get(sign_id).getSdkId();
                                        adNo = adverBean_sign.getAdV3Dto().get(sign_id).getAdNo();
                                        is_load_ad = false;
                                        loadAdAll(sign_plamter, sdkid);
                                        sign_id++;
                                        if (sign_id > adverBean_sign.getAdV3Dto().size() - 1) {
                                            sign_id = 0;
                                        }
                                        XUtils.setSP("show_sign_in", sign_id + "");
                                    }
                                } else {
                                    if (is_load_ad) {
                                        sign_plamter = adverBean_sign.getAdV3Dto().get(0).getMedium();
                                        sdkid = adverBean_sign.getAdV3Dto().get(0).getSdkId();
                                        adNo = adverBean_sign.getAdV3Dto().get(0).getAdNo();
                                        is_load_ad = false;
                                        loadAdAll(sign_plamter, sdkid);
                                    }
                                }
                            }
                            collectAction("3");
                        }
                    }
                }
            } else {
                tv_sign.setText(signBean.getSignCompleteText());
                EventBus.getDefault().post(new EventMessageObj.EventUpdateFind(true));
            }
        }
    }

    /**
     * Status code 2 sends the user to code login; other failures only close the progress dialog.
     */
    @Override
    public void getSignFail(String message, int statusCode) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (statusCode == 2) {
            startActivity(new Intent(this, LoginByCodeActivity.class));
        }
    }

    /**
     * A tapped reward task sets continueDays, which getDays returns, before the presenter is asked
     * to claim it; ButtonUtils drops rapid repeats.
     */
    @Override
    public void onItemSelect(int position) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        continueDays = signBean.getSignAwardVoList().get(position).getContinueDays();
        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
        mPresenter.getContinueDays();
    }

    /**
     * Plays the coin sound, shows ShowCancelDialog with the returned value, tells other screens to
     * refresh user info and reloads the sign data.
     */
    @Override
    public void getContinueDaysSuccess(String continueDays) {
        initMediaPlayer();
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
        new ShowCancelDialog(this, continueDays).show();
        mPresenter.getSignDate();
    }

    @Override
    public void getContinueDaysFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * Reached after a reward request from adClose succeeds; reloads the sign data so totals
     * update, which can also preload the next ad once a click has reset is_load_ad.
     */
    @Override
    public void getLookVideoSuccess(String awardNum) {
        mPresenter.getSignDate();
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
    }

    @Override
    public void getLookVideoFail(String message) {
        showToast(message);
    }

    /**
     * Left empty: this screen runs its own progress dialog through DialogUtil.
     */
    @Override
    public void showLoading(String message, boolean show) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    /**
     * The getters in this block hand fields back through the View contract; callers set the
     * matching field before each request, as collectAction sets active_str before calling
     * mPresenter.collectAction.
     */
    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void getError() {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    @Override
    public void getErrorSuccess(String message) {

    }

    @Override
    public void getErrorFail(String message) {

    }

    @Override
    public String getDays() {
        return continueDays;
    }

    @Override
    public String getadNo() {
        return adNo;
    }

    @Override
    public String getActive() {
        return active_str;
    }

    @Override
    public String getSignSource() {
        return signSource;
    }

    /**
     * Uses the entry whose position number is "P202012240003" and whose mobile system is "2" as
     * adverBean_sign, and copies its bid fields. The sign data is requested inside the loop, once
     * for each matching entry, so with two matches the later one ends up in adverBean_sign.
     */
    @Override
    public void getAdsSuccess(List<AdverBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPositionNo().equals("P202012240003")
                        && list.get(i).getMobileSystem().equals("2")) {
                    if (list != null && list.size() > 0) {
                        adverBean_sign = list.get(i);
                        bidStatus = adverBean_sign.getBidStatus();
                        bidMediumId = adverBean_sign.getBidMediumId();
                    }
                    mPresenter.getSignDate();
                }
            }
        }
    }

    /**
     * Without an ad config the sign data is still loaded; adverBean_sign stays as it was, so
     * nothing preloads while it is still null.
     */
    @Override
    public void getAdsFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        mPresenter.getSignDate();
    }

    @Override
    public void getClickAdSuccess(String message) {

    }

    @Override
    public void getClickAdFail(String message) {

    }


    @Override
    public void getcollectSuccess(NullBean nullBean) {

    }

    @Override
    public void getcollectFail(String message) {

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
    public String getRenewalDate() {
        return renewalDate;
    }

    @Override
    public String getRenewalType() {
        return renewalType;
    }

    /**
     * The Meng loader reports readiness only through isLoadMeng, since its video is shown through
     * SpeechVoiceSdk rather than through a held ad object.
     */
    @Override
    public void onAdMengShow() {
        Log.e("-----------------------", "onAdMengShow");
        isLoadMeng = true;
    }

    /**
     * Closing a Meng ad through its loader goes through adClose, which requests the video reward.
     */
    @Override
    public void onAdMengClose() {
        adClose();
    }


    /**
     * Dismisses whichever reward dialog, normal or renewal, is still showing; called before an ad
     * plays and when a flow gives up.
     */
    private void closeDialogTwo() {
        if (noDialog != null) {
            if (noDialog.isShowing()) {
                noDialog.dismiss();
            }
        }
        if (noBuDialog != null) {
            if (noBuDialog.isShowing()) {
                noBuDialog.dismiss();
            }
        }
    }

    /**
     * The error callbacks share one pattern: during backup mode they flag that the backup failed
     * so the next dialog click reacts to it, otherwise they build a primary-failure message;
     * adErrorAction then reports the message and, outside backup mode, starts the backup load.
     */
    @Override
    public void onAdMengError(String error) {
        isLoadMeng = false;
        if (show_bei) {
            show_bei_msg = true;
            ad_bei_meng_load_fair = true;
            errorMessage = "签到界面#梦工厂：拉取备用广告失败" + error;
        } else {
            errorMessage = "签到界面#梦工厂：拉取失败" + error;
        }
        Log.e("-----------------------", errorMessage);
        adErrorAction(errorMessage);
    }


    /**
     * Only an ad that reports isAdEnable is kept, together with the play config that showAll and
     * showBaiAd pass back when showing it.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd mRewardVideoAd_ks, KsVideoPlayConfig videoPlayConfig) {
        if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
            Log.e("-----------------------", "onAdKuaiShow");
            this.mRewardVideoAd_ks = mRewardVideoAd_ks;
            this.videoPlayConfig_video = videoPlayConfig;
        }
    }

    /**
     * Clearing the held ad before adClose means a later click cannot replay it and must wait for a
     * new load.
     */
    @Override
    public void onAdKuaiClose() {
        mRewardVideoAd_ks = null;
        adClose();
    }

    @Override
    public void onAdKuaiError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            ad_bei_kuai_load_fair = true;
            errorMessage = "签到界面#快手：拉取备用广告失败" + error;
        } else {
            errorMessage = "签到界面#快手：拉取失败" + error;
        }
        Log.e("-----------------------", errorMessage);
        adErrorAction(errorMessage);
    }

    /**
     * Keeps the loaded ad for showAll or showBaiAd, which clear it again once it is shown.
     */
    @Override
    public void onAdChuanShow(TTRewardVideoAd ttRewardVideoAd) {
        if (ttRewardVideoAd != null) {
            Log.e("-----------------------", "onAdChuanShow");
            mttRewardVideoAd = ttRewardVideoAd;
        }
    }

    @Override
    public void onAdChuanClose() {
        mttRewardVideoAd = null;
        adClose();
    }

    @Override
    public void onAdChuanError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            ad_bei_chuan_load_fair = true;
            errorMessage = "签到界面#穿山甲：备用广告拉取失败" + error;
        } else {
            errorMessage = "签到界面#穿山甲：拉取失败" + error;
        }
        Log.e("-----------------------", errorMessage);
        adErrorAction(errorMessage);
    }


    /**
     * Keeps the ad; showAll also checks hasShown so an ad already played is not shown again.
     */
    @Override
    public void onAdYouShow(RewardVideoAD rewardVideoAD) {
        if (rewardVideoAD != null) {
            Log.e("-----------------------", "onAdYouShow");
            mRewardVideoAD = rewardVideoAD;
        }
    }

    @Override
    public void onAdYouClose() {
        mRewardVideoAD = null;
        adClose();
    }

    @Override
    public void onAdYouError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            ad_bei_you_load_fair = true;
            errorMessage = "签到界面#优亮汇：备用广告拉取失败" + error;
        } else {
            errorMessage = "签到界面#优亮汇：拉取失败" + error;
        }
        Log.e("-----------------------", errorMessage);
        adErrorAction(errorMessage);
    }

    /**
     * Cache completion is ignored; readiness is judged from the held ad alone.
     */
    @Override
    public void onAdYouCache(boolean cache) {

    }


    /**
     * Keeps the loaded ad; it is cleared only when the ad closes.
     */
    @Override
    public void onAdBaiShow(RewardVideoAd rewardVideoAd) {
        if (rewardVideoAd != null) {
            mRewardVideoAd = rewardVideoAd;
        }
    }


    @Override
    public void onAdBaiClose() {
        mRewardVideoAd = null;
        adClose();
    }

    @Override
    public void onAdBaiError(String error) {
        if (show_bei) {
            show_bei_msg = true;
            ad_bei_bai_load_fair = true;
            errorMessage = "签到界面#百度：备用广告拉取失败" + error;
        } else {
            errorMessage = "签到界面#百度：拉取失败" + error;
        }
        Log.e("-----------------------", errorMessage);
        adErrorAction(errorMessage);
    }


    /*梦工厂加载*/
    private boolean isLoadMeng = false;

    /*展示备用平台广告*/
    private void showBaiAd() {
        // Shows the backup ad picked in LoadBeiAd, switching on bei_type with the same medium
        // codes as showAll. For each medium, a ready ad during backup mode is shown after the
        // dialog closes, and backup mode ends; if that medium's backup load failed, its flag is
        // consumed and the dialog closes with the open message; otherwise the not-ready toast lets
        // the user click again.
        if (!TextUtils.isEmpty(bei_type) && bei_type.equals("1")) {//穿山甲
            Log.e("-----------------------显示备用平台", bei_type);
            if (show_bei && mttRewardVideoAd != null) {//备用平台拉取成功并展示广告
                show_bei = false;
                closeDialogTwo();
                // The held ad is cleared right after showing, so it cannot be played twice.
                mttRewardVideoAd.showRewardVideoAd(SignInActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
                click_num = 0;
            } else {
                if (ad_bei_chuan_load_fair) {
                    ad_bei_chuan_load_fair = false;
                    closeDialogTwo();
                    showToast(getResources().getString(R.string.show_msg_open));
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            }
        } else {
            if (bei_type.equals("2")) {//优亮汇
                if (show_bei && mRewardVideoAD != null) {//备用平台拉取成功并展示广告
                    show_bei = false;
                    closeDialogTwo();
                    mRewardVideoAD.showAD();
                    click_num = 0;
                } else {
                    if (ad_bei_you_load_fair) {
                        ad_bei_you_load_fair = false;
                        closeDialogTwo();
                        showToast(getResources().getString(R.string.show_msg_open));
                    } else {
                        showToast(getResources().getString(R.string.box_msg));
                    }
                }
            } else {
                if (bei_type.equals("5")) {//百度
                    if (show_bei && mRewardVideoAd != null) {//备用平台拉取成功并展示广告
                        show_bei = false;
                        closeDialogTwo();
                        // The skip-dialog and countdown options come from saved settings and are
                        // false when unset.
                        boolean iconShow = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                        mRewardVideoAd.setShowDialogOnSkip(iconShow);

                        mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                        mRewardVideoAd.show();
                        click_num = 0;
                    } else {
                        if (ad_bei_bai_load_fair) {
                            ad_bei_bai_load_fair = false;
                            closeDialogTwo();
                            showToast(getResources().getString(R.string.show_msg_open));
                        } else {
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    }
                } else {
                    if (bei_type.equals("6")) {//快手
                        if (show_bei && mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {//备用平台拉取成功并展示广告
                            show_bei = false;
                            closeDialogTwo();
                            mRewardVideoAd_ks.showRewardVideoAd(SignInActivity.this, videoPlayConfig_video);
                            click_num = 0;
                        } else {
                            if (ad_bei_kuai_load_fair) {
                                ad_bei_kuai_load_fair = false;
                                closeDialogTwo();
                                showToast(getResources().getString(R.string.show_msg_open));
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else {
                        if (bei_type.equals("7")) {
                            if (isLoadMeng) {//备用平台拉取成功并展示广告
                                show_bei = false;
                                closeDialogTwo();
                                // Meng ads play through SpeechVoiceSdk with an inline listener;
                                // both error and close end in adCloseMeng, which records action
                                // "4" but requests no video reward.
                                SpeechVoiceSdk.getAdManger().showVoiceAd(SignInActivity.this, new VoiceAdListener() {
                                    @Override
                                    public void onAdShow() {

                                    }

                                    @Override
                                    public void onRewardVerify(String sdkOrderId, String rewardName, String rewardAmount) {

                                    }

                                    //广告加载出错：当加载失败或者播放错误时回调
                                    @Override
                                    public void onAdError(int errorCode) {
                                        isLoadMeng = false;
                                        adCloseMeng();
                                    }

                                    //激励视频被强制关闭时回调
                                    @Override
                                    public void onAdClose() {
                                        isLoadMeng = false;
                                        adCloseMeng();
                                    }
                                });
                                click_num = 0;
                            } else {
                                if (ad_bei_meng_load_fair) {
                                    ad_bei_meng_load_fair = false;
                                    closeDialogTwo();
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
    }


    /**
     * Reports the error text through the presenter and, when the failure was a primary load,
     * starts the backup load; a failure during backup mode does not start a further backup.
     */
    private void adErrorAction(String error) {
        if (null != mPresenter && !TextUtils.isEmpty(error)) {
            errorMessage = error;
            if (null != mPresenter) {
                if (!TextUtils.isEmpty(errorMessage)) {
                    mPresenter.errorMessage();
                }
            }
        }
        Log.e("--------------------show_bei", show_bei + "");
        if (!show_bei) {
            LoadBeiAd();
        }
    }

    /**
     * Common end of a watched ad: closes the reward dialog, plays the coin sound and requests the
     * reward for the kind of sign that opened the dialog, getLookVideo for sign_type 0 or
     * getLookVideoAdd for a renewal. It then records action "4" and posts a task refresh.
     */
    private void adClose() {
        closeDialogTwo();
        initMediaPlayer();
        if (null != mPresenter) {
            if (sign_type == 0) {
                mPresenter.getLookVideo();
            } else {
                mPresenter.getLookVideoAdd();
            }
            collectAction("4");
        }
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTaskSign(true));
    }

    /**
     * Same steps as adClose except the reward request.
     */
    private void adCloseMeng() {
        initMediaPlayer();
        closeDialogTwo();
        if (null != mPresenter) {
            collectAction("4");
        }
        EventBus.getDefault().post(new EventMessageObj.EventUpdateTaskSign(true));
    }


    /**
     * Releases what this screen holds: stops and releases the player, drops pending handler work,
     * cancels the hand animation and unregisters from EventBus to match initView.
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
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (enterAnim != null) {
            enterAnim.cancel();
            enterAnim = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * MobclickAgent session tracking pairs this onResume call with the one in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Routes taps from the views given this listener in initView. The reminder button first asks
     * for calendar access and only fetches reminders once it is granted; the others start the
     * renewal-card query, open HappyMoneyActivity, open the guide page with the token, or show the
     * rule dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.data_notice:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR}, 1);
                } else {
                    DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
                    mPresenter.getSignRemind();
                }
                break;
            case R.id.fill_check:
                DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
                mPresenter.getRenewalCard();
                break;
            case R.id.img_buy_full:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                intent1 = new Intent(this, HappyMoneyActivity.class);
                startActivity(intent1);
                break;
            case R.id.sign_guide:
                intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("title_name", "签到指引");
                intent1.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/signGuide/?token=" + XUtils.getToken());
                startActivity(intent1);
                break;
            case R.id.sign_rule:
                ruleDialog.show();
                break;
        }
    }

    /**
     * Returns true for a repeat click with the same id inside the window, without moving the
     * timestamp. Example with diff 1000: a click at 5000 is recorded, one at 5600 gives 600 and is
     * rejected, and one at 6100 gives 1100, is accepted and becomes the new reference.
     * lastClickTime 0 means nothing has been recorded yet.
     */
    public boolean isFastDoubleClick(int buttonId, long diff) {

        long currentTime = System.currentTimeMillis();
        long timeD = currentTime - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            return true;
        }
        lastClickTime = currentTime;
        lastButtonId = buttonId;
        return false;
    }

    /**
     * Starts the backup load when AdConstants.ad_bei_open is "1". It turns on backup mode and
     * takes the first entry in adverBean_bei whose medium differs from sign_plamter, so the failed
     * medium is not retried as its own backup. It then reports which backup is loading and calls
     * the matching loader. If every entry has the same medium, bei_type keeps its previous value,
     * "" at first, and then nothing loads.
     */
    private void LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei)) {//是否加载备用平台
            if (open_bei.equals("1")) {//1加载 2不加载
                show_bei = true;
                for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                    if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(sign_plamter)) {
                        bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                        bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                        // adNo now names the backup ad, so later getadNo calls report it.
                        adNo = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                        break;
                    }
                }
                Log.e("-----------------------加载备用平台", bei_type);
                if (!TextUtils.isEmpty(bei_type)) {//备用广告平台判断
                    if (bei_type.equals("1")) {//穿山甲
                        errorMessage = "签到界面#穿山甲：备用广告拉取";
                    } else if (bei_type.equals("2")) {//优亮汇
                        errorMessage = "签到界面#优亮汇：备用广告拉取";
                    } else if (bei_type.equals("5")) {//百度
                        errorMessage = "签到界面#百度：备用广告拉取";
                    } else if (bei_type.equals("6")) {//快手
                        errorMessage = "签到界面#快手：备用广告拉取";
                    } else if (bei_type.equals("7")) {//梦工厂
                        errorMessage = "签到界面#梦工厂：备用广告拉取";
                    }
                    if (null != mPresenter) {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            mPresenter.errorMessage();
                        }
                    }
                    if (bei_type.equals("1")) {//穿山甲
                        advertise_chuan.loadAd(this, bei_sdkid);
                    } else {
                        if (bei_type.equals("2")) {//优亮汇
                            advertise_you.loadAd(this, bei_sdkid);
                        } else {
                            if (bei_type.equals("5")) {//百度
                                advertise_bai.loadAd(this, bei_sdkid);
                            } else {
                                if (bei_type.equals("6")) {//快手
                                    advertise_kuai.loadAd(this, bei_sdkid);
                                } else {
                                    if (bei_type.equals("7")) {//梦工厂
                                        advertise_meng.loadAd(this, bei_sdkid);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends a load to the loader for medium code 1, 2, 5, 6 or 7; any other or empty code loads
     * nothing. The result arrives later through that loader's Show or Error callback.
     */
    private void loadAdAll(String loadPlamter, String sdkid) {
        Log.e("-----------------------加载平台", loadPlamter);
        if (!TextUtils.isEmpty(loadPlamter)) {
            if (loadPlamter.equals("1")) {
                advertise_chuan.loadAd(this, sdkid);
            } else {
                if (loadPlamter.equals("2")) {
                    advertise_you.loadAd(this, sdkid);
                } else {
                    if (loadPlamter.equals("5")) {
                        advertise_bai.loadAd(this, sdkid);
                    } else {
                        if (loadPlamter.equals("6")) {
                            advertise_kuai.loadAd(this, sdkid);
                        } else {
                            if (loadPlamter.equals("7")) {
                                advertise_meng.loadAd(this, sdkid);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Plays the preloaded primary ad for the given medium if it is ready, closing the reward
     * dialog and resetting click_num; otherwise the not-ready toast lets the user try again.
     * Readiness is the held ad object for mediums 1, 2, 5 and 6, and isLoadMeng for 7.
     */
    private void showAll(String showPlamter) {
        Log.e("-----------------------显示平台", showPlamter);
        if (showPlamter.equals("1")) {//穿山甲
            if (mttRewardVideoAd != null) {//拉取成功并展示广告
                closeDialogTwo();
                mttRewardVideoAd.showRewardVideoAd(SignInActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
                click_num = 0;
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else {
            if (showPlamter.equals("2")) {//优亮汇
                if (mRewardVideoAD != null && !mRewardVideoAD.hasShown()) {//此条判断是防止在完成回调后二次点击继续播放
                    closeDialogTwo();
                    click_num = 0;
                    mRewardVideoAD.showAD();
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else {
                if (showPlamter.equals("5")) {//百度
                    if (mRewardVideoAd != null) {//拉取成功并展示广告
                        closeDialogTwo();
                        boolean iconShow = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                        mRewardVideoAd.setShowDialogOnSkip(iconShow);

                        mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                        mRewardVideoAd.show();
                        click_num = 0;
                    } else {
                        showToast(getResources().getString(R.string.box_msg));
                    }
                } else {
                    if (showPlamter.equals("6")) {//快手
                        if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {//拉取成功并展示广告
                            closeDialogTwo();
                            mRewardVideoAd_ks.showRewardVideoAd(SignInActivity.this, videoPlayConfig_video);
                            click_num = 0;
                        } else {
                            showToast(getResources().getString(R.string.box_msg));
                        }
                    } else {
                        if (showPlamter.equals("7")) {
                            if (isLoadMeng) {//拉取成功并展示广告
                                closeDialogTwo();
                                SpeechVoiceSdk.getAdManger().showVoiceAd(SignInActivity.this, new VoiceAdListener() {
                                    @Override
                                    public void onAdShow() {

                                    }

                                    @Override
                                    public void onRewardVerify(String sdkOrderId, String rewardName, String rewardAmount) {

                                    }

                                    //广告加载出错：当加载失败或者播放错误时回调
                                    @Override
                                    public void onAdError(int errorCode) {
                                        isLoadMeng = false;
                                        adCloseMeng();
                                    }

                                    //激励视频被强制关闭时回调
                                    @Override
                                    public void onAdClose() {
                                        isLoadMeng = false;
                                        adCloseMeng();
                                    }
                                });
                                click_num = 0;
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
     * Stores the action code for getActive before asking the presenter to record it; callers pass
     * "3" around a preload or dialog click and "4" after an ad ends.
     */
    private void collectAction(String active_str) {
        this.active_str = active_str;
        mPresenter.collectAction();
    }

    /**
     * Only days before today can be renewed: with now_day 15, "14" stores renewalDate and asks for
     * the card count, while "15" does nothing. The date text is parsed as an integer, so
     * non-numeric text throws NumberFormatException.
     */
    @Override
    public void onItemDateClick(String date) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (Integer.parseInt(date) <= now_day - 1) {
            renewalDate = date;
            mPresenter.getRenewalCardNum();
        }
    }

    /**
     * Continues the renewal from FillCheckDialog when at least one card is reported, that is
     * renewal_sign_num is neither empty nor "0". It opens the ad-path confirm dialog and preloads
     * a primary ad by the same carousel or first-entry rule as getSignSuccess, without the bidding
     * branch. With no cards it tells the user to get one first.
     */
    @Override
    public void onContinueClick() {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (!TextUtils.isEmpty(renewal_sign_num) && !renewal_sign_num.equals("0")) {
            if (null != fillCheckDialog) {
                if (fillCheckDialog.isShowing()) {
                    fillCheckDialog.dismiss();
                }
            }
            fillCheckSureOneDialog = new FillCheckSureOneDialog(this, renewalDate);
            fillCheckSureOneDialog.setOnClickGetOneListener(this);
            fillCheckSureOneDialog.show();
            //广告
            if (adverBean_sign != null) {
                if (!TextUtils.isEmpty(adverBean_sign.getStatus())) {
                    if (adverBean_sign.getStatus().equals("1")) {
                        if (adverBean_sign.getIsRePlay().equals("1")) {
                            if (is_load_ad) {
                                if (sign_id > adverBean_sign.getAdV3Dto().size() - 1) {
                                    sign_id = 0;
                                }
                                sign_plamter = adverBean_sign.getAdV3Dto().get(sign_id).getMedium();
                                sdkid = adverBean_sign.getAdV3Dto().get(sign_id).getSdkId();
                                adNo = adverBean_sign.getAdV3Dto().get(sign_id).getAdNo();
                                is_load_ad = false;
                                loadAdAll(sign_plamter, sdkid);
                                sign_id++;
                                if (sign_id > adverBean_sign.getAdV3Dto().size() - 1) {
                                    sign_id = 0;
                                }
                                XUtils.setSP("show_sign_in", sign_id + "");
                            }
                        } else {
                            if (is_load_ad) {
                                sign_plamter = adverBean_sign.getAdV3Dto().get(0).getMedium();
                                sdkid = adverBean_sign.getAdV3Dto().get(0).getSdkId();
                                adNo = adverBean_sign.getAdV3Dto().get(0).getAdNo();
                                is_load_ad = false;
                                loadAdAll(sign_plamter, sdkid);
                            }
                        }
                        collectAction("3");
                    }
                }
            }
        } else {
            showToast("请先获取补签卡");
        }
    }

    /**
     * Leaves FillCheckDialog for the card options fetched by getRenewalCardSet.
     */
    @Override
    public void onOpenClick() {
        if (null != fillCheckDialog) {
            if (fillCheckDialog.isShowing()) {
                fillCheckDialog.dismiss();
            }
        }
        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
        mPresenter.getRenewalCardSet();
    }

    /**
     * Remembers the user's gold for the gold-path confirm dialog opened by onNowGetClick.
     */
    @Override
    public void getFillCheckSuccess(FillCheckBean fillCheckBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        use_gold = fillCheckBean.getGold();
        getFillCheckDialog = new GetFillCheckDialog(this, fillCheckBean.getGold(), fillCheckBean.getNumber());
        getFillCheckDialog.setOnClickGetListener(this);
        getFillCheckDialog.show();
    }

    @Override
    public void getFillCheckFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * Finishes a renewal sign: sign_type 1 makes adClose request the renewal reward, and
     * isBuSuccess makes the getSignSuccess triggered here preload an ad. The dialog logic mirrors
     * signSuccess, but uses noBuDialog and reads the status from adverBean_sign directly.
     */
    @Override
    public void getRenewalSignSuccess(SignSingleBean signSingleBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        sign_type = 1;
        isBuSuccess = true;
        mPresenter.getSignDate();

        if (null != adverBean_sign && !TextUtils.isEmpty(adverBean_sign.getStatus())) {
            if (adverBean_sign.getStatus().equals("1") || adverBean_sign.getStatus().equals("3")) {//任务广告1开，2关
                noBuDialog = new SignSuccessNoVideoBuDialog(SignInActivity.this, signSingleBean.getWatchVideoAwardNum(), signSingleBean.getAwardNum(),
                        signPopBean);
                noBuDialog.show();
                noBuDialog.setOnClickBottomListener(new SignSuccessNoVideoBuDialog.OnClickBottomListener() {
                    @Override
                    public void onContinueBuClick() {
                        if (isFastDoubleClick(-1, DIFF)) {
                            return;
                        }
                        if (adverBean_sign.getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                                Log.e("-------------", "播放竞价模式广告");
                                if (!TextUtils.isEmpty(bidMediumId)) {
                                    //1、穿山甲，2、优量汇
                                    if (bidMediumId.equals("1")) {
                                        if (loadBidRewaldChuanFalse) {
                                            closeDialogTwo();
                                            loadBidRewaldChuanFalse = false;
                                            showToast(getResources().getString(R.string.show_msg_open));
                                        } else {
                                            if (loadBidRewaldChuan) {
                                                if (mTTRewardVideoAd != null) {
                                                    newRewardManager.showRewardVideoAd(SignInActivity.this);
                                                }
                                            } else {
                                                loadBidRewaldChuan = false;
                                                showToast(getResources().getString(R.string.box_msg));
                                            }
                                        }
                                    } else {//优量汇加载
                                        if (bidMediumId.equals("2")) {
                                            if (loadPriceVideo) {
                                                closeDialogTwo();
                                                loadPriceVideo = false;
                                                showToast(getResources().getString(R.string.show_msg_open));
                                            } else {
                                                if (priceMrewardVideoAD != null) {
                                                    if (huanCunSuccess) {
                                                        closeDialogTwo();
                                                        priceMrewardVideoAD.showAD();
                                                        huanCunSuccess = false;
                                                        priceMrewardVideoAD = null;
                                                    } else {
                                                        showToast(getResources().getString(R.string.box_msg));
                                                    }
                                                } else {
                                                    showToast(getResources().getString(R.string.box_msg));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // As in signSuccess, the click allows preloading again and then
                                // either recovers from a failed backup or plays the backup or
                                // primary ad.
                                is_load_ad = true;
                                Log.e("--------------------show_bei_msg", show_bei_msg + "");
                                if (show_bei_msg) {
                                    show_bei_msg = false;
                                    if (null != noBuDialog) {
                                        if (noBuDialog.isShowing()) {
                                            noBuDialog.dismiss();
                                        }
                                    }
                                    show_bei = false;
                                    showToast(getResources().getString(R.string.show_msg_open));
                                    loadAdAll(sign_plamter, sdkid);
                                } else {
                                    collectAction("3");
                                    if (show_bei) {
                                        showBaiAd();
                                    } else {
                                        if (!TextUtils.isEmpty(sign_plamter)) {
                                            showAll(sign_plamter);
                                        }
                                    }
                                }
                            }
                        } else {
                            //替换为商家广告平台
                            Intent intent = new Intent(SignInActivity.this, ShowImageActivity.class);
                            intent.putExtra("image_str", XUtils.getOpenVideoMonId());
                            startActivity(intent);
                            if (noBuDialog.isShowing()) {
                                noBuDialog.dismiss();
                            }
                        }
                        click_num++;
                        if (click_num >= 10) {
                            if (null != noBuDialog) {
                                if (noBuDialog.isShowing()) {
                                    noBuDialog.dismiss();
                                }
                            }
                            click_num = 0;
                        }
                    }
                });
            } else {
                //无需看广告
                successDialog = new SignSuccessDialog(SignInActivity.this, signSingleBean.getAwardNum());
                successDialog.show();
                initMediaPlayer();
            }
        } else {
            //无需看广告
            successDialog = new SignSuccessDialog(SignInActivity.this, signSingleBean.getAwardNum());
            successDialog.show();
            initMediaPlayer();
        }
    }

    @Override
    public void getRenewalSignFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * Stores the count that onContinueClick checks, then shows it in FillCheckDialog.
     */
    @Override
    public void getRenewalCardNumSuccess(String data) {
        renewal_sign_num = data;
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        fillCheckDialog = new FillCheckDialog(this, data);
        fillCheckDialog.setOnClickBottomListener(this);
        fillCheckDialog.show();
    }

    @Override
    public void getRenewalCardNumFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * A non-null card list opens the card dialog; null falls back to the member dialog showing the
     * card count from the sign data.
     */
    @Override
    public void getRenewalCardSuccess(List<FillCheckCardBean> fillCheckCardBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (fillCheckCardBean != null) {
            fillCheckCardDialog = new FillCheckCardDialog(this, fillCheckCardBean);
            fillCheckCardDialog.show();
        } else {
            openMemberDialog = new OpenMemberDialog(this, renewal_card_num);
            openMemberDialog.setOnClickBottomListener(this);
            openMemberDialog.show();
        }
    }

    @Override
    public void getRenewalCardFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * Keeps the reminder list for onDataClick, which writes it into the calendar once the user
     * confirms.
     */
    @Override
    public void getSignRemindSuccess(List<SignRemindBean> signRemindBean) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        this.signRemindBean = signRemindBean;
        dataNoticeDialog = new DataNoticeDialog(this, "1");
        dataNoticeDialog.setOnClickDataListener(this);
        dataNoticeDialog.show();
    }

    @Override
    public void getSignRemindFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        showToast(message);
    }

    /**
     * A null window result leaves the previous popup content in place.
     */
    @Override
    public void getSignWindowSuccess(SignPopBean signPopBean) {
        if (signPopBean != null) {
            this.signPopBean = signPopBean;
        }
    }

    @Override
    public void getSignWindowFail(String message) {
    }

    /**
     * Gold path: opens the second confirm dialog with the chosen date and the gold from
     * getFillCheckSuccess.
     */
    @Override
    public void onNowGetClick() {
        if (null != getFillCheckDialog) {
            if (getFillCheckDialog.isShowing()) {
                getFillCheckDialog.dismiss();
            }
        }
        fillCheckSureTwoDialog = new FillCheckSureTwoDialog(this, renewalDate, use_gold);
        fillCheckSureTwoDialog.setOnClickGetTwoListener(this);
        fillCheckSureTwoDialog.show();
    }

    @Override
    public void onOpenMemberClick() {
        if (null != getFillCheckDialog) {
            if (getFillCheckDialog.isShowing()) {
                getFillCheckDialog.dismiss();
            }
        }
        startActivity(new Intent(this, MemberActivity.class));
    }

    /**
     * Confirms the ad path; renewalType is set to "2" before the request so getRenewalType returns
     * it.
     */
    @Override
    public void onGetOneClick() {
        if (null != fillCheckSureOneDialog) {
            if (fillCheckSureOneDialog.isShowing()) {
                fillCheckSureOneDialog.dismiss();
            }
        }
        renewalType = "2";
        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
        mPresenter.getRenewalSign();
    }

    /**
     * Confirms the gold path, setting renewalType to "1" before the same renewal request.
     */
    @Override
    public void onGetTwoClick() {
        if (null != fillCheckSureTwoDialog) {
            if (fillCheckSureTwoDialog.isShowing()) {
                fillCheckSureTwoDialog.dismiss();
            }
        }
        renewalType = "1";
        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
        mPresenter.getRenewalSign();
    }

    /**
     * Adds one calendar event per reminder on a background thread, then reports on the UI thread.
     * Each event starts at the reminder's startDate and ends 6000 later, so a start of 1000000
     * gives an end of 1006000. Only the result of the last insert is kept: 0 success, -1 failure,
     * -2 missing calendar permission; with no reminders resultAdd keeps its previous value, -1 the
     * first time.
     */
    @Override
    public void onDataClick() {
        if (null != dataNoticeDialog) {
            if (dataNoticeDialog.isShowing()) {
                dataNoticeDialog.dismiss();
            }
        }
        DialogUtil.showDefaulteMessageProgressDialog(SignInActivity.this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (signRemindBean != null && signRemindBean.size() > 0) {
                    for (int i = 0; i < signRemindBean.size(); i++) {
                        CalendarEvent calendarEvent = new CalendarEvent(signRemindBean.get(i).getTaskName(),
                                signRemindBean.get(i).getReminderContent(), signRemindBean.get(i).getReminderContent(), Long.parseLong(signRemindBean.get(i).getStartDate()), Long.parseLong(signRemindBean.get(i).getStartDate()) + 6000, 0, null);
                        resultAdd = CalendarProviderManager.addCalendarEvent(SignInActivity.this, calendarEvent);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (resultAdd == 0) {
                            Toast.makeText(SignInActivity.this, "签到提醒开启成功", Toast.LENGTH_SHORT).show();
                        } else if (resultAdd == -1) {
                            Toast.makeText(SignInActivity.this, "签到提醒开启失败", Toast.LENGTH_SHORT).show();
                        } else if (resultAdd == -2) {
                            Toast.makeText(SignInActivity.this, "没有权限,请允许访问日历", Toast.LENGTH_SHORT).show();
                        }
                        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
                    }
                });
            }
        }).start();
    }

    /**
     * Opens the membership screen from the member dialog.
     */
    @Override
    public void onOpenMemberOneClick() {
        if (null != openMemberDialog) {
            if (openMemberDialog.isShowing()) {
                openMemberDialog.dismiss();
            }
        }
        startActivity(new Intent(this, MemberActivity.class));
    }

    /**
     * Turns clicks on the view into an RxView stream with throttleFirst over two seconds: the
     * first tap in each window calls the listener and later taps in that window are dropped.
     * Errors end in the empty onError.
     */
    public void preventRepeatedClick(final View view, final View.OnClickListener onClickListener) {
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onClickListener.onClick(view);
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
     * Kept in a field so onDestroy can cancel it.
     */
    private ScaleAnimation enterAnim;

    /**
     * Animates the hand hint: it grows from 0 to 1.1 around its centre over 300 ms, then pulses
     * between 0.8 and 1.5 every 750 ms, reversing without end.
     */
    private void showRepeatBtn() {
        //放大的效果
        enterAnim = new ScaleAnimation(0f, 1.1f, 0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        enterAnim.setDuration(300);
        enterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ScaleAnimation scaleAnim = new ScaleAnimation(.8f, 1.5f, 0.8f, 1.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setDuration(750);
                scaleAnim.setRepeatMode(Animation.REVERSE);
                scaleAnim.setRepeatCount(Animation.INFINITE);
                if (img_hand != null) {
                    img_hand.setAnimation(scaleAnim);
                    img_hand.startAnimation(img_hand.getAnimation());
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        if (null != img_hand) {
            img_hand.startAnimation(enterAnim);
        }
    }

    /*优量汇竞价*/
    private RewardVideoAD priceMrewardVideoAD;
    /**
     * loadPriceVideo records a failed bidding load so the next click closes the dialog with the
     * open message; huanCunSuccess records a finished load and is required before showing.
     */
    private boolean loadPriceVideo = false;
    private boolean huanCunSuccess = false;

    /**
     * Builds the bidding RewardVideoAD only while the field is null and otherwise returns the held
     * one. onADLoad marks it loaded and reports the bid with the given cpm, onADClose goes through
     * adClose for the reward, and onError drops the ad and sets loadPriceVideo. Callers still have
     * to call loadAD themselves.
     */
    protected RewardVideoAD getRewardVideoAD(String bidsdkid, final int cpm) {
        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = new RewardVideoAD(this, bidsdkid, new RewardVideoADListener() {
                @Override
                public void onADLoad() {
                    huanCunSuccess = true;
                    reportBiddingResult(priceMrewardVideoAD, cpm);//上报竞价结果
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
                    Log.e("----------------", String.format(Locale.getDefault(), "onError, adError=%s",
                            String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg())));
                    priceMrewardVideoAD = null;
                    loadPriceVideo = true;
                }
            }, true);

            priceMrewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            // 设置服务器端验证参数
            ServerSideVerificationOptions sso = new ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data") // 设置自定义透传参数
                    .setUserId("APP's user id for server verify") // 设置用户 id 进行服务器验证
                    .build();

            priceMrewardVideoAD.setServerSideVerificationOptions(sso);
            priceMrewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return priceMrewardVideoAD;
    }

    /**
     * Reports the win or loss for the bid, and sets the bid eCPM only when DemoUtil says that
     * setting is needed.
     */
    private void reportBiddingResult(RewardVideoAD ad, int cpm) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(ad);
        if (DemoUtil.isNeedSetBidECPM()) {
            ad.setBidECPM(cpm);
        }
    }

    /**
     * Loads and shows the bidding ad for medium "1"; its callbacks set the two flags below, which
     * the reward dialog clicks check.
     */
    private NewRewardManager newRewardManager;
    private Boolean loadBidRewaldChuan = false;
    private Boolean loadBidRewaldChuanFalse = false;

    /**
     * A loaded bidding ad marks the medium ready; the click handlers then call showRewardVideoAd
     * on the manager rather than on this ad object.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mTTRewardVideoAd) {
        loadBidRewaldChuan = true;

        this.mTTRewardVideoAd = mTTRewardVideoAd;
    }

    @Override
    public void onAdGMRewardedAdClose() {
        loadBidRewaldChuan = false;
        adClose();
    }

    /**
     * The recorded failure makes the next click close the dialog with the open message instead of
     * showing the not-ready toast.
     */
    @Override
    public void onAdGMRewardedAdError(String error) {
        loadBidRewaldChuanFalse = true;
    }

    /**
     * Result of the last calendar insert in onDataClick, written on the worker thread and read on
     * the UI thread.
     */
    private int resultAdd = -1;

}
