/*
 * Runs the withdrawal screen. It loads the bound zfb and wx accounts, the balance and the
 * withdrawal tiers through WithdrawalPresenter, lets the user pick a tier and a channel
 * (isChooseWx 0 or 1), and submits the withdrawal. A tap on tv_ti starts loading a rewarded video
 * ad, then after 7 s asks the presenter whether a double offer applies. The ad comes from the
 * stored AdverBean config, either by bidding (NewRewardManager or priceMrewardVideoAD) or by
 * rotating through getAdV3Dto with ti_id. When the withdrawal succeeds, the success handler shows
 * the preloaded ad, and the ad close callbacks start countDownTimer1, which opens
 * TixianSuccessDaiDialog from bean_ti; a failed primary load falls back to a backup ad through
 * LoadBeiAd.
 */
package com.dalmelor.mall.mvp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dalmelor.mall.R;
import com.dalmelor.mall.base.App;
import com.dalmelor.mall.base.BaseMvpActivity;
import com.dalmelor.mall.bean.AdverBean;
import com.dalmelor.mall.bean.NullBean;
import com.dalmelor.mall.bean.WithItemBean;
import com.dalmelor.mall.bean.WithdrawalGoldBean;
import com.dalmelor.mall.bean.WithdrawalResultBean;
import com.dalmelor.mall.bean.WxInfo;
import com.dalmelor.mall.bean.ZfbInfo;
import com.dalmelor.mall.config.AdConstants;
import com.dalmelor.mall.config.AppConfig;
import com.dalmelor.mall.config.EventMessageObj;
import com.dalmelor.mall.dialog.DoubleTiDialog;
import com.dalmelor.mall.dialog.TixianFairDialog;
import com.dalmelor.mall.dialog.TixianOneDialog;
import com.dalmelor.mall.dialog.TixianSuccessDaiDialog;
import com.dalmelor.mall.dialog.TixianSuccessDialog;
import com.dalmelor.mall.dialog.WealthGodDialog;
import com.dalmelor.mall.mvp.adapter.WithDrawalAdapter;
import com.dalmelor.mall.mvp.contract.WithdrawalContract;
import com.dalmelor.mall.mvp.presenter.WithdrawalPresenter;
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
import com.dalmelor.mall.utils.DemoUtil;
import com.dalmelor.mall.utils.DialogUtil;
import com.dalmelor.mall.utils.TToast;
import com.dalmelor.mall.utils.XUtils;
import com.dalmelor.mall.widget.DemoBiddingC2SUtils;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the five AdHelper advertisers, NewRewardManager, the tier
 * adapter and three dialogs. Every asynchronous result therefore lands in this one object, and the
 * callbacks coordinate only through the fields below. Those fields are flags and ad references
 * that one callback sets and a later one reads.
 */
