package com.bank

import android.app.Activity

/**
 * The collector of the device details sent with sign-in and signed documents; screens reach it
 * through this name as well (DeviceInfoProvider.collectDeviceInfo(activity)).
 */
typealias DeviceInfoProvider = DeviceInfoCollector

/**
 * The device details that DeviceInfoCollector gathers.
 */
typealias DeviceInfoModel = DeviceInfo

fun DeviceInfoCollector.getDeviceInfo(activity: Activity): DeviceInfo = collectDeviceInfo(activity)
