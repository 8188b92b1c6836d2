/*
 * Contract for one crash-protection strategy, which CrashProtect.protectApp applies to the
 * Application.
 */
package com.zz.crashprotect

import android.app.Application

/**
 * 防护接口
 */
interface IProtect {

    fun protect(app: Application)
}
