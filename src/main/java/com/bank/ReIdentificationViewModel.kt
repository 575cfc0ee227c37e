package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.auth.RegistrationInfoDomain
import com.bank.domain.model.reidentification.MultiSelfie
import com.bank.domain.model.reidentification.ReIdentificationScreen
import com.bank.domain.model.reidentification.VisitBranch
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.reidentification.ReIdentificationUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException

/**
 * Drives the re-identification flow and owns the device's stored RSA key pair.
 */
class ReIdentificationViewModel(
    val reIdentUseCase: ReIdentificationUseCase,
    val sharedEventRepository: SharedEventRepository,
    val rsaBCKeys: RsaBCKeysUseKeys
) : ViewModel() {

    val screenResult: LiveEvent<Result<ReIdentificationScreen>> = LiveEvent<Result<ReIdentificationScreen>>()

    val flowName = "FM_REIDENTIFICATION"

    /**
     * Reuses the stored public key when present; otherwise generates a pair, saves both halves,
     * then returns the new public key. An empty stored string counts as missing.
     */
    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun getOrCreatePublicKey(): PublicKey {
        val existingKeyString = rsaBCKeys.publicBCKey
        return if (!existingKeyString.isNullOrEmpty()) {
            CurrencyFormatter.decodePublicKey(existingKeyString)
        } else {
            val keyPair = CurrencyFormatter.generateRsaKeyPair()
            rsaBCKeys.saveBCKeyPair(
                CurrencyFormatter.encodePrivateKey(keyPair.private),
                CurrencyFormatter.encodePublicKey(keyPair.public)
            )
            keyPair.public
        }
    }

    /**
     * Accepts only marketing notification navigation events; any other SharedEvent throws
     * ClassCastException before anything is launched.
     */
    fun putNavigationEvent(se: SharedEvent) {
        val navEvent = se as SharedEvent.MarketingNotificationNavigationEvent
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(navEvent)
        }
    }

    /**
     * Each call emits a fresh MultiSelfie, whereas VisitBranch is a single shared object.
     */
    fun showMultiselfieScreen() {
        viewModelScope.launch {
            screenResult.value = Result.success(MultiSelfie())
        }
    }

    /** Sends the answers of the questions screen (switch id to on/off); each answer goes to screenResult. */
    fun sendSwitches(switches: LinkedHashMap<String, Boolean>) {
        viewModelScope.launch {
            reIdentUseCase.createReIdentificationTask(switches).collectLatest { screenResult.value = it }
        }
    }

    /** Sends the personal info answers of [orderId] with the two addresses; each answer goes to screenResult. */
    fun submitPersonalInfo(orderId: String, fieldPersonalInfoMap: Map<String, Any>, addrReg: LivingInfoDomain?, addrFact: RegistrationInfoDomain?) {
        viewModelScope.launch {
            reIdentUseCase.sendPersonalInfo(orderId, fieldPersonalInfoMap, addrReg, addrFact).collectLatest { screenResult.value = it }
        }
    }

    fun sendWorkInfo(orderId: String, workInfoInfoMap: LinkedHashMap<String, String>) {
        viewModelScope.launch { requestWorkInfo(orderId, workInfoInfoMap) }
    }

    fun showVisitBranch() {
        viewModelScope.launch {
            screenResult.value = Result.success(VisitBranch)
        }
    }

    /** Steps launchOnce has already asked about; each is asked once for the life of this model. */
    private val launchedSteps = HashSet<String>()

    /**
     * Continues the flow after Diia: asks the status of the documents of [orderId] at [step], once
     * per step (a recreated activity does not ask again); each answer goes to screenResult.
     */
    fun launchOnce(step: String, orderId: String, diyaRequestId: String?, isVpo: Boolean?) {
        if (!launchedSteps.add(step)) return
        viewModelScope.launch {
            reIdentUseCase.checkDiyaDocumentsStatus(step, orderId, diyaRequestId, isVpo).collectLatest { screenResult.value = it }
        }
    }

    /**
     * The start button: asks which step this device resumes at, keyed by its public key (sent as
     * in requestWorkInfo); each answer goes to screenResult.
     */
    fun onButtonClicked() {
        viewModelScope.launch {
            val publicKey = URLEncoder.encode(getOrCreatePublicKey().encoded?.let(MiscUtils::toHex), "UTF-8")
            reIdentUseCase.getActualStep(publicKey).collectLatest { screenResult.value = it }
        }
    }
}