public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements WithdrawalContract.View,
        View.OnClickListener, AdChuan.OnAdChuanListener, AdYou.OnAdYouListener, AdBai.OnAdBaiListener,
        AdKuai.OnAdKuaiListener, AdMeng.OnAdMengListener, WithDrawalAdapter.OnItemSelectListener,
        DoubleTiDialog.OnClickDataListener, WealthGodDialog.OnClickTiListener, TixianSuccessDaiDialog.OnClickBottomListener, NewRewardManager.OnAdGMRewardedAdListener {
    /**
     * tv_zfb and tv_zfb_name also hold state: onClick reads their text to decide whether a zfb
     * account is bound, so the placeholder texts written in getZfbSuccess matter.
     */
    @BindView(R.id.tv_zfb_name)
    TextView tv_zfb_name;
    @BindView(R.id.tv_zfb)
    TextView tv_zfb;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.tv_update_wx)
    TextView tv_update_wx;
    @BindView(R.id.tv_ti)
    TextView tv_ti;
    /**
     * Shows the balance text, written by getZfbSuccess or by getWxSuccess when wx is bound,
     * together with my_gold.
     */
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.recyclerview_with)
    RecyclerView recyclerview_with;
    @BindView(R.id.ll_title)
    RelativeLayout ll_title;
    @BindView(R.id.tv_tixian_h5)
    TextView tv_tixian_h5;
    /**
     * ll_three selects the zfb channel (isChooseWx 0) and ll_wx selects the wx channel (isChooseWx
     * 1). Their backgrounds and the two icons show the current choice.
     */
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    /**
     * tv_wx text is the wx binding check used by onClick, with "未绑定" meaning unbound.
     */
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.img_wx)
    ImageView img_wx;
    @BindView(R.id.img_zfb)
    ImageView img_zfb;
    private Intent intent;
    /**
     * Wait dialog shown after a tv_ti tap while an ad loads. The ad callbacks, the 7 s timer and
     * the withdrawal result handlers each dismiss it if it is still showing.
     */
    private TixianOneDialog dialog;
    private String get_money;
    private String open_month;
    /**
     * Rotation index into adverBean_withdrawl.getAdV3Dto(). It is restored in initView and saved
     * under "show_ti" after each load, so it names the entry the next load will use.
     */
    private int ti_id;
    private AdvertiseFactory advertiseFactory;
    /**
     * One helper per medium code: advertise_chuan for "1", advertise_you for "2", advertise_bai
     * for "5", advertise_kuai for "6" and advertise_meng for "7". Each one reports back through
     * its matching callbacks below.
     */
    private Advertise advertise_chuan, advertise_you, advertise_bai, advertise_kuai, advertise_meng;
    /**
     * Ad objects delivered by the helpers: mRewardVideoAd by onAdBaiShow, mRewardVideoAD_ex by
     * onAdYouShow, and mRewardVideoAd_ks with videoPlayConfig_video by onAdKuaiShow. showAll or
     * showBaiAd shows them.
     */
    private RewardVideoAd mRewardVideoAd;
    private RewardVideoAD mRewardVideoAD_ex;
    private KsRewardVideoAd mRewardVideoAd_ks;
    private TTAdNative mTTAdNative;
    /**
     * Set by onAdGMRewardedAdShow for the bidding path. getWithSuccess uses it only as a non-null
     * check before asking newRewardManager to show. The rotation ad is held separately in
     * mttRewardVideoAd.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    private KsVideoPlayConfig videoPlayConfig_video;
    private boolean mIsExpress = false;
    private String mVerticalCodeId;
    private boolean mIsLoaded = false;
    private boolean mHasShowDownloadActive = false;
    private String active_str;
    /**
     * Last successful withdrawal result. countDownTimer1 builds the result dialog from it, so it
     * must be set before that timer starts; the success handlers assign it before any ad is shown.
     */
    private WithdrawalResultBean bean_ti;
    private TixianSuccessDialog successDialog;
    private Handler mHandler = new Handler();
    private boolean isDown = true;
    /**
     * 0 for the zfb channel and 1 for wx. It picks getWith or getWithWx, decides which binding
     * check onClick runs, and decides which gold field of a tier is used. Both success handlers
     * reset it to 0.
     */
    private int isChooseWx = 0;
    private ZfbInfo bean_num;
    private String et_gold_num;
    private boolean isCloseY = true;
    private String ad_id;
    private Handler handler = new Handler(Looper.getMainLooper());
    private String filename, appname, totalbyte;
    /**
     * True while a backup ad from adverBean_bei has been picked but not yet shown. It stops a
     * second load failure from chaining another LoadBeiAd, and it routes the success handlers to
     * showBaiAd.
     */
    private boolean show_bei = false, isCache_you = false;
    /**
     * Set when no backup could be picked or when the backup failed too. The next success handler
     * consumes it and goes straight to the result dialog.
     */
    private boolean show_bei_msg = false;
    /**
     * Label for mPresenter.errorMessage(), returned by getErrorMessage. Every caller assigns it
     * just before that report.
     */
    private String errorMessage;
    /**
     * Ad configs parsed in initView. Either one stays null when its stored JSON is empty, and a
     * null adverBean_withdrawl makes both success handlers skip ads.
     */
    private AdverBean adverBean_withdrawl, adverBean_bei;
    private String open_bei, bei_type, bei_sdkid;
    /**
     * Medium code of the primary ad loaded last. showAll replays it when replay is on, and
     * LoadBeiAd skips backups with the same code. It starts empty.
     */
    private String polamter_id = "";
    private List<WithItemBean> withItemBeans = new ArrayList<>();
    private String gold_num;
    private WithDrawalAdapter drawalAdapter;
    /**
     * Index of the selected tier, set by onItemSelect. It starts at 0 and keeps its value when the
     * list reloads, so onClick bounds-checks it before use.
     */
    private int choose_item_with;
    private String bidMediumId; //竞价媒体id
    private String bidStatus; //竞价状态
    private String sdkid;
    /**
     * Balance as text. It starts at "0" so the comparison in onClick has a number to parse before
     * any account reply arrives.
     */
    private String my_gold = "0";
    private DoubleTiDialog doubleTiDialog;
    /**
     * Copy of with_gold. It is shown in DoubleTiDialog and returned by getDoubleGold.
     */
    private String double_gold;
    /**
     * Amount of the chosen tier on the current channel, returned by getGoldAmount. onTiClick
     * replaces it with gold_fudai.
     */
    private String with_gold;
    /**
     * Returned by getType. It is "1" after the double offer is accepted or after a stype 2
     * failure, and "0" after a decline or another failure. Otherwise it holds the type the adapter
     * passes to onItemSelect.
     */
    private String ti_type = "0";
    /**
     * TT ad delivered by onAdChuanShow, either primary or backup. It is nulled right after
     * showing, so each loaded ad plays once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private NewRewardManager newRewardManager;
    private TixianSuccessDaiDialog tixianSuccessDaiDialog;
    /**
     * Status and day of the selected tier. Status "1" and "3" block a tv_ti tap with a toast, and
     * with_day is filled into the "3" message.
     */
    private String with_status, with_day;
    private boolean on_restart = false;
    private String max_gold;
    private WealthGodDialog wealthGodDialog;
    /**
     * Reward amount from getUserGodSuccess. onTiClick submits it as the withdrawal amount.
     */
    private String gold_fudai;
    /**
     * "1" or "2" from getUserGodSuccess makes a tv_ti tap do nothing, so the withdrawal goes
     * through WealthGodDialog instead. onItemSelect, onDaiDismiss and onContinueClick set it back
     * to "0".
     */
    private String withdrawType = "0";
    /**
     * Set by onAdMengShow and cleared by the voice ad listener. It is the only readiness signal
     * for medium "7".
     */
    private boolean isLoadMeng = false;
    /**
     * Bidding ad for bidMediumId "2", built by getRewardVideoAD. It is nulled once it is shown or
     * once a load error has been reported to the user.
     */
    private RewardVideoAD priceMrewardVideoAD;
    /**
     * loadPriceVideo records a load error of priceMrewardVideoAD, and huanCunSuccess records a
     * finished load. getWithSuccess shows the ad only when huanCunSuccess is set.
     */
    private boolean loadPriceVideo = false, huanCunSuccess = false;
    /**
     * The same pair for the NewRewardManager path: loadBidRewaldChuan is set by
     * onAdGMRewardedAdShow, and loadBidRewaldChuanFalse by onAdGMRewardedAdError.
     */
    private Boolean loadBidRewaldChuan = false, loadBidRewaldChuanFalse = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ll_title.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_ti.setOnClickListener(this);
        tv_tixian_h5.setOnClickListener(this);
        tv_update_wx.setOnClickListener(this);
        ll_three.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        // Starts with the zfb channel highlighted, which matches the initial isChooseWx of 0.
        ll_three.setBackground(getResources().getDrawable(R.drawable.bg_choose_wx));
        ll_wx.setBackground(getResources().getDrawable(R.drawable.bg_choose_gold));
        img_zfb.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
        img_wx.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
        if (!TextUtils.isEmpty(XUtils.getTiXianNew())) {
            adverBean_withdrawl = new Gson().fromJson(XUtils.getTiXianNew(),
                    new TypeToken<AdverBean>() {
                    }.getType());
        }
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            adverBean_bei = new Gson().fromJson(XUtils.getBeiYongNew(),
                    new TypeToken<AdverBean>() {
                    }.getType());
        }
        // Each helper gets this activity as its listener here, before any loadAd call from onClick
        // or getUserGodSuccess, so their results reach the callbacks below.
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
        // Resumes the ad rotation from the stored index, and an empty value starts at 0. A stored
        // index past the end of the list is wrapped to 0 at the point of use.
        if (TextUtils.isEmpty(XUtils.getWithdrawal())) {
            ti_id = 0;
        } else {
            ti_id = Integer.parseInt(XUtils.getWithdrawal());
        }
        initWithAdapter();
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The progress dialog is dismissed by getZfbSuccess or getZfbFail.
        DialogUtil.showDefaulteMessageProgressDialog(this);
        // The four requests run independently. getZfbSuccess and getWxSuccess both write tv_one,
        // my_gold and max_gold, so when wx is bound, whichever reply arrives last decides the
        // balance shown.
        mPresenter.getZfb();
        mPresenter.getWx();
        mPresenter.withList();
        // The reply can open WealthGodDialog and preload an ad; see getUserGodSuccess.
        mPresenter.getUserGod();
    }

    private void initWithAdapter() {
        // Three tiers per row. Nested scrolling is off so the grid scrolls with its parent, and
        // the touch listener returns false so touches keep their default handling.
        recyclerview_with.setLayoutManager(new GridLayoutManager(this, 3));
        drawalAdapter = new WithDrawalAdapter(R.layout.item_withdrawal, this);
        drawalAdapter.setOnItemSelectListener(this);
        recyclerview_with.setAdapter(drawalAdapter);
        recyclerview_with.setNestedScrollingEnabled(false);
        recyclerview_with.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The two timers are cancelled so their onFinish cannot open a dialog after the activity
        // is gone.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }
        Timecancle();
        Time1cancle();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus chooses between the two eventUpdatePay overloads by event class. EventUpdateZfb
     * reloads the zfb account data when it is flagged as an update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateZfb event) {
        if (event.isUpdate()) {
            mPresenter.getZfb();
        }
    }

    /**
     * EventUpdateTi triggers mPresenter.doubleForget(); getDoubleForgetSuccess takes no action on
     * the reply.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdatePay(EventMessageObj.EventUpdateTi event) {
        if (event.isUpdate()) {
            mPresenter.doubleForget();
        }
    }

    /**
     * Scans the installed packages for an exact name match and returns false when the list is
     * null. tv_update_wx uses it before sending the auth request.
     */
    public boolean isInstallApp(Context context, String packageName) {
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        if (packageInfo != null) {
            for (int i = 0; i < packageInfo.size(); i++) {
                if (packageName.equals(packageInfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Timecancle and Time1cancle are called from onDestroy; after they run, the timer fields are
     * null.
     */
    public void Timecancle() {
        if (countDownTimer != null) {                                        //一定要判断做过处理，否则会引起空指针，导致闪退
            countDownTimer.cancel();                                        //清除倒计时时间
            countDownTimer = null;
        }
    }

    public void Time1cancle() {
        if (countDownTimer1 != null) {                                        //一定要判断做过处理，否则会引起空指针，导致闪退
            countDownTimer1.cancel();                                        //清除倒计时时间
            countDownTimer1 = null;
        }
    }

    /**
     * A null result means no zfb account, so the placeholder texts are shown and onClick treats
     * "未绑定" as unbound. Otherwise the account, balance and name are filled in, and an empty real
     * name keeps the button on "去绑定".
     */
    @Override
    public void getZfbSuccess(ZfbInfo bean_num) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        if (bean_num == null){
            tv_zfb.setText("未绑定");
            tv_zfb_name.setText("无");
            tv_update.setText("去绑定");
        }else {
            this.bean_num = bean_num;
            tv_zfb.setText(bean_num.getAccount());
            tv_one.setText(bean_num.getGoldAmount());
            my_gold = bean_num.getGoldAmount();
            tv_zfb_name.setText(bean_num.getRealName());
            max_gold = bean_num.getMaxGold();
            if (TextUtils.isEmpty(bean_num.getRealName())) {
                tv_update.setText("去绑定");
            } else {
                tv_update.setText("修改");
            }
        }

    }

    /**
     * These contract callbacks take no action on this screen.
     */
    @Override
    public void getErrorSuccess(String message) {

    }

    @Override
    public void getErrorFail(String message) {

    }

    @Override
    public void getZfbFail(String message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());

    }

    @Override
    public void getContinueDaysSuccess(String message) {

    }

    @Override
    public void getContinueDaysFail(String message) {

    }

    /**
     * A null result or getIsBindWx "0" both show the unbound state. Only a bound account
     * overwrites tv_one, my_gold and max_gold.
     */
    @Override
    public void getWxSuccess(WxInfo message) {
        if (message == null) {
            tv_wx.setText("未绑定");
            tv_update_wx.setText("去绑定");
        } else {
            if (message.getIsBindWx().equals("0")) {
                tv_wx.setText("未绑定");
                tv_update_wx.setText("去绑定");
            } else {
                tv_wx.setText(message.getRealName());
                tv_update_wx.setText("修改");
                tv_one.setText(message.getGoldAmount());
                my_gold = message.getGoldAmount();
                max_gold = message.getMaxGold();
            }
        }

    }

    @Override
    public void getWxFail(String message) {

    }

    /**
     * Handles a successful zfb withdrawal. It stores the result in bean_ti for countDownTimer1,
     * reloads the account and tier data, resets the channel toggle to zfb, and then shows the ad
     * the tv_ti tap preloaded; that ad's close callback opens the result dialog. Without an active
     * ad config, the result dialog opens at once.
     */
    @Override
    public void getWithSuccess(WithdrawalResultBean message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        get_money = message.getWithdrawalAmount();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        bean_ti = message;
        mPresenter.getZfb();
        mPresenter.getWx();
        mPresenter.withList();
        ll_three.setBackground(getResources().getDrawable(R.drawable.bg_choose_wx));
        ll_wx.setBackground(getResources().getDrawable(R.drawable.bg_choose_gold));
        img_zfb.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
        img_wx.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
        // Reset here, before any ad closes. countDownTimer1 reads isChooseWx when it fires, so the
        // result dialog it builds receives 0.
        isChooseWx = 0;
        if (adverBean_withdrawl != null) {
            if (adverBean_withdrawl.getStatus().equals("1")) {
                // bidMediumId was set when the ad was loaded, in onClick or getUserGodSuccess.
                bidStatus = adverBean_withdrawl.getBidStatus();
                if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                    Log.e("-------------", "展示竞价广告");
                    if (bidMediumId.equals("1")) {
                        // A bidding load error sets this flag. It is consumed once here to show a
                        // toast and the result dialog instead of the ad.
                        if (loadBidRewaldChuanFalse) {
                            loadBidRewaldChuanFalse = false;
                            showToast(getResources().getString(R.string.show_msg_open));
                            countDownTimer1.start();
                        } else {
                            // loadBidRewaldChuan is set only after onAdGMRewardedAdShow delivered
                            // an ad. Both the flag and the reference are cleared so a second
                            // success cannot replay it.
                            if (loadBidRewaldChuan) {
                                if (mTTRewardVideoAd != null) {
                                    newRewardManager.showRewardVideoAd(this);
                                    loadBidRewaldChuan = false;
                                    mTTRewardVideoAd = null;
                                }
                            } else {
                                // No bidding ad is ready, so only the box_msg toast is shown and
                                // no timer starts in this branch.
                                loadBidRewaldChuan = false;
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }
                    } else if (bidMediumId.equals("2")) {
                        // loadPriceVideo marks a load error from getRewardVideoAD. It is cleared
                        // together with the ad, so the next tap builds a fresh one.
                        if (loadPriceVideo) {
                            loadPriceVideo = false;
                            priceMrewardVideoAD = null;
                            showToast(getResources().getString(R.string.show_msg_open));
                            countDownTimer1.start();
                        } else {
                            // huanCunSuccess shows that onADLoad has fired. The ad's onADClose
                            // then starts countDownTimer1.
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
                    // Checked before show_bei. When the bei ad also failed to load, this flag
                    // clears show_bei, skips every ad and opens the result dialog after 500 ms.
                    if (show_bei_msg) {
                        show_bei_msg = false;
                        show_bei = false;
                        countDownTimer1.start();
                    } else {
                        // show_bei means a backup ad replaced a failed primary one. showBaiAd
                        // shows it and clears show_bei.
                        if (show_bei) {
                            showBaiAd();
                        } else {
                            // With replay on, showAll uses polamter_id, the medium that was loaded
                            // before ti_id advanced. Otherwise it uses the first entry's medium,
                            // which is the one onClick loaded.
                            if (adverBean_withdrawl.getIsRePlay().equals("1")) {
                                if (!TextUtils.isEmpty(ti_id + "")) {
                                    showAll(polamter_id);
                                }
                            } else {
                                if (!TextUtils.isEmpty(adverBean_withdrawl.getAdV3Dto().get(0).getMedium())) {
                                    showAll(adverBean_withdrawl.getAdV3Dto().get(0).getMedium());
                                }
                            }
                        }
                    }

                }


            } else {
                // The config exists but its status is not "1", so no ad was loaded and the result
                // dialog opens immediately.
                showDialogSuccess(message);
            }
        } else {
            showDialogSuccess(message);
        }
        // Posted after every success, whichever ad branch was taken.
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
    }

    /**
     * stype 2 opens MemberActivity with orderType "2", passes the message on as open_month, and
     * leaves ti_type at "1". Any other failure closes the open dialogs, drops a pending backup ad,
     * and shows the message in TixianFairDialog.
     */
    @Override
    public void getWithFail(String message, int stype) {
        if (stype == 2){
            open_month = message;
            ti_type = "1";
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("orderType", "2");
            intent.putExtra("open_month", open_month);
            startActivity(intent);
        }else {
            ti_type = "0";
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (successDialog != null && successDialog.isShowing()) {
                successDialog.dismiss();
            }
            show_bei = false;
            TixianFairDialog fairDialog = new TixianFairDialog(this, message);
            fairDialog.show();
            DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        }
    }

    /**
     * Same flow as getWithSuccess for the wx channel. Account and tier data are reloaded only in
     * the no-config branch, and the bidMediumId "2" branch shows priceMrewardVideoAD without
     * testing huanCunSuccess.
     */
    @Override
    public void getWithWxSuccess(WithdrawalResultBean message) {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        get_money = message.getWithdrawalAmount();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        bean_ti = message;
        ll_three.setBackground(getResources().getDrawable(R.drawable.bg_choose_wx));
        ll_wx.setBackground(getResources().getDrawable(R.drawable.bg_choose_gold));
        img_zfb.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
        img_wx.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
        isChooseWx = 0;
        if (adverBean_withdrawl != null) {
            if (adverBean_withdrawl.getStatus().equals("1")) {
                bidStatus = adverBean_withdrawl.getBidStatus();
                if (!TextUtils.isEmpty(bidStatus) && bidStatus.equals("1")) {
                    Log.e("-------------", "展示竞价广告");
                    if (bidMediumId.equals("1")) {
                        if (loadBidRewaldChuanFalse) {
                            loadBidRewaldChuanFalse = false;
                            showToast(getResources().getString(R.string.show_msg_open));
                            countDownTimer1.start();
                        } else {
                            if (loadBidRewaldChuan) {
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
                            priceMrewardVideoAD = null;
                            showToast(getResources().getString(R.string.show_msg_open));
                            countDownTimer1.start();
                        } else {
                            if (priceMrewardVideoAD != null) {
                                priceMrewardVideoAD.showAD();
                                priceMrewardVideoAD = null;
                            } else {
                                showToast(getResources().getString(R.string.box_msg));
                            }
                        }

                    }
                } else {
                    if (show_bei_msg) {
                        show_bei_msg = false;
                        show_bei = false;
                        countDownTimer1.start();
                    } else {
                        if (show_bei) {
                            showBaiAd();
                        } else {
                            if (adverBean_withdrawl.getIsRePlay().equals("1")) {
                                if (!TextUtils.isEmpty(ti_id + "")) {
                                    showAll(polamter_id);
                                }
                            } else {
                                if (!TextUtils.isEmpty(adverBean_withdrawl.getAdV3Dto().get(0).getMedium())) {
                                    showAll(adverBean_withdrawl.getAdV3Dto().get(0).getMedium());
                                }
                            }
                        }
                    }

                }


            }
        } else {
            // Without a config, the data is reloaded and the result dialog is shown at once.
            mPresenter.getZfb();
            mPresenter.getWx();
            mPresenter.withList();
            showDialogSuccess(message);
        }
        EventBus.getDefault().post(new EventMessageObj.EventUpdateInfo(true));
    }

    /**
     * Mirrors getWithFail for the wx request, with the same stype 2 handling.
     */
    @Override
    public void getWithWxFail(String message, int stype) {
        if (stype == 2) {
            open_month = message;
            ti_type = "1";
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("orderType", "2");
            intent.putExtra("open_month", open_month);
            startActivity(intent);
        } else {
            ti_type = "0";
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (successDialog != null && successDialog.isShowing()) {
                successDialog.dismiss();
            }
            show_bei = false;
            TixianFairDialog fairDialog = new TixianFairDialog(this, message);
            fairDialog.show();
            DialogUtil.dismissProgressDialog(getSupportFragmentManager());
        }
    }

    /**
     * with_gold is the amount of the chosen tier, or gold_fudai after onTiClick.
     */
    @Override
    public String getGoldAmount() {
        return with_gold;
    }

    @Override
    public String getType() {
        return ti_type;
    }

    @Override
    public void getListFail(String message) {

    }

    @Override
    public String getWithdrawType() {
        return withdrawType;
    }

    /**
     * Replaces the tier list and selects the first tier; choose "0" marks the selected item and
     * "1" the others. Every item gets type "0", so the check below always takes the zfb branch.
     * Example: tiers whose first item has zfbGold "10" leave with_gold and double_gold at "10". A
     * null or empty reply only clears the old list.
     */
    @Override
    public void getwithListSuccess(List<WithItemBean> message) {
        if (withItemBeans != null && withItemBeans.size() > 0) {
            withItemBeans.clear();
        }
        if (message != null && message.size() > 0) {
            // The reply list becomes the backing list itself and is the same list later passed to
            // setNewData, so onItemSelect and onClick change the objects the adapter shows.
            withItemBeans = message;
            for (int i = 0; i < message.size(); i++) {
                message.get(i).setType("0");
                if (i == 0) {
                    message.get(i).setChoose("0");
                } else {
                    message.get(i).setChoose("1");
                }
            }
            if (withItemBeans != null && withItemBeans.size() > 0) {
                if (withItemBeans.get(0).getType().equals("0")) {
                    with_gold = withItemBeans.get(0).getZfbGold();
                } else {
                    with_gold = withItemBeans.get(0).getWxGold();
                }
                double_gold = with_gold;
                with_status = withItemBeans.get(0).getStatus();
                with_day = withItemBeans.get(0).getDay();
            }

            drawalAdapter.setNewData(withItemBeans);


        }
    }

    @Override
    public void getwithListFail(String message) {

    }

    /**
     * Reply to mPresenter.doubleTi, sent by the 7 s timer. "1" offers doubling in DoubleTiDialog,
     * whose buttons lead to onDataClick or ondisClick. Any other reply submits the withdrawal
     * right away on the current channel.
     */
    @Override
    public void getdoubleTiSuccess(String message) {
        if (!TextUtils.isEmpty(message) && message.equals("1")) {
            doubleTiDialog = new DoubleTiDialog(this, double_gold);
            doubleTiDialog.setOnClickDataListener(this);
            doubleTiDialog.show();
        } else {

            if (isChooseWx == 0) {
                mPresenter.getWith();
            } else {
                mPresenter.getWithWx();
            }
        }
    }

    @Override
    public void getdoubleTiFail(String message) {

    }

    @Override
    public void getDoubleForgetSuccess(String message) {

    }

    @Override
    public void getDoubleForgetiFail(String message) {

    }

    /**
     * withdrawType "1" or "2" opens WealthGodDialog with its reward gold. With an active ad
     * config, it also preloads an ad using the same selection as a tv_ti tap, so the withdrawal
     * started from onTiClick can show that ad. Other types only store withdrawType. onRestart runs
     * this again each time the screen returns.
     */
    @Override
    public void getUserGodSuccess(WithdrawalGoldBean message) {
        withdrawType = message.getWithdrawType();
        if (message.getWithdrawType().equals("1") || message.getWithdrawType().equals("2")) {
            gold_fudai = message.getRewardGold();
            wealthGodDialog = new WealthGodDialog(this, message);
            wealthGodDialog.setOnClickTiListener(this);
            wealthGodDialog.show();
            if (adverBean_withdrawl != null && adverBean_withdrawl.getStatus().equals("1")) {
                bidMediumId = adverBean_withdrawl.getBidMediumId();
                if (!TextUtils.isEmpty(adverBean_withdrawl.getBidStatus()) && adverBean_withdrawl.getBidStatus().equals("1")) {
                    Log.e("-------------", "使用竞价模式");
                    if (!TextUtils.isEmpty(bidMediumId)) {
                        if (bidMediumId.equals("1")) {
                            Log.e("-------------", "使用穿山甲竞价模式");
                            newRewardManager.loadRewardVideoAd(this, adverBean_withdrawl.getBidSdkId());
                        } else if (bidMediumId.equals("2")) {
                            if (priceMrewardVideoAD == null) {
                                priceMrewardVideoAD = getRewardVideoAD(adverBean_withdrawl.getBidSdkId(),
                                        adverBean_withdrawl.getBidPrice());
                                priceMrewardVideoAD.loadAD();
                            }
                        }
                    }
                } else {
                    if (adverBean_withdrawl.getIsRePlay().equals("1")) {
                        // Wraps a stored index past the end before use: with 3 entries, a ti_id of
                        // 4 becomes 0.
                        if (ti_id > adverBean_withdrawl.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        polamter_id = adverBean_withdrawl.getAdV3Dto().get(ti_id).getMedium();  //媒体
                        sdkid = adverBean_withdrawl.getAdV3Dto().get(ti_id).getSdkId();  //id
                        ad_id = adverBean_withdrawl.getAdV3Dto().get(ti_id).getAdNo();  //广告id
                        if (!TextUtils.isEmpty(polamter_id)) {
                            if (polamter_id.equals("1")) {
                                advertise_chuan.loadAd(this, sdkid);
                            } else if (polamter_id.equals("2")) {
                                advertise_you.loadAd(this, sdkid);
                            } else if (polamter_id.equals("5")) {
                                advertise_bai.loadAd(this, sdkid);
                            } else if (polamter_id.equals("6")) {
                                advertise_kuai.loadAd(this, sdkid);
                            } else if (polamter_id.equals("7")) {
                                advertise_meng.loadAd(this, sdkid);
                            }
                        }
                        // Advances and wraps for the next load. With 3 entries, using index 2
                        // leaves ti_id at 0, and that value is saved under "show_ti".
                        ti_id = ti_id + 1;
                        if (ti_id > adverBean_withdrawl.getAdV3Dto().size() - 1) {
                            ti_id = 0;
                        }
                        XUtils.setSP("show_ti", ti_id + "");
                    } else {
                        // Without replay, the first entry is always the one loaded, and it is
                        // skipped when its medium is empty.
                        if (!TextUtils.isEmpty(adverBean_withdrawl.getAdV3Dto().get(0).getMedium())) {
                            ad_id = adverBean_withdrawl.getAdV3Dto().get(0).getAdNo();
                            sdkid = adverBean_withdrawl.getAdV3Dto().get(0).getSdkId();
                            polamter_id = adverBean_withdrawl.getAdV3Dto().get(0).getMedium();
                            if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("1")) {
                                advertise_chuan.loadAd(this, sdkid);
                            } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("2")) {
                                advertise_you.loadAd(this, sdkid);
                            } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("5")) {
                                advertise_bai.loadAd(this, sdkid);
                            } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("6")) {
                                advertise_kuai.loadAd(this, sdkid);
                            } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("7")) {
                                advertise_meng.loadAd(this, sdkid);
                            }
                        }
                    }

                }
            }

        }
    }

    @Override
    public void getUserGodFail(String message) {

    }

    /**
     * Started once per tv_ti tap that passes the checks. After 7000 ms it closes the wait dialog
     * and asks for the double offer through doubleTi, so the ad load started by the same tap has
     * that long before a success handler tries to show it. onTick does nothing.
     */
    CountDownTimer countDownTimer = new CountDownTimer(7000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            mPresenter.doubleTi();
            cancel();
        }
    };

    /**
     * Adds a 500 ms delay before the result dialog. It is started by the ad close and error
     * callbacks and by the branches that skip an ad. Each run builds a new TixianSuccessDaiDialog
     * from bean_ti and isChooseWx as they are when it fires, not when it was started.
     */
    private CountDownTimer countDownTimer1 = new CountDownTimer(500, 500) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            tixianSuccessDaiDialog = new TixianSuccessDaiDialog(WithdrawalActivity.this, bean_ti, isChooseWx);
            tixianSuccessDaiDialog.setOnClickBottomListener(WithdrawalActivity.this);
            tixianSuccessDaiDialog.show();
            cancel();
        }
    };

    @Override
    public void getError() {
        DialogUtil.dismissProgressDialog(getSupportFragmentManager());
    }

    /**
     * active_str is set by collectAction or by the tv_ti tap: "3" for a tap and "4" after an ad
     * closes.
     */
    @Override
    public String getAction() {
        return active_str;
    }

    /**
     * ad_id of the entry chosen last, either by a primary load or by LoadBeiAd.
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
    public void getActionSuccess(NullBean message) {

    }

    @Override
    public void showLoading(String message, boolean isShowLoading) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void getDoubleGoldSuccess(String message) {

    }

    @Override
    public void getDoubleGoldiFail(String message) {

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
    public String getDoubleGold() {
        return double_gold;
    }

    /**
     * Carries the code from the auth request sent by tv_update_wx. A code made only of digits is
     * ignored; any other code opens BindWxCodeActivity with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateSignGame(EventMessageObj.EventUpdateLoginWx event) {
        if (!TextUtils.isDigitsOnly(event.getCode())) {
            intent = new Intent(WithdrawalActivity.this, BindWxCodeActivity.class);
            intent.putExtra("wx_code", event.getCode());
            startActivity(intent);
        }
    }

    /**
     * Reloads the wx data when the bind flow reports a code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateBindWx(EventMessageObj.EventUpdateBindWx event) {
        if (event.isCode()) {
            mPresenter.getWx();
        }
    }


    /**
     * choose_item_with is used as an index only while it is inside the list; otherwise with_gold
     * keeps its value.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title:
                finish();
                break;
            // Switches to the zfb channel. Every tier gets type "0" so the adapter shows zfb
            // amounts, and with_gold is re-read from the selected tier. Example: a selected tier
            // with zfbGold "30" and wxGold "20" gives with_gold "30".
            case R.id.ll_three:
                ll_three.setBackground(getResources().getDrawable(R.drawable.bg_choose_wx));
                ll_wx.setBackground(getResources().getDrawable(R.drawable.bg_choose_gold));
                img_zfb.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
                img_wx.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
                isChooseWx = 0;
                for (int i = 0; i < withItemBeans.size(); i++) {
                    withItemBeans.get(i).setType("0");
                }
                if (choose_item_with < withItemBeans.size()) {
                    with_gold = withItemBeans.get(choose_item_with).getZfbGold();
                }
                double_gold = with_gold;
                drawalAdapter.setNewData(withItemBeans);
                break;
            // Mirror of the zfb case: isChooseWx becomes 1, and with_gold comes from getWxGold,
            // "20" in the same example.
            case R.id.ll_wx:
                ll_wx.setBackground(getResources().getDrawable(R.drawable.bg_choose_wx));
                ll_three.setBackground(getResources().getDrawable(R.drawable.bg_choose_gold));
                img_wx.setBackground(getResources().getDrawable(R.mipmap.icon_choose_wx));
                img_zfb.setBackground(getResources().getDrawable(R.mipmap.icon_choose_no));
                isChooseWx = 1;
                for (int i = 0; i < withItemBeans.size(); i++) {
                    withItemBeans.get(i).setType("1");
                }
                if (choose_item_with < withItemBeans.size()) {
                    with_gold = withItemBeans.get(choose_item_with).getWxGold();
                }
                double_gold = with_gold;
                drawalAdapter.setNewData(withItemBeans);
                break;
            // The tv_ti tap runs in this order: the bound-account check, then the balance and
            // status checks, then an ad preload, then the 7 s timer that leads to doubleTi.
            case R.id.tv_ti:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (isChooseWx == 0) {
                    // Binding is judged from the displayed text. Empty fields, or the "未绑定"
                    // placeholder set in getZfbSuccess, block the tap.
                    if (TextUtils.isEmpty(tv_zfb.getText().toString()) || TextUtils.isEmpty(tv_zfb_name.getText().toString()) || tv_zfb.getText().toString().equals("未绑定")) {
                        showToast("请先绑定支付宝");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(tv_wx.getText().toString()) || tv_wx.getText().toString().equals("未绑定")) {
                        showToast("请先绑定微信");
                        return;
                    }
                }

                if (withdrawType.equals("1") || withdrawType.equals("2")) {
                    // withdrawal is handled through the wealth god dialog
                } else {
                    // Needs with_gold and my_gold to be numeric. with_gold stays empty until
                    // getwithListSuccess; the tap is ignored until then. Example: with_gold "30"
                    // against my_gold "25.5" is refused.
                    if (TextUtils.isEmpty(with_gold)) {
                        return;
                    }
                    if (Double.parseDouble(with_gold) > Double.parseDouble(my_gold)) {
                        TToast.show(WithdrawalActivity.this, "可提现余额不足");
                        return;
                    }
                    // Status "1" and "3" stop here; any other status, including an empty one,
                    // continues.
                    if (!TextUtils.isEmpty(with_status)) {
                        if (with_status.equals("1")) {
                            TToast.show(WithdrawalActivity.this, "已使用");
                            return;
                        }
                        if (with_status.equals("3")) {
                            TToast.show(WithdrawalActivity.this, "连续签到" + with_day);
                            return;
                        }
                    }
                    // With an active config, one ad load starts now and TixianOneDialog covers the
                    // wait. Otherwise only the progress dialog shows, and a result handler
                    // dismisses it later.
                    if (adverBean_withdrawl != null) {
                        if (adverBean_withdrawl.getStatus().equals("1")) {
                            if (!TextUtils.isEmpty(adverBean_withdrawl.getBidStatus()) && adverBean_withdrawl.getBidStatus().equals("1")) {
                                Log.e("-------------", "使用竞价模式");
                                // Stored for the success handlers, which pick the show path from
                                // it.
                                bidMediumId = adverBean_withdrawl.getBidMediumId();
                                if (!TextUtils.isEmpty(bidMediumId)) {
                                    if (bidMediumId.equals("1")) {
                                        Log.e("-------------", "使用穿山甲竞价模式");
                                        newRewardManager.loadRewardVideoAd(this, adverBean_withdrawl.getBidSdkId());
                                    } else if (bidMediumId.equals("2")) {
                                        // A bidding ad kept from an earlier load is reused; a new
                                        // one is built and loaded only when the field is null.
                                        if (priceMrewardVideoAD == null) {
                                            priceMrewardVideoAD = getRewardVideoAD(adverBean_withdrawl.getBidSdkId(),
                                                    adverBean_withdrawl.getBidPrice());
                                            priceMrewardVideoAD.loadAD();
                                        }
                                    }
                                }
                            } else {
                                if (adverBean_withdrawl.getIsRePlay().equals("1")) {
                                    if (ti_id > adverBean_withdrawl.getAdV3Dto().size() - 1) {
                                        ti_id = 0;
                                    }
                                    polamter_id = adverBean_withdrawl.getAdV3Dto().get(ti_id).getMedium();  //媒体
                                    sdkid = adverBean_withdrawl.getAdV3Dto().get(ti_id).getSdkId();  //id
                                    ad_id = adverBean_withdrawl.getAdV3Dto().get(ti_id).getAdNo();  //广告id
                                    if (!TextUtils.isEmpty(polamter_id)) {
                                        if (polamter_id.equals("1")) {
                                            advertise_chuan.loadAd(this, sdkid);
                                        } else if (polamter_id.equals("2")) {
                                            advertise_you.loadAd(this, sdkid);
                                        } else if (polamter_id.equals("5")) {
                                            advertise_bai.loadAd(this, sdkid);
                                        } else if (polamter_id.equals("6")) {
                                            advertise_kuai.loadAd(this, sdkid);
                                        } else if (polamter_id.equals("7")) {
                                            advertise_meng.loadAd(this, sdkid);
                                        }
                                    }
                                    ti_id = ti_id + 1;
                                    if (ti_id > adverBean_withdrawl.getAdV3Dto().size() - 1) {
                                        ti_id = 0;
                                    }
                                    XUtils.setSP("show_ti", ti_id + "");
                                } else {
                                    if (!TextUtils.isEmpty(adverBean_withdrawl.getAdV3Dto().get(0).getMedium())) {
                                        ad_id = adverBean_withdrawl.getAdV3Dto().get(0).getAdNo();
                                        sdkid = adverBean_withdrawl.getAdV3Dto().get(0).getSdkId();
                                        polamter_id = adverBean_withdrawl.getAdV3Dto().get(0).getMedium();
                                        if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("1")) {
                                            advertise_chuan.loadAd(this, sdkid);
                                        } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("2")) {
                                            advertise_you.loadAd(this, sdkid);
                                        } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("5")) {
                                            advertise_bai.loadAd(this, sdkid);
                                        } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("6")) {
                                            advertise_kuai.loadAd(this, sdkid);
                                        } else if (adverBean_withdrawl.getAdV3Dto().get(0).getMedium().equals("7")) {
                                            advertise_meng.loadAd(this, sdkid);
                                        }
                                    }
                                }

                            }
                            // Shown for both the bidding and the rotation paths.
                            dialog = new TixianOneDialog(this, "");
                            dialog.show();
                        } else {
                            DialogUtil.showDefaulteMessageProgressDialog(this);
                        }
                    } else {
                        DialogUtil.showDefaulteMessageProgressDialog(this);
                    }
                    // active_str is assigned before mPresenter.collectAction(), the same order
                    // collectAction(String) uses, because the contract exposes it through
                    // getAction.
                    active_str = "3";
                    mPresenter.collectAction();
                    countDownTimer.start();
                }
                break;

            case R.id.tv_update:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the zfb binding screen with type "1" and the stored mobile number.
                intent = new Intent(this, BindZfbActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("user_member", XUtils.getMobie());
                startActivity(intent);
                break;
            case R.id.tv_tixian_h5:
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("title_name", "提现规则");
                // The rule page URL carries the user token and ruleType 4.
                intent.putExtra("img_url", AppConfig.SERVER_ADDRESS_FORMAL_WEBVIEW + "/#/rule/?token=" + XUtils.getToken() + "&ruleType=" + 4);
                startActivity(intent);
                break;
            case R.id.tv_update_wx:
                // The auth request is sent only when package com.tencent.mm is found. The
                // resulting code comes back through eventUpdateSignGame.
                if (isInstallApp(mContext, "com.tencent.mm")) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_bind";
                    App.api.sendReq(req);
                } else {
                    showToast("请打开应用列表权限，以便你用微信登录");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Picks the first entry in adverBean_bei whose medium differs from polamter_id, the medium
     * that just failed. adverBean_bei must be non-null. When no entry differs, bei_type keeps
     * whatever value it already had; show_bei is set only if that value is non-empty, and
     * otherwise show_bei_msg is set, so the result dialog still opens.
     */
    private void LoadBeiAd() {
        // Backups are tried only when AdConstants.ad_bei_open is "1". Otherwise neither flag
        // changes, and the next success handler calls showAll with the medium that failed.
        open_bei = AdConstants.ad_bei_open;
        if (!TextUtils.isEmpty(open_bei) && open_bei.equals("1")) {
            for (int i = 0; i < adverBean_bei.getAdV3Dto().size(); i++) {
                // Example: polamter_id "1" with backup entries "1" and "5" skips the first entry,
                // picks "5" and loads it through advertise_bai.
                if (!adverBean_bei.getAdV3Dto().get(i).getMedium().equals(polamter_id)) {
                    bei_type = adverBean_bei.getAdV3Dto().get(i).getMedium();
                    bei_sdkid = adverBean_bei.getAdV3Dto().get(i).getSdkId();
                    ad_id = adverBean_bei.getAdV3Dto().get(i).getAdNo();
                    break;
                }
            }
            Log.e("-----------", "加载备用广告" + bei_type);
            show_bei = !TextUtils.isEmpty(bei_type);
            if (!TextUtils.isEmpty(bei_type)) {
                if (bei_type.equals("1")) {
                    errorMessage = "提现界面#穿山甲：备用广告拉取";
                } else if (bei_type.equals("2")) {
                    errorMessage = "提现界面#优亮汇：备用广告拉取";
                } else if (bei_type.equals("5")) {
                    errorMessage = "提现界面#百度：备用广告拉取";
                } else if (bei_type.equals("6")) {
                    errorMessage = "提现界面#快手：备用广告拉取";
                } else if (bei_type.equals("7")) {
                    errorMessage = "提现界面#梦工厂：备用广告拉取";
                }
                // The label set just above is what getErrorMessage returns during this report.
                mPresenter.errorMessage();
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

    /**
     * Shows the backup ad that LoadBeiAd picked, chosen by bei_type. Each ready branch closes
     * TixianOneDialog and WealthGodDialog and then clears show_bei, so the next withdrawal goes
     * back to the primary path. An ad that is not ready gives only the box_msg toast and leaves
     * show_bei set.
     */
    private void showBaiAd() {
        if (show_bei) {
            if (bei_type.equals("1")) {
                if (show_bei && mttRewardVideoAd != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                        wealthGodDialog.dismiss();
                    }
                    show_bei = false;
                    mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // The TT ad plays once: the null stops a later replay of the same object.
                    mttRewardVideoAd = null;
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }
            } else if (bei_type.equals("2")) {
                if (show_bei && mRewardVideoAD_ex != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                        wealthGodDialog.dismiss();
                    }
                    show_bei = false;
                    mRewardVideoAD_ex.showAD();
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }

            } else if (bei_type.equals("5")) {
                //百度
                if (show_bei && mRewardVideoAd != null) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                        wealthGodDialog.dismiss();
                    }
                    show_bei = false;
                    // The skip dialog and the reward countdown come from AdSettingHelper flags,
                    // both defaulting to false.
                    boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                    mRewardVideoAd.setShowDialogOnSkip(showDialog);
                    mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                    mRewardVideoAd.show();
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }

            } else if (bei_type.equals("6")) {
                //快手
                if (show_bei && mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                        wealthGodDialog.dismiss();
                    }
                    mRewardVideoAd_ks.showRewardVideoAd(WithdrawalActivity.this, videoPlayConfig_video);
                    show_bei = false;
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }

            } else if (bei_type.equals("7")) {
                if (show_bei && isLoadMeng) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                        wealthGodDialog.dismiss();
                    }
                    show_bei = false;
                    // The voice ad reports through its own listener. Close and error both end in
                    // the result dialog through countDownTimer1, report action "4", and clear
                    // isLoadMeng, so the next show needs a fresh onAdMengShow.
                    SpeechVoiceSdk.getAdManger().showVoiceAd(WithdrawalActivity.this, new VoiceAdListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClose() {
                            isLoadMeng = false;
                            countDownTimer1.start();
                            collectAction("4");
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdError(int i) {
                            isLoadMeng = false;
                            countDownTimer1.start();
                            collectAction("4");
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onRewardVerify(String s, String s1, String s2) {

                        }
                    });
                } else {
                    showToast(getResources().getString(R.string.box_msg));
                }

            }
        }
    }

    /**
     * Shows the primary ad for a medium code, using whatever the helper callbacks stored. Unlike
     * showBaiAd, it touches no backup flags. Medium "2" also requires that the ad has not been
     * shown yet, and only the TT reference is cleared after showing. An unknown code does nothing.
     */
    private void showAll(String polamter_id) {
        if (polamter_id.equals("1")) {
            if (mttRewardVideoAd != null) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                    wealthGodDialog.dismiss();
                }
                mttRewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                mttRewardVideoAd = null;
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }
        } else if (polamter_id.equals("2")) {
            if (mRewardVideoAD_ex != null && !mRewardVideoAD_ex.hasShown()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                    wealthGodDialog.dismiss();
                }
                mRewardVideoAD_ex.showAD();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }

        } else if (polamter_id.equals("5")) {
            //百度
            if (mRewardVideoAd != null) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                    wealthGodDialog.dismiss();
                }
                boolean showDialog = AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_dialog", false);
                mRewardVideoAd.setShowDialogOnSkip(showDialog);
                mRewardVideoAd.setUseRewardCountdown(AdSettingHelper.getInstance().getBooleanFromSetting("reward_show_countdown", false));
                mRewardVideoAd.show();
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }

        } else if (polamter_id.equals("6")) {
            //快手
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                    wealthGodDialog.dismiss();
                }
                mRewardVideoAd_ks.showRewardVideoAd(WithdrawalActivity.this, videoPlayConfig_video);
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }

        } else if (polamter_id.equals("7")) {
            if (isLoadMeng) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
                    wealthGodDialog.dismiss();
                }
                SpeechVoiceSdk.getAdManger().showVoiceAd(WithdrawalActivity.this, new VoiceAdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose() {
                        isLoadMeng = false;
                        countDownTimer1.start();
                        collectAction("4");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdError(int i) {
                        isLoadMeng = false;
                        countDownTimer1.start();
                        collectAction("4");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onRewardVerify(String s, String s1, String s2) {

                    }
                });
            } else {
                showToast(getResources().getString(R.string.box_msg));
            }

        }
    }

    /**
     * Records an action code and reports it. The code is set first because the contract hands it
     * out through getAction.
     */
    private void collectAction(String str) {
        active_str = str;
        mPresenter.collectAction();
    }

    /**
     * Repeats the four requests of initData without the progress dialog, so getUserGod can reopen
     * WealthGodDialog and start another ad load each time the screen returns.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getZfb();
        mPresenter.getWx();
        mPresenter.withList();
        mPresenter.getUserGod();
    }

    //穿山甲
    @Override
    public void onAdChuanShow(TTRewardVideoAd mttRewardVideoAd) {
        if (mttRewardVideoAd != null) {
            this.mttRewardVideoAd = mttRewardVideoAd;
        }
    }

    /**
     * Close path shared by the rotation helpers: the result dialog appears after 500 ms, action
     * "4" is reported, and the wait dialog closes.
     */
    @Override
    public void onAdChuanClose() {
        countDownTimer1.start();
        collectAction("4");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * A first failure (show_bei false) is reported and hands over to LoadBeiAd. A failure while a
     * backup is pending sets show_bei_msg instead and loads nothing more. Example: the primary
     * chuan ad fails and LoadBeiAd picks bai; if bai fails too, the next success goes straight to
     * the result dialog.
     */
    @Override
    public void onAdChuanError(String error) {
        if (show_bei) {

            show_bei_msg = true;
            errorMessage = "提现界面#穿山甲：备用广告拉取失败" + error;
        } else {
            errorMessage = "提现界面#穿山甲：拉取失败" + error;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();

        }
    }

    //优量汇
    @Override
    public void onAdYouShow(RewardVideoAD mRewardVideoAD) {
        if (mRewardVideoAD != null) {
            this.mRewardVideoAD_ex = mRewardVideoAD;
        }
    }

    @Override
    public void onAdYouClose() {
        countDownTimer1.start();
        collectAction("4");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAdYouCache(boolean value) {
        isCache_you = value;
    }

    /**
     * Same handling as onAdChuanError, with this helper's label.
     */
    @Override
    public void onAdYouError(String error) {
        if (show_bei) {

            show_bei_msg = true;
            errorMessage = "提现界面#优亮汇：备用广告拉取失败" + error;
        } else {
            errorMessage = "提现界面#优亮汇：拉取失败" + error;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();

        }
    }

    //百度
    @Override
    public void onAdBaiShow(RewardVideoAd mRewardVideoAd) {
        if (mRewardVideoAd != null) {
            this.mRewardVideoAd = mRewardVideoAd;
        }
    }

    @Override
    public void onAdBaiClose() {
        countDownTimer1.start();
        collectAction("4");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same handling as onAdChuanError, with this helper's label.
     */
    @Override
    public void onAdBaiError(String error) {
        if (show_bei) {

            show_bei_msg = true;
            errorMessage = "提现界面#百度：备用广告拉取失败" + error;
        } else {
            errorMessage = "提现界面#百度：拉取失败" + error;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();

        }
    }

    /**
     * Stores the ad and its play config together, and only when the ad is already enabled.
     */
    @Override
    public void onAdKuaiShow(KsRewardVideoAd mRewardVideoAd_ks, KsVideoPlayConfig videoPlayConfig_video) {
        if (mRewardVideoAd_ks != null && mRewardVideoAd_ks.isAdEnable()) {
            this.mRewardVideoAd_ks = mRewardVideoAd_ks;
            this.videoPlayConfig_video = videoPlayConfig_video;
        }
    }

    @Override
    public void onAdKuaiClose() {
        countDownTimer1.start();
        collectAction("4");
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Same handling as onAdChuanError, with this helper's label.
     */
    @Override
    public void onAdKuaiError(String error) {
        if (show_bei) {

            show_bei_msg = true;
            errorMessage = "提现界面#快手：拉取备用广告失败" + error;
        } else {
            errorMessage = "提现界面#快手：拉取失败" + error;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();

        }
    }

    /**
     * The meng helper hands over no object; this flag alone tells showAll and showBaiAd that a
     * voice ad is ready.
     */
    @Override
    public void onAdMengShow() {
        isLoadMeng = true;
    }

    /**
     * Closing is handled by the VoiceAdListener passed at show time.
     */
    @Override
    public void onAdMengClose() {

    }

    /**
     * Same handling as onAdChuanError, with this helper's label.
     */
    @Override
    public void onAdMengError(String error) {
        if (show_bei) {

            show_bei_msg = true;
            errorMessage = "提现界面#梦工厂：拉取备用广告失败" + error;
        } else {
            errorMessage = "提现界面#梦工厂：拉取失败" + error;
        }
        mPresenter.errorMessage();
        if (!show_bei) {
            LoadBeiAd();

        }
    }

    /**
     * Selects one tier, and position must index withItemBeans. with_gold comes from the item's
     * current type, so on wx a tier with wxGold "20" sets with_gold to "20". Setting withdrawType
     * to "0" routes the next tv_ti tap through the normal checks, even after a wealth god reply.
     */
    @Override
    public void onItemSelect(int position, String type) {
        for (int i = 0; i < withItemBeans.size(); i++) {
            if (position == i) {
                withItemBeans.get(i).setChoose("0");
            } else {
                withItemBeans.get(i).setChoose("1");
            }
        }
        this.choose_item_with = position;
        drawalAdapter.setNewData(withItemBeans);
        if (withItemBeans.get(position).getType().equals("0")) {
            with_gold = withItemBeans.get(position).getZfbGold();
        } else {
            with_gold = withItemBeans.get(position).getWxGold();
        }
        double_gold = with_gold;
        ti_type = type;
        with_status = withItemBeans.get(position).getStatus();
        with_day = withItemBeans.get(position).getDay();
        withdrawType = "0";
    }

    /**
     * Accepts the double offer. ti_type becomes "1" before both requests so that getType reports
     * it; doubleGold is requested, then the withdrawal on the current channel.
     */
    @Override
    public void onDataClick() {
        if (doubleTiDialog != null && doubleTiDialog.isShowing()) {
            doubleTiDialog.dismiss();
        }
        ti_type = "1";
        mPresenter.doubleGold();
        if (isChooseWx == 0) {
            mPresenter.getWith();
        } else {
            mPresenter.getWithWx();
        }
    }

    /**
     * Declines the offer: ti_type "0" and a plain withdrawal on the current channel.
     */
    @Override
    public void ondisClick() {
        ti_type = "0";
        if (doubleTiDialog != null && doubleTiDialog.isShowing()) {
            doubleTiDialog.dismiss();
        }
        if (isChooseWx == 0) {
            mPresenter.getWith();
        } else {
            mPresenter.getWithWx();
        }
    }

    /**
     * Withdrawal from WealthGodDialog. The reward gold becomes the amount and the request goes
     * straight out, skipping the balance checks, the 7 s timer and the double offer that a tv_ti
     * tap goes through.
     */
    @Override
    public void onTiClick() {
        with_gold = gold_fudai;
        DialogUtil.showDefaulteMessageProgressDialog(this);
        if (isChooseWx == 0) {
            mPresenter.getWith();
        } else {
            mPresenter.getWithWx();
        }
    }

    /**
     * Both dialog exits reset withdrawType to "0", which re-enables the normal tv_ti path.
     */
    @Override
    public void onDaiDismiss() {
        if (wealthGodDialog != null && wealthGodDialog.isShowing()) {
            wealthGodDialog.dismiss();
        }
        withdrawType = "0";
    }

    @Override
    public void onContinueClick() {
        if (tixianSuccessDaiDialog != null && tixianSuccessDaiDialog.isShowing()) {
            tixianSuccessDaiDialog.dismiss();
        }
        withdrawType = "0";
    }

    /**
     * Immediate result dialog used when no ad is involved; countDownTimer1 builds the same dialog
     * after an ad.
     */
    private void showDialogSuccess(WithdrawalResultBean message) {
        tixianSuccessDaiDialog = new TixianSuccessDaiDialog(this, message, isChooseWx);
        tixianSuccessDaiDialog.setOnClickBottomListener(this);
        tixianSuccessDaiDialog.show();
    }

    /**
     * Returns priceMrewardVideoAD when it exists; otherwise builds a new ad wired to this screen.
     * The caller must assign the returned ad to priceMrewardVideoAD before calling loadAD(),
     * because onADLoad reports the field, not this local. price is the config's bid price, passed
     * on to reportBiddingResult.
     */
    protected RewardVideoAD getRewardVideoAD(String pos_id, int price) {
        RewardVideoAD rewardVideoAD = priceMrewardVideoAD;
        if (rewardVideoAD == null) {
            rewardVideoAD = new RewardVideoAD(this, pos_id, new RewardVideoADListener() {

                @Override
                public void onADLoad() {
                    // huanCunSuccess lets getWithSuccess show this ad.
                    huanCunSuccess = true;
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
                    // Closing the ad leads to the result dialog 500 ms later.
                    countDownTimer1.start();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onError(AdError adError) {
                    Log.e("----------------", "onError, adError=" + String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(), adError.getErrorMsg()));
                    // Makes the next successful withdrawal show a toast instead of this ad, and
                    // raise the result dialog there, once the result is known.
                    loadPriceVideo = true;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, true);

            rewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    Log.i(TAG, "onComplainSuccess");
                }
            });
            rewardVideoAD.setServerSideVerificationOptions(
                    new ServerSideVerificationOptions.Builder().setCustomData("APP's custom data").setUserId("APP's user id for server verify").build());
            // Load parameters come from DemoUtil for the "reward_video" slot.
            rewardVideoAD.setLoadAdParams(DemoUtil.getLoadAdParams("reward_video"));
        }
        return rewardVideoAD;
    }

    /**
     * Reports the bidding outcome of the loaded ad through DemoBiddingC2SUtils, and sets price as
     * its eCPM only when DemoUtil.isNeedSetBidECPM() is true.
     */
    private void reportBiddingResult(RewardVideoAD mAppPriceReward, int price) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(mAppPriceReward);
        if (DemoUtil.isNeedSetBidECPM()) {
            mAppPriceReward.setBidECPM(price);
        }

    }

    /**
     * Close of the NewRewardManager ad. The result dialog appears after 500 ms, and unlike the
     * rotation helpers, no action "4" is reported.
     */
    @Override
    public void onAdGMRewardedAdClose() {
        countDownTimer1.start();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * loadBidRewaldChuanFalse makes the next successful withdrawal show a toast once instead of
     * trying the bidding ad, and raise the result dialog there.
     */
    @Override
    public void onAdGMRewardedAdError(String error) {
        loadBidRewaldChuanFalse = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Marks the bidding TT ad as ready for the success handlers and keeps the reference they test
     * for null.
     */
    @Override
    public void onAdGMRewardedAdShow(TTRewardVideoAd mTTRewardVideoAd) {
        loadBidRewaldChuan = true;
        this.mTTRewardVideoAd = mTTRewardVideoAd;
    }
}
