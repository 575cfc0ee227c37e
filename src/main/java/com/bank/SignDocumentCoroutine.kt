/*
 * Sends a signed currency PDF through the view model's sign use case and publishes each emitted
 * result to signResult, suspending until the returned flow completes.
 */
package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.collectLatest

internal suspend fun signDocumentCoroutine(
    viewModel: SignInstallmentViewModel,
    requestId: String,
    encodedCert: String,
    sms: String,
    deviceInfo: DeviceInfo,
    assignmentIndex: String,
    docTypeALong: String,
    phone: String,
) {
    // assignmentIndex is sent as type and docTypeALong as docTypeA. Device data is copied into
    // DeviceInfoDomain field by field, except that manufacturer is fixed to "Android", location
    // and ssid are sent empty, and network is taken from wifiName.
    viewModel.signUseCase.sendSignCurrencyPdf(
        requestId = requestId,
        cert = encodedCert,
        sms = sms,
        deviceInfoDomain = DeviceInfoDomain(
            deviceType = deviceInfo.deviceType,
            img = deviceInfo.img,
            currency = deviceInfo.currency,
            language = deviceInfo.language,
            deviceName = deviceInfo.deviceName,
            model = deviceInfo.model,
            manufacturer = "Android",
            deviceIdConst = deviceInfo.deviceIdConst,
            osVersion = deviceInfo.osVersion,
            appVersion = deviceInfo.appVersion,
            screenSize = deviceInfo.screenSize,
            connectType = deviceInfo.connectType,
            location = "",
            ssid = "",
            network = deviceInfo.wifiName,
            audioType = deviceInfo.audioType,
            batteryLevel = deviceInfo.batteryLevel,
            hasWatch = deviceInfo.hasWatch,
            watchModel = deviceInfo.watchModel,
            localTime = deviceInfo.localTime,
            has3dTouch = deviceInfo.has3dTouch,
            biometricsType = deviceInfo.biometricsType,
            ip = deviceInfo.ip,
            isVPN = deviceInfo.isVPN,
            dateTimeStamp = deviceInfo.dateTimeStamp,
        ),
        type = assignmentIndex,
        docTypeA = docTypeALong,
        phone = phone,
    ).collectLatest {
        // collectLatest cancels an unfinished handler when a new value arrives. Since the handler
        // here is only an assignment, the last emitted value is what remains in signResult.
        viewModel.signResult.value = it
    }
}
