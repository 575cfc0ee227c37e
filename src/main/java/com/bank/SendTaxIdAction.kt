/*
 * Submits a tax ID together with a device description built from the collected device data, then
 * forwards every emitted result into the view model's auth screen result state.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel
import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.collectLatest

suspend fun AuthViewModel.sendTaxId(
    code: String,
    userData: DeviceInfoModel,
) {
    sendTaxIdUseCase.invoke(
        taxId = code,
        oChannelOfAttraction = "",
        oRefProgramId = "",
        deviceInfoDomain = DeviceInfoDomain(
            userData.deviceType,
            userData.img,
            userData.currency,
            userData.language,
            userData.deviceName,
            userData.model,
            "Android",
            userData.osVersion,
            userData.appVersion,
            userData.screenSize,
            userData.connectType,
            "",
            "",
            userData.wifiName,
            userData.audioType,
            userData.batteryLevel,
            userData.hasWatch,
            userData.watchModel,
            userData.localTime,
            userData.has3dTouch,
            userData.biometricsType,
            userData.ip,
            userData.isVPN,
            userData.dateTimeStamp,
            deviceIdConst = userData.deviceIdConst
        )
    ).collectLatest {
        authScreenResult.value = it
    }
}
