/*
 * Wraps the drama SDK (DJXSdk) and the novel SDK (NovSdk) in one singleton. A single init call
 * configures and initialises both, separate calls start each one, and two factory calls build the
 * drama widgets. DramaActivity calls init and then start from onCreate. Start results reach
 * callers only as a success flag through an optional callback. The load methods fill SDK parameter
 * objects, wrap caller listeners in the Default* adapters and return the created widget without
 * attaching it anywhere.
 */
package com.dalmelor.mall.utils

import android.app.Application
import android.util.Log
import com.bytedance.sdk.demo.djx.utils.DJXRouterImpl
import com.bytedance.sdk.demo.djx.utils.DefaultAdListener
import com.bytedance.sdk.demo.djx.utils.DefaultDramaHomeListener
import com.bytedance.sdk.demo.djx.utils.DefaultDramaListener
import com.bytedance.sdk.demo.djx.utils.DefaultDramaUnlockListener
import com.bytedance.sdk.demo.djx.utils.DefaultDrawListener
import com.bytedance.sdk.demo.novel.utils.NovHolder
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.nov.api.NovSdk

object DJXHolder {

    var isDPStarted: Boolean = false

    fun init(application: Application) {
        doInitTask(application)
    }

    private fun doInitTask(application: Application) {
        // Debug mode and the new-user flag are switched on for every run.
        val config = DJXSdkConfig.Builder()
                //设置初始化 Debug开关
                .debug(true)
                //设置新用户开关
                .newUser(true)
                .build()
        // Every permission check answers false and every identifier getter returns null, so the
        // SDK gets neither consent for these device identifiers nor values for them; teenager mode
        // and ICP-only mode are reported off.
        config.setPrivacyController(object : IDJXPrivacyController() {
            override fun isCanUsePhoneState(): Boolean {
                return false
            }

            override fun isCanUseAndroidId(): Boolean {
                return false
            }

            override fun isCanUseGAID(): Boolean {
                return false
            }

            override fun isCanUseOAID(): Boolean {
                return false
            }

            override fun isCanUseICCID(): Boolean {
                return false
            }

            override fun isCanUseMac(): Boolean {
                return false
            }

            override fun isCanUseOperatorInfo(): Boolean {
                return false
            }

            override fun isCanUseSerialNumber(): Boolean {
                return false
            }

            override fun isOnlyICPNumber(): Boolean {
                return false
            }

            override fun isTeenagerMode(): Boolean {
                return false
            }

            override fun getAndroidId(): String? {
                return null
            }

            override fun getImei(): String? {
                return null
            }

            override fun getImsi(): String? {
                return null
            }
        })
        //设置自定义路由跳转
        config.setRouter(DJXRouterImpl())
        // The second argument names the SDK settings file; the config built above carries the
        // privacy controller and the router.
        DJXSdk.init(application, "SDK_Setting_5127239.json", config)

        // The novel SDK is initialised in the same call, so callers need only this one init.
        NovHolder.init(application)
    }

    /**
     * 启动短剧SDK
     */
    fun start(callback: ((isSuccess: Boolean) -> Unit)?) {
        DJXSdk.start(object : DJXSdk.StartListener {
            override fun onStartComplete(isSuccess: Boolean, message: String?, error: DJXError?) {
                // message and error go only to the log; the callback receives just isSuccess, and
                // with a null callback the result is only logged.
                Log.d("-------------", "短剧start: $isSuccess, $message, $error")
                callback?.invoke(isSuccess)
            }

        })
    }

    /**
     * 启动纯小说版短剧SDK
     */
    fun startNov(callback: ((isSuccess: Boolean) -> Unit)?) {
        // Same pattern as start, applied to the standalone novel SDK.
        NovSdk.start(object : NovSdk.StartListener {
            override fun onStartComplete(isSuccess: Boolean, message: String?, error: DJXError?) {
                Log.d("-------------", "短Novstart: $isSuccess, $message, $error")
                callback?.invoke(isSuccess)
            }
        })
    }

    /**
     * 竖屏短剧
     *
     * @param dramaListener 短剧播放监听器
     * @param drawListener 竖屏流监听器
     * @param adListener 广告监听器
     */
    fun loadDramaDraw(
            dramaListener: IDJXDramaListener?,
            drawListener: IDJXDrawListener?,
            adListener: IDJXAdListener?
    ): IDJXWidget {
        // The unlock setup matches loadDramaHome; the caller's dramaListener is wrapped in
        // DefaultDramaListener, while adListener goes to the detail config unwrapped.
        val config = DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_COMMON, 5, DefaultDramaUnlockListener(2, null)
        ).listener(DefaultDramaListener(dramaListener)).adListener(adListener)
        // The same adListener reaches the SDK a second time here, wrapped in DefaultAdListener for
        // the feed; the close button and the channel name are hidden.
        val widget = DJXSdk.factory().createDraw(
                DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                        .hideClose(true, null)
                .hideChannelName(true)
                .detailConfig(config)
                .listener(
                        DefaultDrawListener(drawListener)
                ).adListener(DefaultAdListener(adListener))
        )
        // The widget is returned unattached, and the caller decides where it is shown.
        return widget
    }

    fun loadDramaHome(listener: IDJXDramaHomeListener?): IDJXWidget {
        // Uses the same unlock setup as loadDramaDraw, hides the back button, and wraps the
        // caller's listener, null or not, in DefaultDramaHomeListener.
        val params = DJXWidgetDramaHomeParams.obtain(DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, 5, DefaultDramaUnlockListener(2, null)))
                .showBackBtn(false)
                .listener(
                        DefaultDramaHomeListener(
                                listener
                        )
                )
        val widget = DJXSdk.factory().createDramaHome(
                params
        )
        return widget
    }
}
