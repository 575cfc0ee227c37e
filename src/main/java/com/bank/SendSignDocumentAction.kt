package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

internal class SendSignDocumentAction(
    private val authViewModel: AuthViewModel,
    private val signId: String,
    private val documentId: String,
    private val smsCode: String,
    private val deviceInfoProvider: DeviceInfo,
) {

    /**
     * deviceInfoProvider is converted on each call, so the request carries the device info from
     * when invoke runs. Results go to authScreenResult.
     */
    suspend fun invoke() {
        authViewModel
            .selectAuthDocUseCase
            .sendSignDocument(
                signId = signId,
                documentId = documentId,
                smsCode = smsCode,
                deviceInfo = deviceInfoProvider.toDomainModel()
            )
            .collectEach(SignDocumentResultCollector(authViewModel))
    }

}
