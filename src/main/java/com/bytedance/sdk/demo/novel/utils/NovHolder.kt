package com.bytedance.sdk.demo.novel.utils

import android.app.Application
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.nov.api.NovSdk

/**
 * Initializes the novel SDK and builds its book store widget.
 */
object NovHolder {

    fun init(application: Application) {
        NovSdk.init(application)
    }

    /**
     * 书城. Every call builds a new widget, and the caller owns it.
     */
    fun loadStoryHome(): IDJXWidget {
        return NovSdk.factory().createStoryHome()
    }
}
