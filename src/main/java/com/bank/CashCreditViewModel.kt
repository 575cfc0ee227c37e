package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.FilesData
import com.bank.domain.model.auth.LivingInfoDomain
import com.bank.domain.model.cashcredit.CashCreditModelDomain
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CreditProductDomain
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * View model of the cash credit flow (CashCreditActivity and the main screen's cash credit entry).
 * Each step is sent through [CashCreditUseCase] with the stored public key; the next screen is
 * published to [result], the main screen's first request to [cashCreditState]. The selfie camera
 * and the taken selfie's confirmation are opened without a request ([mutableSelfie],
 * [confirmSelfieResult]).
 */
class CashCreditViewModel(
    private val cashCreditUseCase: CashCreditUseCase,
    private val settingsRepository: SettingsRepository,
    private val rsaBCKeys: RsaBCKeysUseKeys,
) : ViewModel() {

    /** Shared settings the flow's screens write to (main income flag, waiting-check timers). */
    val storage: SettingsRepository
        get() = settingsRepository

    /** Calculator models kept from the last Calculator screen that brought them. */
    var models: List<CashCreditModelDomain> = emptyList()

    /** Card number last chosen on the products or result screen. */
    var cardNumber: String? = null
        private set

    val isLoading = MutableLiveData(false)

    /** Next screen of the flow (or its error). */
    val result = LiveEvent<Result<CashCreditScreen>>()

    /** First screen of the flow, requested from the main screen. */
    val cashCreditState = LiveEvent<Result<CashCreditScreen>>()

    /** The selfie camera step, opened again by the view model itself (MakeSelfieCoroutine). */
    val mutableSelfie = LiveEvent<Result<CashCreditScreen>>()

    /** The taken selfie to confirm before it is sent (ShowConfirmSelfieAction). */
    val confirmSelfieResult = LiveEvent<Result<CashCreditScreen>>()

    /** Current step of an order whose documents are being checked (WaitingDocumentsCheckFragment). */
    val documentsCheckResult = LiveEvent<Result<CashCreditScreen>>()

    /** Stored public key as a URL-encoded hex string, the form the cash credit requests take. */
    private val publicKey: String?
        get() = rsaBCKeys.publicBCKey?.takeIf { it.isNotEmpty() }?.let { encoded ->
            val key = BankUtils.decodePublicKey(encoded)
            URLEncoder.encode(key.encoded?.joinToString("") { "%02x".format(it) }, "UTF-8")
        }

    private fun collect(flow: Flow<Result<CashCreditScreen>>, target: LiveEvent<Result<CashCreditScreen>> = result) {
        viewModelScope.launch {
            flow.collect {
                isLoading.value = it.status == Result.Status.LOADING
                target.value = it
            }
        }
    }

    fun requestCashCredit(email: String?) {
        collect(cashCreditUseCase.getCurrentStep(null, null, email, CASH_CREDIT_TYPE, publicKey), cashCreditState)
    }

    /** Asks for the order's current step without showing the shared progress (polled while waiting). */
    fun checkDocuments(orderId: String?) {
        viewModelScope.launch {
            cashCreditUseCase.getCurrentStep(orderId, null, null, CASH_CREDIT_TYPE, publicKey).collect {
                documentsCheckResult.value = it
            }
        }
    }

    fun onConfirmAmount(
        step: String?,
        amount: String?,
        alienPayment: String?,
        confirmedTotalAmount: String?,
        confirmedProgramId: String?
    ) {
        // The chosen program's model gives the product code and term sent with the amount.
        val model = models.firstOrNull { it.program_code == confirmedProgramId }
        collect(
            cashCreditUseCase.sendSelectedProductData(
                step,
                confirmedProgramId,
                model?.product_code,
                amount,
                model?.periodValue,
                publicKey
            )
        )
    }

    fun onConfirmPersonalDataScreen(
        step: String?,
        orderId: String?,
        fields: LinkedHashMap<String, String>,
        domain: LivingInfoDomain?
    ) {
        collect(cashCreditUseCase.sendPersonalData(step, orderId, fields, domain, publicKey))
    }

    fun onConfirmWorkInfoScreen(step: String?, orderId: String?, fields: LinkedHashMap<String, String>) {
        collect(cashCreditUseCase.sendWorkData(step, orderId, fields, publicKey))
    }

    fun sendFields(step: String?, orderId: String?, fields: List<Pair<String, String>>) {
        collect(cashCreditUseCase.sendConfirmConfirmCashCreditData(step, orderId, fields, publicKey))
    }

    fun onMoreInfoProduct(step: String?, orderId: String?, product: CreditProductDomain) {
        collect(cashCreditUseCase.getCurrentStep(orderId, step, null, product.clickNextType, publicKey))
    }

    fun onDisplayProduct(step: String?, orderId: String?, product: CreditProductDomain) {
        collect(cashCreditUseCase.getCurrentStep(orderId, step, null, product.clickNextType, publicKey))
    }

    fun onRequestProduct(step: String?, orderId: String?, product: CreditProductDomain) {
        collect(cashCreditUseCase.getCurrentStep(orderId, step, null, product.clickNextType, publicKey))
    }

    fun onCardNumberChange(cardNumber: String) {
        this.cardNumber = cardNumber
    }

    fun onCashResultOption(title: String, step: String, orderId: String) {
        collect(cashCreditUseCase.getCurrentStep(orderId, step, null, title, publicKey))
    }

    fun onContactPersonConfirmed(step: String?, orderId: String?, fields: LinkedHashMap<String, Any?>) {
        collect(
            cashCreditUseCase.sendContactPersonData(
                step,
                orderId,
                fields.map { it.key to it.value?.toString().orEmpty() },
                publicKey
            )
        )
    }

    fun onConfirmSign(step: String?, orderId: String?) {
        collect(cashCreditUseCase.sendConfirmConfirmCashCreditData(step, orderId, emptyList(), publicKey))
    }

    /** Sends the documents signed on the SignDocuments step with the certificate and the form id. */
    fun sendSignedDocuments(
        deviceInfo: DeviceInfoModel?,
        step: String?,
        orderId: String?,
        files: ArrayList<FilesData>,
        signature: String,
        extraParams: Map<String, String>
    ) {
        collect(cashCreditUseCase.sendSignedDocsData(step, orderId, files, signature, publicKey, extraParams, deviceInfo?.toDomainModel()))
    }

    fun onConfirmIdentification(
        step: String?,
        orderId: String?,
        isUpdated: Boolean,
        fields: List<Pair<String, String>>
    ) {
        // Unchanged data is a confirmation; updated data is sent as a correction.
        collect(cashCreditUseCase.sendConfirmPersonalData(step, orderId, !isUpdated, fields, publicKey))
    }

    /** The taken photo is shown for confirmation first; onConfirmSelfie sends it. */
    fun onMakeSelfie(step: String?, orderId: String?, pathToFile: String) {
        viewModelScope.launch { ShowConfirmSelfieAction(this@CashCreditViewModel, step, orderId, pathToFile).invokeSuspend() }
    }

    fun onRetakeSelfie(step: String?, orderId: String?) {
        MakeSelfieCoroutine(this, step, orderId).run()
    }

    fun onConfirmSelfie(orderId: String?, step: String?, content: String) {
        collect(cashCreditUseCase.sendSelfieData(orderId, step, content, publicKey))
    }

    fun onDeviceInfoCollected(step: String?, orderId: String?, deviceInfo: DeviceInfoModel) {
        collect(cashCreditUseCase.sendGeoData(step, orderId, deviceInfo.toDomainModel(), publicKey))
    }

    companion object {
        private const val CASH_CREDIT_TYPE = "Cash"
    }
}
