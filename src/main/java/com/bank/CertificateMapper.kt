/*
 * Declares one operation that maps a raw X.509 certificate to another.
 */
package com.bank

import java.security.cert.X509Certificate

interface CertificateMapper {

    fun mapCertificate(rawCertificate: X509Certificate): X509Certificate
}
