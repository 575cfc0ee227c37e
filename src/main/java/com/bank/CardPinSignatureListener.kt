package com.bank

import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/** Sends the document signed on the signature screen; the next auth screen comes back to [authFragment]. */
class CardPinSignatureListener(val authFragment: AuthFragment) : SignatureHandler {

    override fun onDocumentSigned(publicKey: String, certificate: String, signatureImage: String, deviceInfo: DeviceInfo) {
        authFragment.viewModel.signDocument(publicKey, certificate, signatureImage, deviceInfo)
    }
}
