package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.WorkInfoDomain
import kotlinx.coroutines.flow.collectLatest

suspend fun QuestionnaireViewModel.sendWorkInfo(
    deviceInfo: DeviceInfo,
    workInfo: LinkedHashMap<String, Any>,
    documents: LinkedHashMap<String, Any>
) {
    // The twelfth and thirteenth fields are always sent as empty strings, and the platform is
    // always "Android".
    val deviceInfoDomain = DeviceInfoDomain(
        deviceInfo.deviceModel,
        deviceInfo.deviceManufacturer,
        deviceInfo.displayAndBuild,
        deviceInfo.packageName,
        deviceInfo.appVersion,
        deviceInfo.osVersion,
        "Android",
        deviceInfo.sdkVersion,
        deviceInfo.instanceId,
        deviceInfo.userId,
        deviceInfo.deviceId,
        "",
        "",
        deviceInfo.screenResolution,
        deviceInfo.locale,
        deviceInfo.timeZone,
        deviceInfo.screenDensity,
        deviceInfo.language,
        deviceInfo.networkOperator,
        deviceInfo.batteryLevel,
        deviceInfo.networkType,
        deviceInfo.ipAddress,
        deviceInfo.isRooted,
        deviceInfo.wifiName,
        deviceInfo.latitude,
        deviceInfo.longitude,
        deviceInfo.address,
        deviceInfo.isEmulator,
        deviceInfo.altitude,
        deviceInfo.accuracy,
        deviceInfo.speed,
        deviceInfo.isMockLocation,
        pushToken = deviceInfo.pushToken
    )
    // collectLatest suspends until the use-case flow completes, copying every emitted state to
    // authScreenState; the third field is always null.
    workInfoUseCase(
        WorkInfoDomain(
            deviceInfoDomain,
            workInfo,
            null,
            documents
        )
    ).collectLatest { value ->
        authScreenState.value = value
    }
}
