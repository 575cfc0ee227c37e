package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.DeviceInfoDomain
import com.bank.domain.model.limits.Field
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shared by the screens of the credit card opening flow (scoped to its activity): sends the
 * answers of each step and holds the step the server answered with, and the client's RSA keys
 * the answers are signed with.
 */
class CardViewModel2(
    private val openCreditCardUseCase: OpenCreditCardUseCase,
    val rsaKeys: RsaBCKeysUseKeys,
    val downLoadFileUseCase: DownLoadFileUseCase
) : ViewModel() {

    val isLoading = MutableLiveData<Boolean>()
    val error = LiveEvent<Result.Error>()
    val stepResult = MutableLiveData<Result<OpenCreditCardActualStep>>()

    /** The public key the answers are signed with; set by prepareSignature. */
    var signatureKey: PublicKey? = null

    /**
     * A null or empty stored private key means there is no pair yet: a new one is generated and
     * both halves are saved.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPrivateKey(): PrivateKey =
        rsaKeys.privateBCKey?.takeIf { it.isNotEmpty() }?.let {
            BankUtils.decodePrivateKey(it)
        } ?: generateKeys().private

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getPublicKey(): PublicKey =
        rsaKeys.publicBCKey?.takeIf { it.isNotEmpty() }?.let {
            BankUtils.decodePublicKey(it)
        } ?: generateKeys().public

    private fun generateKeys() = BankUtils.generateRsaKeyPair().also { keyPair ->
        rsaKeys.saveBCKeyPair(
            BankUtils.encodePrivateKey(keyPair.private),
            BankUtils.encodePublicKey(keyPair.public)
        )
    }

    fun prepareSignature() {
        signatureKey = getPublicKey()
    }

    /** The client id of the partner app the order is opened for (sent as partnerClientUid). */
    val nortazoClientId: String? get() = openCreditCardUseCase.getNortazoClientId()

    /**
     * Asks again for the actual step of the order shown last (no answers sent); the answer is
     * posted on stepResult like any other step. Used by the forms' back arrow.
     */
    fun reload() {
        getActualStepCC(stepResult.value?.data?.orderId, null, null, null, null, null, emptyList(), null, null)
    }

    /**
     * Sends the answers of step openCreditCardStep of request requestId; signature is the client's
     * public key and signature2 the certificate data.
     */
    fun getActualStepCC(
        requestId: String?,
        type: String?,
        productId: String?,
        openCreditCardStep: String?,
        deviceInfo: DeviceInfoDomain?,
        source: String?,
        fields: List<Field>,
        signature: String?,
        signature2: String?
    ) {
        viewModelScope.launch {
            openCreditCardUseCase.getActualStep(
                orderId = requestId,
                step = openCreditCardStep,
                type = type,
                productId = productId,
                productCode = source,
                deviceInfo = deviceInfo,
                base64CertData = signature2,
                fields = fields,
                publicKey = signature,
                partnerClientUid = openCreditCardUseCase.getNortazoClientId()
            ).collectLatest { result ->
                when (result.status) {
                    Result.Status.LOADING -> isLoading.value = true
                    Result.Status.SUCCESS -> {
                        isLoading.value = false
                        stepResult.value = result
                    }
                    Result.Status.ERROR -> {
                        isLoading.value = false
                        error.value = result.error!!
                    }
                }
            }
        }
    }
}
