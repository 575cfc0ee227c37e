package com.bank

// Stand-in for the "Tela" document-signing SDK that SignDocumentFragment signs through, which no
// registry serves. Own code: it only carries the signing session's values (files, key,
// certificate, token, stamp settings) between the screen and its view model; it signs nothing
// and sends nothing.

import java.io.File
import java.security.PrivateKey
import java.security.cert.X509Certificate

/**
 * One signing session of a PDF: the file to sign, the file the signed copy is written to, the
 * signer's key and certificate, and what the SDK keeps between its calls.
 */
data class DocumentState(
    val inputFile: File,
    val tmpFile: File,
    val privateKey: PrivateKey,
    val certificate: X509Certificate,
    var token: String? = null,
    var document: SignedDocument? = SignedDocument(),
    var printImageBase64: String? = null,
    val bitmap: StampImage = StampImage(),
    val printImage: PrintImageDTO? = null,
)

/**
 * The document being signed, as the SDK describes it.
 */
class SignedDocument {
    var digestAlgorithmOid: String? = null
}

/**
 * The stamp picture printed on the signed document; empty in this stand-in.
 */
class StampImage(val byteArray: ByteArray = ByteArray(0))

/**
 * What the printed stamp shows.
 */
class PrintImageDTO {
    var isDisplayLoginName: Boolean = true
    var isDisplayCertificateSubjectCN: Boolean = true
    var isDisplayImage: Boolean = true
    var isDisplaySigningDate: Boolean = true
    var isDisplayOnTheRight: Boolean = false
    var isDisplayCertificateItems: Boolean = false
    var certificateItemsTitle: String = ""
    var isDisplayCertificateOwnerName: Boolean = false
    var smsMessageNumber: String = ""
    var isDisplayLogo: Boolean = true
    var handwrittenSignatureText: String = ""
    var handwrittenSigningDate: String = ""
    var isDisplayHandwrittenSignatureText: Boolean = false
    var isDisplayHandwrittenSigningDate: Boolean = false
}
