/*
 * Holds one app's name, package, install and update times and system flag, with every field
 * defaulting to empty or zero.
 */
package com.pelnefen.sandbox.cpl.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class YwSDK_AppInfo(
    var appName: String = "",
    var appPackageName: String = "",
    var firstInstallTime: Long = 0,
    var lastUpdateTime: Long = 0,
    var isSystem: Int = 0
) : Serializable
