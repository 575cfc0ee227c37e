/*
 * Invoked as a function, validates the source's certificates for the configured endpoint hostname
 * using the chain's validator, which must be non-null.
 */
package com.bank

import java.security.cert.Certificate

class CertificateTrustCheck(val chain: CertificateChain, val source: CertificateSource, val config: TrustConfig) : () -> List<Certificate> {
    override fun invoke(): List<Certificate> {
        val validator = chain.validator!!
        val certificates = source.certificates()
        return validator.validate(config.endpoint.hostname, certificates)
    }
}
