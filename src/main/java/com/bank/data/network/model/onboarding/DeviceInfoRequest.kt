/*
 * Holds the device, network and optional location details for one onboarding request as a plain
 * data class with no logic, so equality and copies come only from its constructor values.
 */
package com.bank.data.network.model.onboarding

/**
 * Only firebaseToken, hasWatch, watchModel, has3dTouch and the location fields have defaults;
 * every other nullable field must still be passed, even as null, and deviceIdConst must be a
 * non-null String.
 */
data class DeviceInfoRequest(
    val firebaseToken: String = "",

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
)
