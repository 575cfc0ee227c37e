/*
 * Implements the key contract by passing every read and write straight to the repository. It adds
 * no logic or caching of its own.
 */
package com.bank.domain.usecase.onboarding

import com.bank.domain.repository.RsaBCKeysRepository

class RsaBCKeysUseKeysImpl(
    private val rsaBCKeysRepository: RsaBCKeysRepository
) : RsaBCKeysUseKeys {

    /**
     * Custom getters query the repository on each access, so values reflect the latest save rather
     * than a snapshot taken at construction.
     */
    override val privateBCKey: String?
        get() = rsaBCKeysRepository.getPrivateBCKey()

    override val publicBCKey: String?
        get() = rsaBCKeysRepository.getPublicBCKey()

    override val serialNumber: String?
        get() = rsaBCKeysRepository.getSerialNumber()

    override val certificate: String?
        get() = rsaBCKeysRepository.getCertificate()

    override fun saveBCKeyPair(base64PrivateString: String, base64PublicString: String) {
        rsaBCKeysRepository.saveBCKeyPair(base64PrivateString, base64PublicString)
    }

    /**
     * A null certificate is passed through to the repository unchanged.
     */
    override fun saveCertificate(encodeToString: String?) {
        rsaBCKeysRepository.saveCertificate(encodeToString)
    }

    override fun saveSerialNumber(serialNumber: String) {
        rsaBCKeysRepository.saveSerialNumber(serialNumber)
    }
}
