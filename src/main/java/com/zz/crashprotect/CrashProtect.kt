/*
 * Holds the fixed set of crash-protection strategies and applies each of them to the Application
 * when protectApp is called.
 */
package com.zz.crashprotect

import android.app.Application
import com.zz.crashprotect.protect.ThreadProtect
import com.zz.crashprotect.protect.activitystartup.ActivityStartUpProtect
import com.zz.crashprotect.protect.appprotect.AppProtect

/**
 * 崩溃保护
 */
object CrashProtect {

    /**
     * Filled once in init, and protectApp runs the strategies in that order: app, activity
     * start-up, then thread.
     */
    private val protectStrategyList = mutableListOf<IProtect>()

    init {
        protectStrategyList.add(AppProtect())
        protectStrategyList.add(ActivityStartUpProtect())
        protectStrategyList.add(ThreadProtect())
    }

    /**
     * app防护
     */
    fun protectApp(app: Application) {
        protectStrategyList.forEach {
            it.protect(app)
        }
    }
}
