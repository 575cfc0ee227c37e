/*
 * Backs the signing of a remote document. It manages a stored RSA key pair and sends the
 * declaration request and the signature through use cases. Each request launches a coroutine in
 * viewModelScope and pushes every emitted Result into its LiveEvent, and collectLatest drops work
 * on an older emission when a newer one arrives. The key accessors create and save a new pair when
 * the half they need is missing, so the first access fixes the stored keys.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import java.io.File
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SignRemoteDocumentViewModel(
    val downloadFileUseCase: DownLoadFileUseCase,
    val openCardUseCase: OpenCardUseCase,
    val profileUseCase: GetProfileUseCase,
    val rsaBCKeys: RsaBCKeysUseKeys,
    val selectAuthDocUseCase: SelectAuthDocUseCase
) : ViewModel() {

    val declarationState: LiveEvent<Result<DeclarationDomain>> = LiveEvent()
    val profileState: LiveEvent<Result<List<Profile>>> = LiveEvent()
    val fileState: LiveEvent<Result<File>> = LiveEvent()
    /**
     * fileStateView refers to the same object as fileState, so a value set through either name
     * shows on both.
     */
    val fileStateView: LiveEvent<Result<File>> = fileState
    val signState: LiveEvent<Result<Unit>> = LiveEvent()

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPrivateKey(): PrivateKey {
        val privateBCKey = rsaBCKeys.privateBCKey
        // A null or empty stored key triggers generation. The new pair replaces both saved halves,
        // including a public key that was already stored.
        if (privateBCKey == null || privateBCKey.length == 0) {
            // No stored key yet: generate a pair and persist both halves
            val generateRsaKeyPair = BankUtils.Companion.generateRsaKeyPair()
            val strEncodePrivateKey = BankUtils.Companion.encodePrivateKey(generateRsaKeyPair.getPrivate())
            val strEncodePublicKey = BankUtils.Companion.encodePublicKey(generateRsaKeyPair.getPublic())
            rsaBCKeys.saveBCKeyPair(strEncodePrivateKey, strEncodePublicKey)
            return generateRsaKeyPair.getPrivate()
        }
        // Otherwise the stored encoded text is decoded back into a key, and no new pair is made.
        return BankUtils.Companion.decodePrivateKey(privateBCKey)
    }

    val publicKey: PublicKey
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        get() {
            val publicBCKey = rsaBCKeys.publicBCKey
            // Works like getPrivateKey: a missing public key triggers a new pair, and that pair
            // overwrites the stored private key as well.
            if (publicBCKey == null || publicBCKey.length == 0) {
                // No stored key yet: generate a pair and persist both halves
                val generateRsaKeyPair = BankUtils.Companion.generateRsaKeyPair()
                val strEncodePrivateKey = BankUtils.Companion.encodePrivateKey(generateRsaKeyPair.getPrivate())
                val strEncodePublicKey = BankUtils.Companion.encodePublicKey(generateRsaKeyPair.getPublic())
                rsaBCKeys.saveBCKeyPair(strEncodePrivateKey, strEncodePublicKey)
                return generateRsaKeyPair.getPublic()
            }
            return BankUtils.Companion.decodePublicKey(publicBCKey)
        }

    /** A new RSA key pair replaces the stored one, so the declaration carries a fresh key. */
    fun generateKeys() {
        // Unlike the accessors, this replaces the stored pair even when keys already exist.
        val keyPair = BankUtils.generateRsaKeyPair()
        rsaBCKeys.saveBCKeyPair(BankUtils.encodePrivateKey(keyPair.private), BankUtils.encodePublicKey(keyPair.public))
    }

    /** The key sent with the declaration request (sendCertificate): the stored public key. */
    val certificate: PublicKey
        get() = publicKey

    /**
     * Requests the declaration of agreement [agreementId] for the public key [encodedCert]; every
     * result goes to declarationState.
     */
    fun sendCertificate(encodedCert: String?, screenIssue: String?, agreementId: String?, email: String?) {
        viewModelScope.launch {
            // The coroutine keeps running until the flow completes or the view model is cleared.
            openCardUseCase.sendDeclaration(encodedCert, screenIssue, agreementId, email).collectLatest { result ->
                declarationState.value = result
            }
        }
    }

    /** Sends the signature of the declaration at [url]; every result goes to signState. */
    fun sendSignCurrencyPdf(
        url: String?,
        certData: String?,
        signedData: String?,
        deviceInfo: DeviceInfo,
        agreementId: String?,
        screenIssue: String?,
        email: String?
    ) {
        viewModelScope.launch {
            // deviceInfo is converted to its domain model before the call. The other arguments
            // pass through unchanged, nulls included.
            selectAuthDocUseCase.sendSignCurrencyPdf(url, certData, signedData, deviceInfo.toDomainModel(), agreementId, screenIssue, email)
                .collectLatest { result -> signState.value = result }
        }
    }

    init {
        viewModelScope.launch {
            // Profile results keep arriving while the flow emits and the scope is active. This
            // collector calls setValue, where the other collectors assign value.
            profileUseCase.subscribeProfileRoom().collectLatest { result ->
                profileState.setValue(result)
            }
        }
    }
}
