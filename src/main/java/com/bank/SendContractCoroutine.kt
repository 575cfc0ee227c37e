/*
 * Sends a signed PDF for a document along with the device's details, and relays the outcome into
 * the view model. run first builds a DeviceInfoDomain from the given DeviceInfo. It then collects
 * the use case's result flow: loading and error results are published to mutableUnitResult, and a
 * success starts a refresh of cards and accounts. run suspends until the flow completes, so it
 * must be called from a coroutine.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import kotlinx.coroutines.launch

class SendContractCoroutine (
    private val viewModel: ProductPassportViewModel,
    private val documentId: String,
    private val signatureId: String,
    private val fileName: String,
    private val productPassport: DeviceInfo,
    private val orderId: String,
    private val token: String,
    private val sessionKey: String
) {
    suspend fun run() {

        // Copies the device fields in constructor order and fixes the platform name to "Android".
        val deviceInfoDomain = DeviceInfoDomain(
            productPassport.deviceType,
            productPassport.img,
            productPassport.currency,
            productPassport.language,
            productPassport.deviceName,
            productPassport.model,
            "Android",
            productPassport.osVersion,
            productPassport.appVersion,
            productPassport.screenSize,
            productPassport.connectType,
            "",
            "",
            productPassport.wifiName,
            productPassport.audioType,
            productPassport.batteryLevel,
            productPassport.hasWatch,
            productPassport.watchModel,
            productPassport.localTime,
            productPassport.has3dTouch,
            productPassport.biometricsType,
            productPassport.ip,
            productPassport.isVPN,
            productPassport.dateTimeStamp,
            deviceIdConst = productPassport.deviceIdConst
        )
            viewModel.selectAuthDocUseCase.sendSignCurrencyPdf(documentId, signatureId, fileName, deviceInfoDomain, orderId, token, sessionKey)
                .collect { result ->
                    when (result.status) {
                        Result.Status.LOADING -> {
                            viewModel.mutableUnitResult.value = result
                        }
                        Result.Status.SUCCESS -> {
                            // Throws a NullPointerException if a success result carries no data,
                            // which ends the collection.
                            result.data!!
                            // The refresh is launched in viewModelScope instead of being awaited,
                            // so collection carries on without waiting for it. The success result
                            // itself is never published.
                            viewModel.viewModelScope.launch {
                                viewModel.refreshCardsAndAccounts()
                            }
                        }
                        Result.Status.ERROR -> {
                            // Likewise throws if an error result has no error attached, before the
                            // result can be published.
                            result.error!!
                            viewModel.mutableUnitResult.value = result
                        }
                    }
                }
        }
}
