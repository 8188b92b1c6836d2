/*
 * Carries a download's package, URL, app name and icon, and task ids and type codes; only
 * downloadUrl can be reassigned, and every field must be passed.
 */
package com.pelnefen.sandbox.cpl.bean

import androidx.annotation.Keep

@Keep
data class YwSDK_DownloadInfo(
    val packageSize: String,
    var downloadUrl: String,
    val taskId: Int,
    val stageId: Int,
    val appName: String,
    val appIcon: String,
    val contentType: Int,
    val userTaskDataId: Int,
    val packageName: String,
    val downLoadType: String,
    val taskType: Int,
    val downloadMethod: Int,
)
