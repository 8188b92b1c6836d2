/*
 * Hosts a drama home widget from DJXSdk and adds a 20-second countdown over it; when the countdown
 * ends, a tap opens a gold dialog, and continuing from that dialog shows a rewarded video ad.
 * onViewCreated parses two AdverBean configs from JSON. adverBean_reward drives loadAdAll, which
 * either loads a bidding ad (bidMediumId "1" through NewRewardManager, "2" through
 * priceMrewardVideoAD) or loads one primary platform from adV3Dto. The platform callbacks store
 * the loaded ad objects in fields. A load error moves to the backup list in adverBean_bei through
 * LoadBeiAd. onContinueClick picks the bidding, backup or primary ad from those fields, and the
 * close callbacks reload through loadAdAll and restart the countdown, so loading, showing and
 * reloading form a cycle driven by the shared flag fields.
 */
package com.bytedance.sdk.demo.djx.mian

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.baidu.mobads.sdk.api.RewardVideoAd
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.demo.djx.utils.DefaultDramaUnlockListener
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.listeners.NegativeFeedbackListener
import com.qq.e.comm.util.AdError
import com.dalmelor.mall.R
import com.dalmelor.mall.bean.AdverBean
import com.dalmelor.mall.config.AdConstants
import com.dalmelor.mall.dialog.GetGoldSuccessDialog
import com.dalmelor.mall.mvp.ui.dramafragment.DJXStartEvent
import com.dalmelor.mall.mvp.ui.VideoDyActivity
import com.dalmelor.mall.mvp.ui.dramafragment.Bus
import com.dalmelor.mall.mvp.ui.dramafragment.BusEvent
import com.dalmelor.mall.utils.AdHelper.AdBai
import com.dalmelor.mall.utils.AdHelper.AdChuan
import com.dalmelor.mall.utils.AdHelper.AdFactory
import com.dalmelor.mall.utils.AdHelper.AdKuai
import com.dalmelor.mall.utils.AdHelper.AdMeng
import com.dalmelor.mall.utils.AdHelper.AdYou
import com.dalmelor.mall.utils.AdHelper.Advertise
import com.dalmelor.mall.utils.AdHelper.AdvertiseFactory
import com.dalmelor.mall.utils.AdHelper.NewRewardManager
import com.dalmelor.mall.utils.AdSettingHelper
import com.dalmelor.mall.utils.DemoUtil
import com.dalmelor.mall.utils.XUtils
import com.dalmelor.mall.widget.DemoBiddingC2SUtils
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener

import java.util.Locale

/**
 * Implements the listener interface of each platform wrapper and of NewRewardManager, so that
 * load, error and close events from every ad source arrive in this fragment. It also implements
 * the dialog's bottom listener, which routes the gold dialog's buttons to onContinueClick and
 * onDismissClick.
 */
