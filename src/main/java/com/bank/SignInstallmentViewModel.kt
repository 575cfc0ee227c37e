package com.bank

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import java.math.BigInteger
import java.security.PrivateKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.Calendar

/**
 * View model of the installment signing screen (SignInstallmentNewFragment): asks the server for
 * the declaration of the agreement, issues the client certificate from the declaration's
 * certificate data with the stored RSA key pair, and sends the signed declaration.
 */
class SignInstallmentViewModel(
    val openCardUseCase: OpenCardUseCase,
    val signUseCase: SelectAuthDocUseCase,
    val rsaBCKeys: RsaBCKeysUseKeys
) : ViewModel() {

    /** Every result of the declaration request, loading included. */
    val declaration = LiveEvent<Result<DeclarationDomain>>()

    /** The private key and the certificate issued for it, once the declaration has arrived. */
    val signData = LiveEvent<Pair<PrivateKey, X509Certificate>>()

    /** Fires once the signed declaration has been accepted. */
    val bsSuccess = LiveEvent<Unit>()

    /** A new RSA key pair replaces the stored one, so the declaration carries this screen's key. */
    fun generateKeys() {
        val keyPair = BankUtils.generateRsaKeyPair()
        rsaBCKeys.saveBCKeyPair(
            BankUtils.encodePrivateKey(keyPair.private),
            BankUtils.encodePublicKey(keyPair.public)
        )
    }

    fun getPrivateKey(): PrivateKey =
        rsaBCKeys.privateBCKey?.takeIf { it.isNotEmpty() }?.let {
            BankUtils.decodePrivateKey(it)
        } ?: BankUtils.generateRsaKeyPair().also { keyPair ->
            rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
        }.private

    fun getPublicKey(): PublicKey =
        rsaBCKeys.publicBCKey?.takeIf { it.isNotEmpty() }?.let {
            BankUtils.decodePublicKey(it)
        } ?: BankUtils.generateRsaKeyPair().also { keyPair ->
            rsaBCKeys.saveBCKeyPair(
                BankUtils.encodePrivateKey(keyPair.private),
                BankUtils.encodePublicKey(keyPair.public)
            )
        }.public

    /**
     * Requests the declaration of agreement [agreementId] for the public key [publicKey]; on
     * success the client certificate is issued and published with the private key in signData.
     */
    fun declarationSend(publicKey: String, agreementId: String, screenIssue: String, email: String) {
        viewModelScope.launch {
            openCardUseCase.sendDeclaration(publicKey, screenIssue, agreementId, email)
                .collectLatest { result ->
                    declaration.value = result
                    if (result.status == Result.Status.SUCCESS) {
                        val privateKey = getPrivateKey()
                        signData.value = Pair(privateKey, issueCertificate(result.data!!, privateKey))
                    }
                }
        }
    }

    /**
     * The certificate is valid for ten years from now, issued with the declaration's issuer and
     * subject names and signed with [privateKey]; it is stored encoded. A stored serial number is
     * reused, otherwise a new one is generated and stored.
     */
    private fun issueCertificate(declarationData: DeclarationDomain, privateKey: PrivateKey): X509Certificate {
        val publicKeyInfo = SubjectPublicKeyInfo.getInstance(ASN1Sequence.getInstance(getPublicKey().encoded))
        val signCalc = ContentSignerBuilder().build(privateKey)
        val currentDate = Calendar.getInstance()
        val futureDate = Calendar.getInstance()
        futureDate.add(Calendar.YEAR, 10)
        val issuer = declarationData.certificate_data.issuer
        val issuerName = X500NameBuilder(BCStyle.INSTANCE).apply {
            addRDN(BCStyle.C, issuer.countryName)
            addRDN(BCStyle.ST, issuer.stateOrProvinceName)
            addRDN(BCStyle.O, issuer.organizationName)
            addRDN(BCStyle.L, issuer.localityName)
            addRDN(BCStyle.SERIALNUMBER, issuer.serialNumber)
        }.build()
        val subject = declarationData.certificate_data.subject
        val subjectName = X500NameBuilder(BCStyle.INSTANCE).apply {
            addRDN(BCStyle.C, subject.countryName)
            addRDN(BCStyle.CN, subject.commonName)
            addRDN(BCStyle.SURNAME, subject.surname)
            addRDN(BCStyle.GIVENNAME, subject.givenName)
            addRDN(BCStyle.PSEUDONYM, subject.pseudonym)
            addRDN(BCStyle.SERIALNUMBER, subject.serialNumber)
            addRDN(BCStyle.T, subject.title)
            addRDN(BCStyle.O, subject.organizationName)
            addRDN(BCStyle.OU, subject.organizationalUnitName)
            addRDN(BCStyle.ST, subject.stateOrProvinceName)
            addRDN(BCStyle.L, subject.localityName)
        }.build()
        val serialNumber = rsaBCKeys.serialNumber?.takeIf { it.isNotEmpty() }?.let { BigInteger(it) }
            ?: BigInteger(64, SecureRandom()).apply { rsaBCKeys.saveSerialNumber(toString()) }
        val certificateBuilder = X509v3CertificateBuilder(
            issuerName,
            serialNumber,
            currentDate.time,
            futureDate.time,
            subjectName,
            publicKeyInfo
        )
        val certificate = JcaX509CertificateConverter().getCertificate(certificateBuilder.build(signCalc))
        rsaBCKeys.saveCertificate(Base64.encodeToString(certificate.encoded, Base64.NO_WRAP))
        return certificate
    }

    /**
     * Sends the signature [base64SignData] of the declaration at [declarationUrl] with the
     * certificate [base64EncodeCert]; bsSuccess fires when the server accepts it.
     */
    fun signDocument(
        declarationUrl: String?,
        base64EncodeCert: String?,
        base64SignData: String?,
        deviceInfo: DeviceInfo,
        agreementID: String?,
        screenIssue: String?,
        email: String?
    ) {
        viewModelScope.launch {
            signUseCase.sendSignCurrencyPdf(
                declarationUrl,
                base64EncodeCert,
                base64SignData,
                deviceInfo.toDomainModel(),
                agreementID,
                screenIssue,
                email
            ).collectLatest { result ->
                if (result.status == Result.Status.SUCCESS) {
                    bsSuccess.value = Unit
                }
            }
        }
    }
}
