package com.pelnefen.sandbox.cpl.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EquipmentInfoSupply(
    val esn: String,
    val appInfos: MutableList<YwSDK_AppInfo>,
    val imsi: String,
    val imei: String,
    val imeiAll: String,
    val wifiBssid: String,
    val uuid: String,
    val imgNumber: Int,
    val contactNumber: Int,
    val isRoot: Int,
    val availMemory: String,
    val totalMemory: String,
    val screenWidth: Int,
    val screenHeight: Int,
    val macAddress: String,
    val deviceBrand: String,
    val deviceType: String, //设备型号
    val appVersion: String,
    val androidId: String,
    val systemVersion: String,
    val isEmulator: Int, //是否模拟器
    val oaid: String,
    val emulatorDetail: String, //模拟器详情
    val mediaUserId: String,
    val appId: String,
    val sign: String
) : Serializable