class MyDramaDrawFragment : Fragment(),
    View.OnClickListener,
    GetGoldSuccessDialog.OnClickBottomListener,
    AdChuan.OnAdChuanListener,
    AdYou.OnAdYouListener,
    AdBai.OnAdBaiListener,
    AdKuai.OnAdKuaiListener,
    AdMeng.OnAdMengListener,
    NewRewardManager.OnAdGMRewardedAdListener {
    /**
     * Set by init once the SDK has started. Its fragment is placed in fl_container, and the pause,
     * hidden and visibility events below are forwarded to it. It stays null until the start
     * succeeds.
     */
    private var djxWidget: IDJXWidget? = null
    /**
     * Bus callback that runs init when a successful DJXStartEvent arrives. It covers the case
     * where the SDK finishes starting after the view already exists. onViewCreated registers it
     * and onDestroy removes it.
     */
    private val listener: (BusEvent) -> Unit = {
        if (it is DJXStartEvent && it.isSuccess) {
            init()
        }
    }

    /**
     * These views are looked up in the host activity's layout, not in this fragment's view. They
     * stay null if the activity lacks them, which is why every use checks them first.
     */
    var rl_timer: RelativeLayout? = null
    var tv_show_one: TextView? = null
    var tv_show_two: TextView? = null
    var progress_bar_h: ProgressBar? = null
    /**
     * Countdown length in seconds. It is parsed with toInt each time the timer restarts, so it
     * must stay numeric.
     */
    private val look_time: String? = "20"
    private var ad_id: String? = null
    /**
     * Medium code of the primary platform chosen by the last loadAdAll. showAll dispatches on it,
     * and LoadBeiAd skips backup entries with the same code.
     */
    private var plamter_id: String? = null
    private var sdkid: String? = null
    /**
     * Becomes true when onAdMengShow reports a loaded voice ad. It is cleared when that ad errors
     * or closes, and it is the only readiness check for medium "7".
     */
    private var isLoadMeng: Boolean = false
    /**
     * Backup mode. LoadBeiAd sets it, and it stays set until a backup ad is shown or showAd
     * reports a backup failure. While it is true, platform errors are recorded instead of starting
     * another backup load.
     */
    private var show_bei: Boolean = false
    /**
     * Marks a backup failure that has not been reported yet. The next showAd consumes it by
     * showing box_msg and reloading the primary rotation.
     */
    private var show_bei_msg: Boolean = false
    /**
     * One failure flag per platform, raised only when that platform errors while show_bei is set.
     * showBaiAd consumes the flag for the current bei_type once.
     */
    private var load_bei_chuan_fail: Boolean = false
    private var load_bei_you_fail: Boolean = false
    private var load_bei_bai_fail: Boolean = false
    private var load_bei_kuai_fail: Boolean = false
    private var load_bei_meng_fail: Boolean = false
    /**
     * Rotation index into adV3Dto. It starts from XUtils.getRewardId, with an empty value meaning
     * 0; a non-numeric value makes toInt throw. loadAdAll advances it, wraps it and saves it
     * through XUtils.setSP.
     */
    private var ti_id = 0
    /**
     * Set by priceMrewardVideoAD's onADLoad. onContinueClick shows the bidding medium "2" ad only
     * while this flag is true and the ad is non-null, and clears it after showing.
     */
    private var huanCunSuccess: Boolean = false
    private var adverBean_bei: AdverBean? = null
    private var adverBean_reward: AdverBean? = null
    private var active_str: String? = null
    private var open_video: String? = null
    private var open_bei: String? = null
    private var bei_type: String? = null
    private var bei_sdkid: String? = null
    private var videoPlayConfig_video: KsVideoPlayConfig? = null
    /**
     * Copied from adverBean_reward on every loadAdAll so that onContinueClick can route between
     * the bidding and non-bidding paths.
     */
    private var bidStatus: String? = null
    private var bidMediumId: String? = null
    /**
     * Set true when NewRewardManager reports a loaded bidding ad. onContinueClick uses it to
     * decide whether to show that ad.
     */
    private var loadBidRewaldChuan: Boolean = false
    /**
     * Raised by the first bidding medium "1" error. The next continue click consumes it: it
     * reloads and tells the user to try again.
     */
    private var loadBidRewaldChuanFalse: Boolean = false

    /**
     * Raised by priceMrewardVideoAD's onError. The next continue click consumes it by dropping the
     * ad object and reloading.
     */
    private var loadPriceVideo: Boolean = false
    /**
     * Bidding ad from NewRewardManager. It is only checked for null; showing goes through
     * newRewardManager itself.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Ad loaded by advertise_chuan for the primary or backup path. It is single use and is nulled
     * right after it is shown.
     */
    private var mttRewardVideoAd: TTRewardVideoAd? = null
    private var mRewardVideoAd_ks: KsRewardVideoAd? = null
    private var priceMrewardVideoAD: RewardVideoAD? = null
    /**
     * Medium "5" ad from advertise_bai. Its name differs from mRewardVideoAD, the medium "2" ad,
     * only in letter case.
     */
    private var mRewardVideoAd: RewardVideoAd? = null
    private var mRewardVideoAD: RewardVideoAD? = null
    private var goldSuccessDialog: GetGoldSuccessDialog? = null
    private var newRewardManager: NewRewardManager? = null
    private var countDownTimer: CountDownTimer? = null

    private var advertise_chuan: Advertise? = null
    private var advertiseFactory: AdvertiseFactory? = null
    private var advertise_you: Advertise? = null
    private var advertise_bai: Advertise? = null
    private var advertise_kuai: Advertise? = null
    private var advertise_meng: Advertise? = null


    /**
     * Inflates frag_main_drama unattached. The drama widget itself goes into fl_container in the
     * activity, through init.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_main_drama, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens before the start check. A start that completes later still reaches
        // init through the bus.
        Bus.getInstance().addListener(listener)
        // Covers the case where the SDK had already started before this view existed.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
        rl_timer = activity?.findViewById(R.id.rl_timer)
        tv_show_one = activity?.findViewById(R.id.tv_show_one)
        tv_show_two = activity?.findViewById(R.id.tv_show_two)
        progress_bar_h = activity?.findViewById(R.id.progress_bar_h)
        // Parses the backup config only when the stored string is non-empty. Otherwise
        // adverBean_bei stays null, and LoadBeiAd's !! would throw if backup mode is switched on.
        if (!TextUtils.isEmpty(XUtils.getBeiYongNew())) {
            val type = object : TypeToken<AdverBean?>() {}.type
            adverBean_bei = Gson().fromJson(
                XUtils.getBeiYongNew(), type
            )
        }
        // The reward config drives all loading. If it is empty, adverBean_reward stays null and
        // loadAdAll does nothing.
        if (!TextUtils.isEmpty(XUtils.getSignInNew())) {
            val type = object : TypeToken<AdverBean?>() {}.type
            adverBean_reward = Gson().fromJson(
                XUtils.getSignInNew(), type
            )
        }
        ti_id = if (TextUtils.isEmpty(XUtils.getRewardId())) {
            0
        } else {
            val ti_str = XUtils.getRewardId()
            ti_str.toInt()
        }

        //初始化各平台广告
        advertiseFactory = AdFactory()
        // Each wrapper gets this fragment as its listener before any loadAd call, so the first
        // load's callbacks already land here.
        advertise_chuan = advertiseFactory?.getAdvertiseChuan()
        advertise_chuan?.OnAdChuanListener(this)

        advertise_you = advertiseFactory?.getAdvertiseYou()
        advertise_you?.OnAdYouListener(this)

        advertise_bai = advertiseFactory?.getAdvertiseBai()
        advertise_bai?.OnAdBaiListener(this)

        advertise_kuai = advertiseFactory?.getAdvertiseKuai()
        advertise_kuai?.OnAdKuaiListener(this)

        advertise_meng = advertiseFactory?.getAdvertiseMeng()
        advertise_meng?.OnAdMengListener(this)

        // Only the bidding path with bidMediumId "1" uses this manager.
        newRewardManager = NewRewardManager()
        newRewardManager?.mAdGMRewardedAdListener = this@MyDramaDrawFragment

        // The countdown disables this view on every tick and re-enables it in onFinish, so a tap
        // only opens the dialog after the countdown has run out.
        rl_timer?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showGoldDialog("看视频任务","","20")
            }
        })
        // Starts the first 20-second countdown as soon as the view exists.
        if (look_time != null) {
            showTime(look_time.toInt())
        }

        //加载广告
        loadAdAll()
    }

    /**
     * Builds a new dialog on each call and replaces the previous reference. The second argument
     * passed on is always an empty string, and this fragment becomes the bottom listener.
     */
    private fun showGoldDialog(task_desc:String,today_max:String,gold_reward:String) {
        goldSuccessDialog = GetGoldSuccessDialog(activity, task_desc,"",gold_reward)
        goldSuccessDialog!!.setOnClickBottomListener(this)
        if (goldSuccessDialog != null) {
            goldSuccessDialog!!.show()
        }
    }

    /**
     * Builds the drama detail config and the home widget, then replaces fl_container through the
     * activity's fragment manager. commitAllowingStateLoss lets the commit go ahead even after the
     * activity has saved its state, for example when a late bus event arrives.
     */
    private fun init() {
        val cfg = DJXDramaDetailConfig
            .obtain(
                DJXDramaUnlockAdMode.MODE_COMMON,
                5,
                DefaultDramaUnlockListener(2, null)
            )
        // The home listener's item click only delegates to the default behaviour.
        djxWidget = DJXSdk.factory().createDramaHome(DJXWidgetDramaHomeParams.obtain(cfg)
            .listener(object : IDJXDramaHomeListener() {
                override fun onItemClick(drama: DJXDrama?, map: Map<String, Any>?) {
                    super.onItemClick(drama, map)
                }
            }))

        // createDramaHome may return null. The container is then left unchanged.
        if (djxWidget != null) {
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fl_container, djxWidget!!.fragment)
                ?.commitAllowingStateLoss()
        }
    }


    /**
     * Cancels any running timer first, so only one countdown drives the shared views. It then
     * resets the label and sets the progress maximum to showTimes.
     */
    private fun showTime(showTimes: Int) {
        countDownTimer?.cancel()
        if (rl_timer != null) {
            rl_timer!!.setVisibility(View.VISIBLE)
        }
        if (tv_show_one != null) {
            tv_show_one!!.setText(showTimes.toString() + "秒后")
        }
        if (tv_show_two != null) {
            tv_show_two!!.setText("得金币")
        }
        if (progress_bar_h != null) {
            progress_bar_h!!.setMax(showTimes)
        }
        // Ticks once a second. For showTimes 20, the total is 20000 ms.
        val mycount = object : CountDownTimer((showTimes * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (rl_timer != null) {
                    rl_timer!!.setClickable(false)
                    rl_timer!!.setEnabled(false)
                }
                // Integer division truncates. With showTimes 20 and 14800 ms left, numTime is 14,
                // so progress is 20 - 14 = 6.
                val numTime = millisUntilFinished.toInt() / 1000
                if (progress_bar_h != null) {
                    progress_bar_h!!.setProgress(showTimes - numTime)
                }
            }

            // Re-enables the tap that opens the gold dialog and switches the label to the
            // completed state.
            override fun onFinish() {
                if (rl_timer != null) {
                    rl_timer!!.setClickable(true)
                    rl_timer!!.setEnabled(true)
                }
                if (tv_show_one != null && tv_show_two != null) {
                    tv_show_one!!.setText("任务完成")
                    tv_show_two!!.setText("点击领取")
                }
            }
        }
        mycount.start()
        // The timer is kept so that the next showTime call and onDestroy can cancel it.
        countDownTimer = mycount
    }

    override fun onClick(v: View?) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Forwarded because the widget fragment lives in the activity's container, not as a child
        // of this fragment.
        djxWidget?.fragment?.onPause()
    }

    /**
     * Passes hide and show changes through to the widget fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        djxWidget?.fragment?.onHiddenChanged(hidden)
    }

    /**
     * Passes the visibility hint through to the widget fragment so that it follows this host.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        djxWidget?.fragment?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Removes the bus listener and stops the timer, so neither touches this fragment after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(listener)
        countDownTimer?.cancel()
    }

    /**
     * Routes a continue click. With bidStatus "1", only the bidding ad for bidMediumId "1" or "2"
     * is considered, and any other id does nothing. Otherwise showAd handles the backup and
     * primary platforms.
     */
    override fun onContinueClick() {
        if (!TextUtils.isEmpty(bidStatus) && bidStatus == "1") {
            //竞价开关打开
            Log.e("-------------", "展示竞价广告")
            if (!TextUtils.isEmpty(bidMediumId)) {
                if (bidMediumId == "1") {
                    //穿山甲
                    if (loadBidRewaldChuanFalse) {
                        loadBidRewaldChuanFalse = false
                        loadAdAll()
                        showToast(resources.getString(R.string.show_msg_open))
                        return
                    } else {
                        if (loadBidRewaldChuan) {
                            // 向用户展示激励视频广告
                            if (mTTRewardVideoAd != null) {
                                // The manager shows its own loaded ad. Unlike showAll, this path
                                // does not dismiss the gold dialog.
                                activity?.let {
                                    newRewardManager?.showRewardVideoAd(it)
                                }
                            }
                        } else {
                            loadBidRewaldChuan = false
                            showToast(resources.getString(R.string.box_msg))
                            return
                        }
                    }
                } else if (bidMediumId == "2") {
                    // After an onError, priceMrewardVideoAD is nulled first. Otherwise loadAdAll
                    // would skip building a new ad, because it only builds while the field is
                    // null.
                    if (loadPriceVideo) {
                        loadPriceVideo = false
                        priceMrewardVideoAD = null
                        loadAdAll()
                        showToast(resources.getString(R.string.show_msg_open))
                        return
                    } else {
                        // Shows the ad only when it has loaded, then clears both fields. The ad is
                        // single use, and the next loadAdAll builds a new one.
                        if (priceMrewardVideoAD != null && huanCunSuccess) {
                            priceMrewardVideoAD!!.showAD()
                            huanCunSuccess = false
                            priceMrewardVideoAD = null
                        } else {
                            showToast(resources.getString(R.string.box_msg))
                            return
                        }
                    }
                }
            }
        } else {
            showAd()
        }
    }

    /**
     * Dismissing the dialog only restarts the countdown. No ad is shown and nothing is reloaded.
     */
    override fun onDismissClick() {
        if (look_time != null) {
            showTime(look_time.toInt())
        }
    }

    /**
     * Reports the ad to DemoBiddingC2SUtils. If DemoUtil asks for it, the bid price from the
     * config is also set on the ad. This is called from onADLoad.
     */
    private fun reportBiddingResult(rewardVideoAD: RewardVideoAD?, cpm: Int) {
        DemoBiddingC2SUtils.reportBiddingWinLoss(rewardVideoAD)
        if (DemoUtil.isNeedSetBidECPM()) {
            if (rewardVideoAD != null) {
                rewardVideoAD.setBidECPM(cpm)
            }
        }
    }

    /**
     * Stores the loaded ad for showAll, or for showBaiAd when this platform is the backup.
     */
    override fun onAdChuanShow(mttRewardVideoAds: TTRewardVideoAd?) {
        if (mttRewardVideoAds != null) {
            mttRewardVideoAd = mttRewardVideoAds
        }
    }

    /**
     * Closing the ad goes through the shared path: dismiss the dialog, reload, restart the
     * countdown.
     */
    override fun onAdChuanClose() {
        closeVideoDialog()
    }

    /**
     * This error pattern repeats for every platform. If primary medium "1" fails, show_bei is
     * false, so LoadBeiAd switches to the first backup with another medium. If that backup then
     * fails, show_bei is true, so only the flags are raised and nothing else is loaded.
     */
    override fun onAdChuanError(message: String?) {
        if (show_bei) {
            show_bei_msg = true
            load_bei_chuan_fail = true
        }
        if (!show_bei) {
            LoadBeiAd()
        }
    }

    override fun onAdYouCache(isCache: Boolean) {
    }

    /**
     * Stores the medium "2" ad. showAll and showBaiAd check hasShown, because this field is not
     * cleared after showing.
     */
    override fun onAdYouShow(mRewardVideoADs: RewardVideoAD?) {
        if (mRewardVideoADs != null) {
            mRewardVideoAD = mRewardVideoADs
        }
    }

    override fun onAdYouClose() {
        closeVideoDialog()
    }

    override fun onAdYouError(message: String?) {
        if (show_bei) {
            show_bei_msg = true
            load_bei_you_fail = true
        }
        if (!show_bei) {
            LoadBeiAd()
        }
    }

    /**
     * Stores the medium "5" ad for showAll or showBaiAd.
     */
    override fun onAdBaiShow(mRewardVideoAds: RewardVideoAd?) {
        if (mRewardVideoAds != null) {
            mRewardVideoAd = mRewardVideoAds
        }
    }

    override fun onAdBaiClose() {
        closeVideoDialog()
    }

    override fun onAdBaiError(message: String?) {
        if (show_bei) {
            show_bei_msg = true
            load_bei_bai_fail = true
        }
        if (!show_bei) {
            LoadBeiAd()
        }
    }

    /**
     * The ad and its play config are kept only when the ad reports itself enabled. Otherwise the
     * fields keep their earlier values.
     */
    override fun onAdKuaiShow(
        mRewardVideoAd_k: KsRewardVideoAd?,
        videoPlayConfig: KsVideoPlayConfig?
    ) {
        if (mRewardVideoAd_k != null && mRewardVideoAd_k.isAdEnable()) {
            mRewardVideoAd_ks = mRewardVideoAd_k
            videoPlayConfig_video = videoPlayConfig
        }
    }

    override fun onAdKuaiClose() {
        closeVideoDialog()
    }

    override fun onAdKuaiError(message: String?) {
        if (show_bei) {
            show_bei_msg = true
            load_bei_kuai_fail = true
        }
        if (!show_bei) {
            LoadBeiAd()
        }
    }

    override fun onAdMengClose() {
    }

    /**
     * Here the show callback marks the voice ad as loaded. Showing it goes through SpeechVoiceSdk
     * directly.
     */
    override fun onAdMengShow() {
        isLoadMeng = true
    }

    override fun onAdMengError(message: String?) {
        if (show_bei) {
            show_bei_msg = true
            load_bei_meng_fail = true
        }
        if (!show_bei) {
            LoadBeiAd()
        }
    }

    /**
     * Switches to a backup ad only when AdConstants.ad_bei_open is "1". It takes the first adV3Dto
     * entry whose medium differs from the current plamter_id. adverBean_bei must be present, or
     * the !! throws. If every entry has the current medium, the loop assigns nothing, and bei_type
     * keeps the value from an earlier call, or stays null so nothing is loaded and show_bei_msg is
     * set, so the next continue reports the failure and goes back to the primary rotation.
     */
    private fun LoadBeiAd() {
        open_bei = AdConstants.ad_bei_open
        if (!TextUtils.isEmpty(open_bei) && open_bei.equals("1")) {
            show_bei = true
            val size = adverBean_bei!!.adV3Dto.size
            // 选取第一个与当前平台不同的备用平台
            for (i in 0 until size) {
                if (adverBean_bei!!.adV3Dto[i].medium == plamter_id) {
                    continue
                }
                bei_type = adverBean_bei!!.adV3Dto[i].medium
                bei_sdkid = adverBean_bei!!.adV3Dto[i].sdkId
                break
            }
            if (!TextUtils.isEmpty(bei_type)) {
                Log.e("----------", "加载备用" + bei_type)
                // Loads the chosen backup through the wrapper for its medium. A medium outside
                // these five codes loads nothing, and showBaiAd has no branch for it either, so a
                // continue click then does nothing.
                if (bei_type == "1") {
                    advertise_chuan!!.loadAd(activity, bei_sdkid)
                } else if (bei_type == "2") {
                    advertise_you!!.loadAd(activity, bei_sdkid)
                } else if (bei_type == "5") {
                    advertise_bai!!.loadAd(activity, bei_sdkid)
                } else if (bei_type == "6") {
                    advertise_kuai!!.loadAd(activity, bei_sdkid)
                } else if (bei_type == "7") {
                    advertise_meng!!.loadAd(activity, bei_sdkid)
                }
            } else {
                show_bei_msg = true
            }
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing.
     */
    private fun closeDialog() {
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog!!.isShowing) {
                goldSuccessDialog!!.dismiss()
            }
        }
    }

    /**
     * The order matters here. A pending backup failure is reported first, backup mode is dropped,
     * the primary rotation is reloaded and the countdown is restarted. After that, a prepared
     * backup ad takes priority over the primary platform.
     */
    private fun showAd() {
        if (show_bei_msg) {
            show_bei_msg = false
            show_bei = false
            Toast.makeText(activity, resources.getString(R.string.box_msg), Toast.LENGTH_SHORT)
                .show()
            if (goldSuccessDialog != null) {
                if (goldSuccessDialog!!.isShowing) {
                    goldSuccessDialog!!.dismiss()
                }
            }
            loadAdAll()
            showTime(look_time!!.toInt())
            return
        }
        if (show_bei) {
            showBaiAd()
        } else {
            // With no primary platform chosen, for example when adverBean_reward is missing, a
            // continue click does nothing.
            if (!TextUtils.isEmpty(plamter_id)) {
                showAll(plamter_id)
            }
        }
    }

    /**
     * Dispatches on the medium code. When an ad is ready, the dialog is dismissed and the ad is
     * shown. When none is ready, box_msg appears and the dialog stays open. Readiness is checked
     * differently for each medium: a non-null field, hasShown, isAdEnable or isLoadMeng.
     */
    private fun showAll(plamter_id: String?) {

        if (plamter_id == "1") {
            if (mttRewardVideoAd != null) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog!!.isShowing) {
                        goldSuccessDialog!!.dismiss()
                    }
                }

                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd!!.showRewardVideoAd(
                        activity,
                        TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                        "scenes_test"
                    )
                }
                // Cleared after showing so the same ad object cannot be shown twice. The close
                // callback reloads a new one.
                mttRewardVideoAd = null
            } else {
                Toast.makeText(activity, resources.getString(R.string.box_msg), Toast.LENGTH_SHORT)
                    .show()
            }

        } else if (plamter_id == "2") {
            if (mRewardVideoAD != null && !mRewardVideoAD!!.hasShown()) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog!!.isShowing) {
                        goldSuccessDialog!!.dismiss()
                    }
                }

                if (mRewardVideoAD != null) {
                    mRewardVideoAD!!.showAD()
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.box_msg), Toast.LENGTH_SHORT)
                    .show()
            }


        } else if (plamter_id == "5") {
            if (mRewardVideoAd != null) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog!!.isShowing) {
                        goldSuccessDialog!!.dismiss()
                    }
                }
                // Both settings default to false. One variable carries first the skip-dialog
                // setting and then the countdown setting.
                var isRewardShowDialog: Boolean
                isRewardShowDialog =
                    AdSettingHelper.getInstance()
                        .getBooleanFromSetting("reward_show_dialog", false)
                if (mRewardVideoAd != null) {
                    mRewardVideoAd!!.setShowDialogOnSkip(isRewardShowDialog)
                }
                isRewardShowDialog =
                    AdSettingHelper.getInstance()
                        .getBooleanFromSetting("reward_show_countdown", false)
                if (mRewardVideoAd != null) {
                    mRewardVideoAd!!.setUseRewardCountdown(isRewardShowDialog)
                    mRewardVideoAd!!.show()
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.box_msg), Toast.LENGTH_SHORT)
                    .show()
            }
        } else if (plamter_id == "6") {
            if (mRewardVideoAd_ks != null && mRewardVideoAd_ks!!.isAdEnable()) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog!!.isShowing) {
                        goldSuccessDialog!!.dismiss()
                    }
                }
                if (mRewardVideoAd_ks != null) {
                    mRewardVideoAd_ks!!.showRewardVideoAd(activity, videoPlayConfig_video)
                }
            } else {
                Toast.makeText(activity, resources.getString(R.string.box_msg), Toast.LENGTH_SHORT)
                    .show()
            }

        } else if (plamter_id == "7") {
            if (isLoadMeng) {
                if (goldSuccessDialog != null) {
                    if (goldSuccessDialog!!.isShowing) {
                        goldSuccessDialog!!.dismiss()
                    }
                }
                // The voice ad gets its own listener. Both error and close clear isLoadMeng and
                // run the reload path, and onAdMengClose plays no part.
                SpeechVoiceSdk.getAdManger().showVoiceAd(
                    activity,
                    object : VoiceAdListener {
                        override fun onAdError(errorCode: Int) {
                            isLoadMeng = false
                            closeVideoDialogMeng()
                        }

                        override fun onAdClose() {
                            isLoadMeng = false
                            closeVideoDialogMeng()
                        }

                        override fun onAdShow() {
                        }

                        override fun onRewardVerify(p0: String?, p1: String?, p2: String?) {

                        }
                    }
                )

            } else {
                Toast.makeText(activity, resources.getString(R.string.box_msg), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Same steps as closeVideoDialog: dismiss the dialog, reload the next ad, restart the
     * countdown. It is used after the voice ad ends.
     */
    private fun closeVideoDialogMeng() {
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog!!.isShowing) {
                goldSuccessDialog!!.dismiss()
            }
        }

        //加载广告
        loadAdAll()
        if (look_time != null) {
            showTime(look_time.toInt())
        }
    }

    /**
     * show_bei is cleared when a backup ad is actually shown, so the reload after it closes goes
     * back to the primary rotation; showAd clears it too when it reports a backup failure. If no
     * backup ad is ready, show_bei stays set and the user gets a message. A raised failure flag is
     * consumed once: the dialog is closed, the countdown restarts and show_msg_open is shown.
     */
    private fun showBaiAd() {
        if (show_bei) {
            if (bei_type == "1") {
                if (show_bei) {
                    // Clearing show_bei before showing means the reload after the ad closes
                    // returns to the primary rotation.
                    if (mttRewardVideoAd != null) {
                        show_bei = false
                        mttRewardVideoAd!!.showRewardVideoAd(
                            activity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )
                        mttRewardVideoAd = null
                        return
                    }
                }
                if (load_bei_chuan_fail) {
                    closeDialog()
                    load_bei_chuan_fail = false
                    showTime(look_time!!.toInt())
                    showToast(resources.getString(R.string.show_msg_open))
                } else {
                    showToast(resources.getString(R.string.box_msg))
                }
            } else if (bei_type == "2") {
                if (show_bei) {
                    if (mRewardVideoAD != null && !mRewardVideoAD!!.hasShown()) {
                        show_bei = false
                        mRewardVideoAD!!.showAD()
                        return
                    }
                }
                if (load_bei_you_fail) {
                    closeDialog()
                    load_bei_you_fail = false
                    showTime(look_time!!.toInt())
                    showToast(resources.getString(R.string.show_msg_open))
                } else {
                    showToast(resources.getString(R.string.box_msg))
                }
            } else if (bei_type == "5") {
                // The medium "5" ad is not nulled after showing. The reload on close replaces it
                // when the next load succeeds.
                if (show_bei) {
                    if (mRewardVideoAd != null) {
                        show_bei = false
                        val isRewardShowDialog =
                            AdSettingHelper.getInstance().getBooleanFromSetting(
                                "reward_show_dialog",
                                false
                            )
                        if (mRewardVideoAd != null) {
                            mRewardVideoAd!!.setShowDialogOnSkip(isRewardShowDialog)
                        }
                        if (mRewardVideoAd != null) {
                            mRewardVideoAd!!.setUseRewardCountdown(
                                AdSettingHelper.getInstance()
                                    .getBooleanFromSetting("reward_show_countdown", false)
                            )
                            mRewardVideoAd!!.show()
                        }
                    } else {
                        if (load_bei_bai_fail) {
                            closeDialog()
                            load_bei_bai_fail = false
                            showTime(look_time!!.toInt())
                            showToast(resources.getString(R.string.show_msg_open))
                        } else {
                            showToast(resources.getString(R.string.box_msg))
                        }
                    }
                } else {
                    if (load_bei_bai_fail) {
                        closeDialog()
                        load_bei_bai_fail = false
                        showTime(look_time!!.toInt())
                        showToast(resources.getString(R.string.show_msg_open))
                    } else {
                        showToast(resources.getString(R.string.box_msg))
                    }
                }
            } else if (bei_type == "6") {
                if (show_bei) {
                    if (mRewardVideoAd_ks != null && mRewardVideoAd_ks!!.isAdEnable()) {
                        show_bei = false
                        mRewardVideoAd_ks!!.showRewardVideoAd(activity, videoPlayConfig_video)
                        return
                    }
                }
                if (load_bei_kuai_fail) {
                    closeDialog()
                    load_bei_kuai_fail = false
                    showTime(look_time!!.toInt())
                    showToast(resources.getString(R.string.show_msg_open))
                } else {
                    showToast(resources.getString(R.string.box_msg))
                }
            } else if (bei_type == "7") {
                if (show_bei) {
                    // A voice ad that is ready leaves backup mode and returns at once. Its close
                    // and error both reload through closeVideoDialogMeng.
                    if (isLoadMeng) {
                        show_bei = false

                        SpeechVoiceSdk.getAdManger().showVoiceAd(
                            activity,
                            object : VoiceAdListener {
                                override fun onAdError(errorCode: Int) {
                                    isLoadMeng = false
                                    closeVideoDialogMeng()
                                }

                                override fun onAdClose() {
                                    isLoadMeng = false
                                    closeVideoDialogMeng()
                                }

                                override fun onAdShow() {
                                }

                                override fun onRewardVerify(
                                    p0: String?,
                                    p1: String?,
                                    p2: String?
                                ) {

                                }
                            }
                        )
                        return
                    }
                }

                if (load_bei_meng_fail) {
                    closeDialog()
                    load_bei_meng_fail = false
                    showTime(look_time!!.toInt())
                    showToast(resources.getString(R.string.show_msg_open))
                } else {
                    showToast(resources.getString(R.string.box_msg))
                }
            }
        }
    }

    /**
     * Marks the bidding ad as ready for onContinueClick's medium "1" branch.
     */
    override fun onAdGMRewardedAdShow(tTRewardVideoAd: TTRewardVideoAd?) {
        loadBidRewaldChuan = true
        mTTRewardVideoAd = tTRewardVideoAd
    }

    /**
     * Closing the bidding ad reloads and restarts the countdown like the other platforms.
     */
    override fun onAdGMRewardedAdClose() {
        closeVideoDialog()
    }

    override fun onAdGMRewardedAdError(message: String?) {
        // The first failure reloads once through closeVideoDialog; a failure while the flag is
        // still set is left alone, so a lasting no-fill cannot loop. The continue click that
        // consumes the flag reloads.
        if (loadBidRewaldChuanFalse) {
            return
        }
        loadBidRewaldChuanFalse = true
        closeVideoDialog()
    }

    /**
     * Builds the bidding medium "2" ad lazily, once. While priceMrewardVideoAD is non-null, it is
     * returned as it is, and later editPosId and cpm values are ignored. The cpm captured here is
     * the one onADLoad reports.
     */
    protected fun getRewardVideoAD(editPosId: String?, cpm: Int): RewardVideoAD? {
        if (priceMrewardVideoAD == null) {
            priceMrewardVideoAD = RewardVideoAD(activity, editPosId,
                object : RewardVideoADListener {
                    // Marks the ad as cached so that onContinueClick may show it, and reports the
                    // bid result with the captured cpm.
                    override fun onADLoad() {
                        huanCunSuccess = true
                        reportBiddingResult(priceMrewardVideoAD, cpm)
                    }

                    override fun onVideoCached() {
                        // 视频素材加载完成
                    }

                    override fun onADShow() {}

                    override fun onADExpose() {}

                    override fun onReward(map: Map<String, Any>) {
                    }

                    override fun onADClick() {
                        // 激励视频广告被点击

                    }

                    override fun onVideoComplete() {
                        // 激励视频播放结束

                    }

                    // The close goes through the shared reload path. Because priceMrewardVideoAD
                    // was already nulled in onContinueClick, loadAdAll builds a new ad.
                    override fun onADClose() {
                        // 激励视频广告被关闭

                        closeVideoDialog()
                    }

                    // Raises loadPriceVideo and runs the reload path. loadAdAll skips the load
                    // because priceMrewardVideoAD is still set, so the next continue click drops
                    // the ad and reloads.
                    override fun onError(adError: AdError) {
                        val errstr = String.format(
                            Locale.getDefault(),
                            "onError, error code: %d, error msg: %s",
                            adError.getErrorCode(),
                            adError.getErrorMsg()
                        )
                        Log.e("----------------", "onError, adError=" + errstr)
                        loadPriceVideo = true
                        closeVideoDialog()
                    }
                }, true // 激励视频下载完成校验
            )
            priceMrewardVideoAD?.setNegativeFeedbackListener(object : NegativeFeedbackListener {
                override fun onComplainSuccess() {
                    Log.i(VideoDyActivity.TAG, "onComplainSuccess")
                }
            })

            // Attaches fixed custom data and a user id for the ad's server-side reward
            // verification.
            priceMrewardVideoAD?.setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder()
                    .setCustomData("APP's custom data")
                    .setUserId("APP's user id for server verify")
                    .build()
            )
            priceMrewardVideoAD?.setLoadAdParams(
                DemoUtil.getLoadAdParams("reward_video")
            )

        }
        return priceMrewardVideoAD
    }

    /**
     * 加载广告
     */
    private fun loadAdAll() {
        // Loads nothing unless adverBean_reward exists with status "1". When bidStatus is "1",
        // only the bidding ad loads and the function returns early, so the primary rotation and
        // plamter_id are left untouched.
        if (adverBean_reward != null) {
            open_video = adverBean_reward?.status

            //竞价
            bidStatus = adverBean_reward!!.bidStatus
            bidMediumId = adverBean_reward!!.bidMediumId
            if (adverBean_reward!!.status == "1") {

                if (!TextUtils.isEmpty(adverBean_reward!!.bidStatus)) {
                    if (adverBean_reward!!.bidStatus == "1") {
                        //竞价模式
                        Log.e("-------------", "使用竞价模式")
                        if (!TextUtils.isEmpty(bidMediumId)) {
                            if (bidMediumId == "1") {
                                Log.e("-------------", "使用穿山甲竞价模式")
                                if (newRewardManager != null) {
                                    newRewardManager!!.loadRewardVideoAd(
                                        activity!!,
                                        adverBean_reward!!.bidSdkId
                                    )
                                }
                            } else if (bidMediumId == "2") {
                                //优量汇
                                if (priceMrewardVideoAD == null) {
                                    // The config's bidPrice is passed in and captured as the cpm
                                    // reported when the ad loads.
                                    val cpm = adverBean_reward!!.bidPrice
                                    priceMrewardVideoAD = getRewardVideoAD(
                                        adverBean_reward?.bidSdkId,
                                        cpm
                                    )
                                    priceMrewardVideoAD?.loadAD()
                                }
                            }
                        }
                        return
                    }
                }

                // With isRePlay "1", each call loads the entry at ti_id and then advances the
                // index. For three entries and a stored ti_id of 3, it wraps to 0, loads entry 0
                // and saves 1. adV3Dto must hold at least one entry, or index 0 throws.
                if (adverBean_reward!!.isRePlay == "1") {
                    // 按顺序轮换广告平台
                    if (ti_id > adverBean_reward!!.adV3Dto.size - 1) {
                        ti_id = 0
                    }
                    plamter_id = adverBean_reward!!.adV3Dto[ti_id].medium
                    sdkid = adverBean_reward!!.adV3Dto[ti_id].sdkId
                    ad_id = adverBean_reward!!.adV3Dto[ti_id].adNo
                    if (open_video != "0" && !TextUtils.isEmpty(plamter_id)) {
                        if (plamter_id == "1") {
                            // Dispatches to the wrapper for the entry's medium. Unknown codes load
                            // nothing.
                            advertise_chuan!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "2") {
                            advertise_you!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "5") {
                            advertise_bai!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "6") {
                            advertise_kuai!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "7") {
                            advertise_meng!!.loadAd(activity, sdkid)
                        }
                    }
                    // The index is advanced after the load and wrapped again, so the stored value
                    // is always a valid index for the current list size.
                    ti_id++
                    if (ti_id > adverBean_reward!!.adV3Dto.size - 1) {
                        ti_id = 0
                    }
                    // Saves the next index so that the rotation continues across calls.
                    XUtils.setSP("show_reward", "" + ti_id.toString())
                } else {
                    // Without rotation, the first entry is always used.
                    plamter_id = adverBean_reward!!.adV3Dto[0].medium
                    sdkid = adverBean_reward!!.adV3Dto[0].sdkId
                    ad_id = adverBean_reward!!.adV3Dto[0].adNo
                    if (open_video != "0" && !TextUtils.isEmpty(plamter_id)) {
                        if (plamter_id == "1") {
                            advertise_chuan!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "2") {
                            advertise_you!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "5") {
                            advertise_bai!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "6") {
                            advertise_kuai!!.loadAd(activity, sdkid)
                        } else if (plamter_id == "7") {
                            advertise_meng!!.loadAd(activity, sdkid)
                        }
                    }
                }


            }
        }
    }

    /**
     * The shared after-ad path, used by close callbacks and by the first bidding error: dismiss
     * the dialog, load the next ad, restart the countdown.
     */
    private fun closeVideoDialog() {
        if (goldSuccessDialog != null) {
            if (goldSuccessDialog!!.isShowing) {
                goldSuccessDialog!!.dismiss()
            }
        }

        //加载广告
        loadAdAll()
        if (look_time != null) {
            showTime(look_time.toInt())
        }
    }

    /**
     * Shows a long toast through ToastUtils. The platform paths use short Toast.makeText messages
     * instead.
     */
    fun showToast(msg: String) {
        ToastUtils.showLong(msg)
    }

}
