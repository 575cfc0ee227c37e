package com.bank.domain.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Device, network and optional location data sent with onboarding and sign requests; the fields
 * follow DeviceInfoRequest, which the repositories build from it. Only deviceIdConst has no value
 * to fall back on; the location fields stay null until a position is known.
 */
@Parcelize
data class DeviceInfoDomain(
    // Device
    val deviceType: String?,
    val img: String?,
    val currency: String?,
    val language: String?,
    val deviceName: String?,
    val model: String?,
    val osType: String?,
    val osVersion: String?,
    val appVersion: String?,
    val screenSize: String?,
    val connectType: String?,
    val operatorName: String?,
    val operatorCode: String?,
    val wifiName: String?,
    val audioType: String?,
    val batteryLevel: String?,
    val hasWatch: Int = 0,
    val watchModel: String = "",
    val localTime: String?,
    val has3dTouch: Int = 0,
    val biometricsType: String?,
    // Network
    val ip: String?,
    val isVPN: Boolean?,
    val dateTimeStamp: String?,

    // Location (optional)
    val latitude: Double? = null,
    val longitude: Double? = null,
    val timeGPS: String? = null,
    val isUserEnable: Boolean? = null,
    val altitude: Double? = null,
    val horizontalAccuracy: Double? = null,
    val verticalAccuracy: Double? = null,
    val isGPS: Boolean? = null,
    val deviceIdConst: String,
) : Parcelable
