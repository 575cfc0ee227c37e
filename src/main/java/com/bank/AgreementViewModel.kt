package com.bank

import android.os.Parcelable
import android.text.SpannableString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.DeclarationDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.CheckPromoCodeRequestFields
import com.bank.domain.model.deposits.DepositReplenishmentFields
import com.bank.domain.model.deposits.DepositTermRangeDomain
import com.bank.domain.model.deposits.OpenNewDepositFields
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.Senders
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.auth.DownLoadFileUseCase
import com.bank.domain.usecase.card.OpenCardUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.onboarding.SelectAuthDocUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared state of the new-deposit flow (amount, terms, replenishment and contract signing). It is
 * scoped to the host activity, so every screen of the flow sees the same selection.
 */
class AgreementViewModel(
    val getDepositUseCase: DepositsUseCase,
    val rsaBCKeysUseKeys: RsaBCKeysUseKeys,
    val openCardUseCase: OpenCardUseCase,
    val selectAuthDocUseCase: SelectAuthDocUseCase,
    val downLoadFileUseCase: DownLoadFileUseCase,
    val getProfileUseCase: GetProfileUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val transactionUseCase: TransactionUseCase,
    val accountUseCase: GetAccountsUseCase,
    val getIsCoinsUseCase: GetIsShowCoinsUseCase,
) : ViewModel() {

    /** Where the agreement or a promo action was opened from. */
    enum class Source { ACTION_INFO, PRODUCTS_LIST, DEPO_ACTIVITY }

    /** Which screen asked to open a promo action. */
    enum class DepositAction { ACTION_INFO, AMOUNT }

    /** Whether the next button of the deposit flow can be pressed. */
    sealed class NextButtonState {
        object Enabled : NextButtonState()
        object Disabled : NextButtonState()
    }

    /** The promo action shown as a banner above the amount field. */
    data class ActionBanner(val title: String, val configRef: String?)

    /** The entered promo code and whether the server accepted it; null validity means none. */
    data class DiscountInfo(val promoCode: String?, val isValid: Boolean?)

    /** A promo action or agreement that a screen was asked to open, with its origin. */
    data class ActionRequest(val configRef: String?, val source: Source?, val action: DepositAction?)

    val repository: DepositsUseCase get() = getDepositUseCase
    val depositRepository: DepositsUseCase get() = getDepositUseCase

    // --- product being opened ---
    private var currentProductID: String = ""
    /** Marketing name of the chosen deposit product, shown as the screen title. */
    var green: String = ""

    /** The server's operation date from the last calculation, parsed; null until one arrives. */
    var operationDate: Date? = null
    private var screenTitle: String = ""
    val title: String get() = screenTitle
    var depositCcyId: String = "UAH"
    var isSavingsAccountDeposit: Boolean = false
    val isSavings: Boolean get() = isSavingsAccountDeposit
    /** The term range chosen in the calculator, as the amount step reads it (its minimum, term and rate). */
    val termInfo: DepositTermRangeDomain? get() = getDepositTermRange()
    var selectedDepositTermRange: DepositTermRangeDomain? = null
    var defaultDepositTermRange: DepositTermRangeDomain? = null
    val percentRate: Double get() = termInfo?.percentRate ?: 0.0
    /** Total rate (base plus bonus) of the term and payment type picked in the calculator. */
    var percentTotalRate: Double = 0.0
    var currentEndDate: Date? = null
    var loss: Double? = null
    var amount: Double? = null
    var promoCode: String? = null

    val design = MutableLiveData<Design?>()
    val serverDate = MutableLiveData<Result<CalculatorModelDomain>>()
    val actionBanner = MutableLiveData<ActionBanner?>()
    val actionBannerTitle = MutableLiveData<String?>()
    val scrollDownEvent = MutableLiveData<ConsumableEvent<Int>>()
    val discountInfo = MutableLiveData<DiscountInfo?>()
    val hasEnoughBalance = MutableLiveData<Boolean>()
    val amountOfInterest = MutableLiveData<Double?>()
    val maxPayUnusedLiveData = MutableLiveData<Result<Double>?>()
    val openActionEvent = MutableLiveData<ConsumableEvent<ActionRequest>>()
    val goToTermsEvent = MutableLiveData<ConsumableEvent<Double>>()
    val progressLive = MutableLiveData<Boolean>()
    /** Each finished presets request (success or error); the host takes its progress overlay down on it. */
    val resultLive = MutableLiveData<Result<*>>()
    /** The calculator options of the chosen product, as requested by [getClientPresets]. */
    val calculatorResult = MutableLiveData<Result<CalculatorModelDomain>>()
    /** The promo action screen requested by [getClientPresets] with a config reference. */
    val promotionResult = MutableLiveData<Result<CashbackInfoScreen>>()
    val error = MutableLiveData<Result.Error>()

    private val depositInfoState = MutableLiveData<DepositTermRangeDomain?>()
    private val loadState = MutableLiveData<Boolean>()

    // --- replenishment ---
    val depoSendersResult = MutableLiveData<Result<Senders?>>()
    val depoSendersLive = MutableLiveData<Result<Senders?>>()
    val matchingAccounts = MutableLiveData<List<Parcelable>>()
    val replenishmentFields = MutableLiveData<DepositReplenishmentFields?>(DepositReplenishmentFields())
    val openDepositFields = MutableLiveData<OpenNewDepositFields?>(OpenNewDepositFields())
    /** On success holds the server message and the subtitle for the thank-you screen. */
    val replenishResult = MutableLiveData<Result<Pair<String, String>>>()
    var selectedProduct: Parcelable? = null

    // --- contract signing ---
    var id: String = ""
    var pdf: File? = null
    val declaration = MutableLiveData<Result<DeclarationDomain>>()
    /** Result of sending the signed contract (signDepositContract). */
    val signResult = MutableLiveData<Result<Unit>>()

    /**
     * Sends the signature of the contract declared at [setupUrl] with the certificate, as
     * SignInstallmentViewModel.signDocument does; every result goes to signResult.
     */
    fun signDepositContract(
        setupUrl: String?,
        signedBytes: String?,
        certificate: String?,
        deviceInfo: DeviceInfo,
        documentId: String?,
        email: String?,
    ) {
        viewModelScope.launch {
            selectAuthDocUseCase.sendSignCurrencyPdf(setupUrl, certificate, signedBytes, deviceInfo.toDomainModel(), documentId, null, email)
                .collectLatest { signResult.value = it }
        }
    }

    fun setProductID(productID: String) {
        currentProductID = productID
    }

    fun setMarketingName(name: String) {
        green = name
    }

    fun setTitle(title: String) {
        screenTitle = title
    }

    fun isSavingsDeposit(): Boolean = isSavingsAccountDeposit

    fun getDepositInfoState(): LiveData<DepositTermRangeDomain?> = depositInfoState

    fun getLoadState(): LiveData<Boolean> = loadState

    /** Whether the calculator model offers any deposits; the calculator screen sets it when the model arrives (CallbackDispatcher 20). */
    val hasModels = MutableLiveData<Boolean>()

    fun setHasModels(value: Boolean) {
        hasModels.value = value
    }

    /** Whether the user has a card or account the deposit's interest and body can be paid to (the calculator's ResultObserver7 5). */
    val availablePaymentCards = MutableLiveData<Boolean>()

    fun hasAvailablePaymentCards(value: Boolean) {
        availablePaymentCards.value = value
    }

    fun getDepositTermRange(): DepositTermRangeDomain? = selectedDepositTermRange ?: defaultDepositTermRange

    /**
     * Loads the calculator options of deposit product [productID] (the single product of the flow, or the one picked
     * from the product list). progressLive is true while loading.
     */
    fun getClientPresets(productID: String) {
        loadPresets(getDepositUseCase.getCalculatorOptipns(productID), calculatorResult)
    }

    /**
     * Loads the promo action [configRef] that the deposit flow was opened with, from the deposit activity or the
     * product list ([source]). progressLive is true while loading.
     */
    fun getClientPresets(configRef: String, source: Source) {
        loadPresets(getDepositUseCase.getDepositPromotion(configRef), promotionResult)
    }

    /** Publishes each result of [request] to [target], with progressLive and resultLive as above. */
    private fun <T> loadPresets(request: Flow<Result<T>>, target: MutableLiveData<Result<T>>) {
        viewModelScope.launch {
            request.collectLatest { result ->
                progressLive.value = result.status == Result.Status.LOADING
                target.value = result
                if (result.status != Result.Status.LOADING) {
                    resultLive.value = result
                }
            }
        }
    }

    /** Asks the screens to open the promo action [configRef] for [action]. */
    fun openAction(configRef: String, action: DepositAction) {
        openActionEvent.value = ConsumableEvent(ActionRequest(configRef, null, action))
    }

    /** Asks the screens to open the deposit agreement, remembering where it was opened from. */
    fun showAgreement(source: Source) {
        openActionEvent.value = ConsumableEvent(ActionRequest(null, source, null))
    }

    /** Opens the promo action of the banner, if one is shown. */
    fun onActionBannerClick() {
        actionBanner.value?.configRef?.let { openAction(it, DepositAction.AMOUNT) }
    }

    /** Parses [text] with [pattern]; an unparsable text gives null. */
    fun parseDate(pattern: String, text: String): Date? =
        try {
            SimpleDateFormat(pattern, Locale("uk")).parse(text)
        } catch (e: Exception) {
            null
        }

    fun createContainingIparent(text: String): CharSequence = SpannableString(text)

    /** Remembers the entered amount; null clears it. */
    fun changeAmount(amount: Double?) {
        this.amount = amount
        hasEnoughBalance.value = amount != null && amount >= (termInfo?.minAmount ?: 0.0)
    }

    /** Validates [amountText] and, when it is within the term's limits, moves on to the terms. */
    fun goToDepositTerms(amountText: String) {
        val value = amountText.replace(" ", "").replace(',', '.').toDoubleOrNull() ?: return
        changeAmount(value)
        if (hasEnoughBalance.value != true) return
        goToTermsEvent.value = ConsumableEvent(value)
    }

    /** Checks the entered promo code for the chosen term and publishes whether it is valid. */
    fun requestDiscountInfo() {
        val range = termInfo ?: return
        val code = promoCode ?: return
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.US)
        val fields = CheckPromoCodeRequestFields(
            depositTypeID = range.depositTypeID,
            beginAmount = amount ?: range.minAmount,
            currencyCode = depositCcyId,
            beginDate = format.format(Date()),
            endDate = currentEndDate?.let { format.format(it) } ?: "",
            promoCode = code,
        )
        viewModelScope.launch {
            getDepositUseCase.checkPromoCode(fields).collectLatest { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> discountInfo.value =
                        DiscountInfo(code, result.data?.promoCodeStatus)
                    Result.Status.ERROR -> result.error?.let { error.value = it }
                    Result.Status.LOADING -> Unit
                }
            }
        }
    }

    /** Loads the cards and accounts that can pay into a deposit in the deposit's currency. */
    fun getDepositCardList(currency: String) {
        viewModelScope.launch {
            getDepositUseCase.getDepoSenders(currency).collectLatest {
                depoSendersResult.value = it
            }
        }
    }

    /** Keeps the user's cards and accounts whose currency matches the deposit. */
    fun updateCardsAndAccounts(cards: List<Card>, accounts: List<Account>) {
        matchingAccounts.value = cards + accounts
    }

    /** Sets the card or account the deposit is paid from. */
    fun setAccountFrom(cardOrAccount: Parcelable?) {
        selectedProduct = cardOrAccount
        val fields = replenishmentFields.value ?: DepositReplenishmentFields()
        fields.accountFrom = when (cardOrAccount) {
            is Card -> cardOrAccount.iban
            is Account -> cardOrAccount.iban
            else -> ""
        }
        replenishmentFields.value = fields
    }

    /** Sets the product type the deposit is opened as (the conditions' Next, EmailNextClickListener). */
    fun setOpenNewDepositFields(depositTypeId: String) {
        openDepositFields.value = openDepositFields.value?.apply { this.depositTypeId = depositTypeId }
    }

    /**
     * Opens the deposit (POST deposits/open) with the calculator's fields, the amount and promo code
     * of the amount step and [email] (null when the user gives none); the request has no field for
     * [agreement]. The progress overlay follows the request; the new contract's id is kept in [id]
     * for the contract's signing, and errors go to [error].
     */
    suspend fun openDeposit(fields: OpenNewDepositFields, email: String?, agreement: Boolean) {
        getDepositUseCase.openDeposit(fields.copy(depositBodyAmount = amount ?: fields.depositBodyAmount, promoCode = promoCode, email = email))
            .collectLatest { result ->
                progressLive.value = result.status == Result.Status.LOADING
                when (result.status) {
                    Result.Status.SUCCESS -> id = result.data?.contractDepoID.orEmpty()
                    Result.Status.ERROR -> result.error?.let { error.value = it }
                    Result.Status.LOADING -> Unit
                }
            }
    }

    /** Sends the replenishment request with the fields filled in so far. */
    fun replenishDeposit() {
        val fields = replenishmentFields.value ?: return
        if (fields.accountFrom.isEmpty()) return
        viewModelScope.launch {
            getDepositUseCase.sendDepositReplenishment(
                fields.amount,
                fields.accountFrom,
                fields.newDepositId.toIntOrNull(),
                fields.currency,
                fields.comment
            ).collectLatest { result ->
                when (result.status) {
                    Result.Status.SUCCESS -> replenishResult.value =
                        Result.success(Pair(screenTitle, green))
                    Result.Status.ERROR -> result.error?.let { error.value = it }
                    Result.Status.LOADING -> Unit
                }
            }
        }
    }
}
