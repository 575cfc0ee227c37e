/*
 * Supplies a value chosen by variant. Variant 0 maps the receiver's certificate list to X509
 * certificates, and every other variant reads a RetenoComponent from the receiver.
 */
package com.bank

import java.security.cert.X509Certificate

class LazyValueProvider(
    val receiver: Any?,
    val variant: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        when(variant) {
            0 -> {
                return (receiver as CertificateInformation).certificateSource!!.certificates.map { it as X509Certificate }

            }

            else -> {
                return (receiver as com.reteno.core.b).j.m.b() as RetenoComponent
            }
        }
    }
}
