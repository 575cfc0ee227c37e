/*
 * Submits a signed currency PDF for a remote document and publishes each result. send copies the
 * device info into the domain model, with three changes: deviceSystem is fixed to Android,
 * advertisementId and networkOperator are blanked, and deviceIdConst is renamed to idDevCons. It
 * then collects the repository's flow into the view model's signResult. Because send suspends, it
 * needs a coroutine and returns only when that flow completes or fails.
 */
package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.flow.collectLatest

class SendSignCurrencyPdfJob(
    private val viewModel: SignRemoteDocumentViewModel,
    private val documentId: String,
    private val sessionId: String,
    private val signerName: String,
    private val deviceInfo: DeviceInfoModel,
    private val signerCode: String,
    private val pdfUrl: String,
    private val language: String
) {
    public suspend fun send() {
        val deviceInfoDomain = DeviceInfoDomain(
            deviceType = deviceInfo.deviceType,
            img = deviceInfo.img,
            currency = deviceInfo.currency,
            language = deviceInfo.language,
            deviceName = deviceInfo.deviceName,
            model = deviceInfo.model,
            deviceSystem = "Android",
            osVersion = deviceInfo.osVersion,
            appVersion = deviceInfo.appVersion,
            screenSize = deviceInfo.screenSize,
            connectType = deviceInfo.connectType,
            advertisementId = "",
            networkOperator = "",
            wifiName = deviceInfo.wifiName,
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
            idDevCons = deviceInfo.deviceIdConst
        )
        // collectLatest cancels an unfinished block when a newer value arrives. This block only
        // assigns, so every emission is written, and signResult ends holding the last one.
        viewModel.repository.sendSignCurrencyPdf(
            docId = documentId,
            sessionId = sessionId,
            signerName = signerName,
            deviceInfoDomain = deviceInfoDomain,
            signerCode = signerCode,
            pdfUrl = pdfUrl,
            interfaceLanguage = language
        ).collectLatest { viewModel.signResult.value = it }
    }
}
