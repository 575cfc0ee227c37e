package com.bank

import org.bouncycastle.cert.jcajce.JcaCertStore
import org.bouncycastle.cms.CMSProcessableByteArray
import org.bouncycastle.cms.CMSSignedDataGenerator
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder
import java.security.PrivateKey
import java.security.cert.X509Certificate

/** Signs documents with the device's key and its self-issued certificate. */
object SignatureUtils {

    /**
     * Returns the DER bytes of a CMS SignedData over [data] that carries the content itself and
     * the certificate. Null data, certificate or key throw, and the callers catch or check first.
     */
    @JvmStatic
    fun sign(data: ByteArray?, certificate: X509Certificate?, privateKey: PrivateKey?): ByteArray {
        val signer = ContentSignerBuilder().build(privateKey)
        val generator = CMSSignedDataGenerator()
        generator.addSignerInfoGenerator(
            JcaSignerInfoGeneratorBuilder(JcaDigestCalculatorProviderBuilder().build())
                .build(signer, certificate!!)
        )
        generator.addCertificates(JcaCertStore(listOf(certificate)))
        return generator.generate(CMSProcessableByteArray(data!!), true).encoded
    }
}
