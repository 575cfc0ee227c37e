/*
 * Signs a deposit contract through the view model's use case. run repackages the device details
 * into a DeviceInfoDomain, sends them with the contract data, and writes every value the returned
 * flow emits into dialogFlag.
 */
package com.bank

import com.bank.domain.model.auth.DeviceInfoDomain

class SignDepositContractAction(
    private val viewModel: OpeningNewDepositViewModel,
    private val contractId: String,
    private val contractLink: String,
    private val signature: String,
    private val deviceInfo: DeviceInfo,
    private val productId: String,
    private val totalSum: String
) {
    suspend fun run() {
        with(viewModel) {
            // The arguments are positional up to installationId, so their order must follow the
            // DeviceInfoDomain constructor.
            val deviceInfoDomain = DeviceInfoDomain(
                deviceInfo.deviceId,
                deviceInfo.deviceName,
                deviceInfo.deviceModel,
                deviceInfo.manufacturer,
                deviceInfo.brand,
                deviceInfo.osVersion,
                "Android",
                deviceInfo.appVersion,
                deviceInfo.appBuild,
                deviceInfo.ipAddress,
                deviceInfo.macAddress,
                "",
                "",
                deviceInfo.language,
                deviceInfo.timeZone,
                deviceInfo.carrier,
                deviceInfo.screenWidth,
                deviceInfo.networkType,
                deviceInfo.fingerprint,
                deviceInfo.screenHeight,
                deviceInfo.pushToken,
                deviceInfo.location,
                deviceInfo.isRooted,
                deviceInfo.userAgent,
                installationId = deviceInfo.installationId,
            )

            // collect suspends run until the flow completes, so the calling coroutine stays busy
            // for the whole request; each emission replaces the previous dialogFlag value.
            signDepositContractUseCase.sendSignCurrencyPdf(
                contractId,
                contractLink,
                signature,
                deviceInfoDomain,
                productId,
                "M_DEPOSIT",
                totalSum,
            ).collect {
                dialogFlag.value = it
            }
        }
    }
}
