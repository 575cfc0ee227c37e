/*
 * Sends a signed document through the auth view model's selectAuthDocUseCase and stores each
 * result in authScreenResult through SignDocumentResultCollector.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthViewModel

internal class SendSignDocumentAction(
    private val authViewModel: AuthViewModel,
    private val publicKey: String,
    private val certificate: String,
    private val signatureImage: String,
    private val deviceInfoProvider: DeviceInfo,
) {

    suspend fun invoke() {
        authViewModel
            .selectAuthDocUseCase
            .sendSignDocument(
                base64PubKey = publicKey,
                base64EncodeCert = certificate,
                base64Image = signatureImage,
                deviceInfoDomain = deviceInfoProvider.toDomainModel()
            )
            .collect { SignDocumentResultCollector(authViewModel)(it) }
    }

}
