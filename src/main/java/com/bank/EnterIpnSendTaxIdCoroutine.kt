/*
 * Sends the tax id with the device details and passes each emitted result to a collector. It maps
 * the DeviceInfo form into DeviceInfoDomain and adds the default time zone id and a fixed OS name.
 * It leaves the ad and rvv device ids empty. The use case flow is then collected with
 * collectLatest, which cancels a slower handler when a newer result arrives.
 */
package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.collectLatest
import java.util.TimeZone

/**
 * Sends the tax id together with the device info and passes each result to [EnterIpnViewModel].
 */
class EnterIpnSendTaxIdCoroutine(
    val viewModel: EnterIpnViewModel,
    val taxId: String,
    val form: DeviceInfo
) {

    suspend fun sendTaxId() {
        // The time zone is read at send time, not taken from the form.
        val domainForm = DeviceInfoDomain(
            deviceType = form.deviceType,
            screenSize = form.screenSize,
            timezone = TimeZone.getDefault().id,
            language = form.language,
            systemName = form.deviceName,
            systemModel = form.model,
            osName = "Android",
            osVersion = form.osVersion,
            appVersion = form.appVersion,
            connectionType = form.connectType,
            deviceId = form.deviceIdConst,
            deviceIdAds = "",
            deviceIdRvv = "",
            carrierName = form.wifiName,
            audioOutputType = form.audioType,
            batteryLevel = form.batteryLevel,
            hasWatchConnected = form.hasWatch,
            watchModel = form.watchModel,
            localTime = form.localTime,
            has3dTouch = form.has3dTouch,
            canUseBiometrics = form.biometricsType,
            ipAddress = form.ip,
            isVpnPresent = form.isVPN,
            dateTimeStamp = form.dateTimeStamp,
            additionalData = form.additionalData
        )
        // Suspends until the flow completes; the two empty strings fill the use case's middle
        // arguments.
        viewModel.sendTaxIdUseCase(taxId, "", "", domainForm).collectLatest(SendTaxIdResultCollector(viewModel))
    }
}
