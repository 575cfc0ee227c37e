/*
 * Sends signed documents through cashCreditUseCase.sendSignedDocsData and hands every emitted
 * result to SendSignedDocsResultCollector, which posts it to the view model. run first gets a key
 * from the view model, then copies the optional device info into a DeviceInfoDomain. Last, it
 * builds the flow and collects it, suspending until the flow completes.
 */
package com.bank

import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.cashcredit.CashCreditScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Sends signed documents to the server and posts every result to the view model.
 */
class SendSignedDocsCoroutine(
    val viewModel: CashCreditViewModel,
    val deviceInfo: DeviceInfoModel?,
    val docId: String,
    val docName: String,
    val files: ArrayList<FilesData>,
    val signature: String,
    val extraParams: LinkedHashMap<String, String>,
) {
    /**
     * Generates the key, maps deviceInfo to DeviceInfoDomain with deviceOS="Android",
     * then collects sendSignedDocsData.
     */
    suspend fun run() {
        // The generated key goes to the request's keyCode argument, not into the device info,
        // whose keyCode is set to an empty string.
        val keyCode = CashCreditViewModel.generateKey(viewModel)
        // A null deviceInfo gives a null mappedDeviceInfo, which is passed on as is.
        val mappedDeviceInfo = deviceInfo?.let {
            // Fields are copied one to one, except deviceOS, which is always "Android", and
            // keyCode and kill, which are always empty strings.
            DeviceInfoDomain(
                authentification = it.authentification,
                IP = it.IP,
                appVersion = it.appVersion,
                appType = it.appType,
                browserType = it.browserType,
                deviceBrand = it.deviceBrand,
                deviceOS = "Android",
                deviceToken = it.deviceToken,
                deviceUDID = it.deviceUDID,
                geolocation = it.geolocation,
                imei = it.imei,
                keyCode = "",
                kill = "",
                latitude = it.latitude,
                longitude = it.longitude,
                migration = it.migration,
                newModel = it.newModel,
                oldModel = it.oldModel,
                operationCode = it.operationCode,
                operator = it.operator,
                osVersion = it.osVersion,
                user = it.user,
                lang = it.lang,
                device = it.device,
                served = it.served,
                serverTime = it.serverTime,
                adInitiator = it.adInitiator,
                adUtmCampaign = it.adUtmCampaign,
                adUtmContent = it.adUtmContent,
                adUtmMedium = it.adUtmMedium,
                adUtmSource = it.adUtmSource,
                adUtmTerm = it.adUtmTerm,
                secondaryVerificationScreen = it.secondaryVerificationScreen,
            )
        }
        val flow: Flow<Result<CashCreditScreen>> = viewModel.cashCreditUseCase.sendSignedDocsData(
            docId = docId,
            docName = docName,
            files = files,
            signature = signature,
            keyCode = keyCode,
            extraParams = extraParams,
            deviceInfo = mappedDeviceInfo,
        )
        // A new collector is made for each result, and it holds only the view model, so no state
        // carries from one result to the next.
        flow.collectLatest { result -> SendSignedDocsResultCollector(viewModel).emit(result) }
    }
}
