/*
 * Suspending step that copies the device details into a DeviceInfoDomain and sends it with the PIN
 * and card id to the view model's validation use case. Each emitted result is written to
 * authScreenResult. The call suspends until that flow completes, so the caller's coroutine stays
 * busy for the whole validation.
 */
package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.collect

internal suspend fun submitPinCoroutine(
    viewModel: AuthPinViewModel,
    pin: String,
    cardId: String,
    deviceInfoSource: DeviceInfo
) {
    // Параметры между dateTimeStamp и deviceIdConst остаются по умолчанию.
    val deviceInfo = DeviceInfoDomain(
        deviceInfoSource.deviceType,
        deviceInfoSource.img,
        deviceInfoSource.currency,
        deviceInfoSource.language,
        deviceInfoSource.deviceName,
        deviceInfoSource.model,
        "Android",
        deviceInfoSource.osVersion,
        deviceInfoSource.appVersion,
        deviceInfoSource.screenSize,
        deviceInfoSource.connectType,
        "",
        "",
        deviceInfoSource.wifiName,
        deviceInfoSource.audioType,
        deviceInfoSource.batteryLevel,
        deviceInfoSource.hasWatch,
        deviceInfoSource.watchModel,
        deviceInfoSource.localTime,
        deviceInfoSource.has3dTouch,
        deviceInfoSource.biometricsType,
        deviceInfoSource.ip,
        deviceInfoSource.isVPN,
        deviceInfoSource.dateTimeStamp,
        deviceIdConst = deviceInfoSource.deviceIdConst
    )
    // Each emission replaces the last one, so observers see only the latest result.
    viewModel.validatePinUseCase(pin, cardId, deviceInfo).collect { result ->
        viewModel.authScreenResult.value = result
    }
}
