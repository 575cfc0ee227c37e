/*
 * Contract for reading and saving a key pair, a certificate and a serial number, all read back as
 * nullable strings.
 */
package com.bank.domain.usecase.onboarding

interface RsaBCKeysUseKeys {

    val privateBCKey: String?
    val publicBCKey: String?
    val serialNumber: String?
    val certificate: String?

    fun saveBCKeyPair(base64PrivateString: String, base64PublicString: String)

    /**
     * The only save method that accepts null.
     */
    fun saveCertificate(encodeToString: String?)

    fun saveSerialNumber(serialNumber: String)
}
