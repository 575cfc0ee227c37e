/*
 * Stores and reads the client's BC key pair, certificate and serial number in SecurePrefs. Getters
 * return the nullable values that SecurePrefs holds. Saves delegate directly, and the private and
 * public keys are always written together in one call.
 */
package com.bank.data.repository

import com.bank.data.preferences.SecurePrefs
import com.bank.domain.repository.RsaBCKeysRepository

class RsaBCKeysRepositoryImpl(
    private val prefs: SecurePrefs
) : RsaBCKeysRepository {
    override fun getCertificate(): String? {
        return prefs.certificate
    }

    override fun getPrivateBCKey(): String? {
        return prefs.privateBCKey
    }

    override fun getPublicBCKey(): String? {
        return prefs.publicBCKey
    }

    override fun getSerialNumber(): String? {
        return prefs.serialNumber
    }

    override fun saveBCKeyPair(base64PrivateString: String, base64PublicString: String) {
        return prefs.saveBCKeyPair(base64PrivateString, base64PublicString)
    }

    /**
     * The certificate may be null, and it is passed to SecurePrefs unchanged.
     */
    override fun saveCertificate(encodeToString: String?) {
        return prefs.saveCertificate(encodeToString)
    }

    override fun saveSerialNumber(serialNumber: String) {
        return prefs.saveSerialNumber(serialNumber)
    }
}
