/*
 * Request body built around a tax ID and device info; the three o-prefixed strings default to
 * empty, so callers need to pass only the ones they have.
 */
package com.bank.data.network.model.onboarding

data class AuthSendTaxIdRequest(
    val taxId: String,
    val oChannelOfAttraction : String = "",
    val oRefProgramId : String = "",
    val oPartnerClientUid : String = "",
    val deviceInfo: DeviceInfoRequest
){
    companion object{
        const val MB_ORANTA = "MB_ORANTA"
        const val MB_NORTAZO = "MB_NORTAZO"
        const val C_MobileReferral = "C_MobileReferral"
    }
}
