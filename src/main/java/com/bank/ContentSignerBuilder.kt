package com.bank

import org.bouncycastle.operator.ContentSigner
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import java.security.PrivateKey

/**
 * Builds the signer for this device's self-issued certificates and document signatures: SHA-256
 * with RSA over the key pair the app keeps for signing (BankUtils.generateRsaKeyPair).
 */
class ContentSignerBuilder {

    /** The key must be set; a null key throws before anything is signed. */
    fun build(privateKey: PrivateKey?): ContentSigner =
        JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(privateKey!!)

    companion object {
        const val SIGNATURE_ALGORITHM = "SHA256withRSA"
    }
}
