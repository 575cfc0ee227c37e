package com.bank

/**
 * Told by [SignatureDocumentFragment] once the user has signed: the public key, the certificate and
 * the signature image (each Base64), with this device's info.
 */
fun interface SignatureHandler {

    fun onDocumentSigned(publicKey: String, certificate: String, signatureImage: String, deviceInfo: DeviceInfo)
}
