/*
 * Declares plain, non-suspending storage for a key pair held as Base64 strings, a serial number
 * and a certificate. Every getter returns a nullable String, so callers must handle a value that
 * was never saved.
 */
package com.bank.domain.repository

interface RsaBCKeysRepository {

    fun saveBCKeyPair(base64PrivateString: String, base64PublicString: String)
    fun getPrivateBCKey(): String?
    fun getPublicBCKey(): String?
    fun saveSerialNumber(serialNumber : String)
    fun getSerialNumber(): String?
    fun saveCertificate(encodeToString: String?)
    fun getCertificate(): String?

}
