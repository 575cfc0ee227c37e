package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.security.Key

@OptIn(ExperimentalCoroutinesApi::class)
class ProductsViewModel(
    val depositsUseCase: DepositsUseCase,
    private val creditsUseCase: GetCustomerCreditsUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    val cashCreditUseCase: CashCreditUseCase,
    private val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    private val sharedEventRepository: SharedEventRepository,
    val rsaBCKeys: RsaBCKeysUseKeys,
) : ViewModel() {
    /**
     * Neither flag is read outside this class; errorReported is only touched from the collector on
     * viewModelScope.
     */
    var isLoading = false
    private var errorReported = false

    val combinedResults: LiveEvent<Triple<List<DepositsDomain>, List<CustomerCredit>, List<ActiveTaskDomain>>> =
        LiveEvent()

    val depositsProductsState: LiveEvent<Result<List<DepositsProductsDomain>>> = LiveEvent()

    val refreshTrigger = LiveEvent<Unit>()

    val installmentHeader = LiveEvent<InstallmentHeaderItem>()

    private val _cardsState: LiveEvent<Result<List<Card>>> = LiveEvent()
    /**
     * Read-only name for the cards stream; values are posted through _cardsState.
     */
    val cards: LiveEvent<Result<List<Card>>> = _cardsState

    val creditProductsState: LiveEvent<Result<CreditProductsDomain>> = LiveEvent()

    val showCoins = isShowCoinsUseCase()

    val installmentState: LiveEvent<Result<InstallmentHeaderItem>> = LiveEvent()

    val cashCreditState: LiveEvent<Result<CashCreditScreen>> = LiveEvent()

    init {
        viewModelScope.launch {
            refreshTrigger.asFlow()
                .flatMapLatest {
                    // A new refresh clears the flag so the first error of this load is reported
                    // again.
                    errorReported = false
                    // flatMapLatest cancels the previous load when refreshTrigger fires again;
                    // combine emits only once both flows have produced a value, and only the
                    // credits result is passed on, so deposits act as a gate.
                    depositsUseCase.getDepositsFromServer()
                        .combine(
                            creditsUseCase.getCustomerCreditsFromServer()
                        ) { _, creditsResult ->
                            creditsResult
                        }
                }.collectLatest { result ->
                    if (result.status == Result.Status.ERROR) {
                        // Report an error only once until the next refresh or a successful result
                        if (!errorReported) {
                            installmentState.value = result
                            errorReported = true
                        }
                    } else {
                        installmentState.value = result
                        // Loading results keep the flag set, so an error followed by loading and
                        // another error shows the error only once.
                        if (result.status == Result.Status.SUCCESS) errorReported = false
                    }
                    // The header is set on every emission, including errors after the first, so it
                    // can become null when a result carries no data.
                    installmentHeader.value = result.data
                }
        }
    }

    /** Each cards result of the Room store goes to the cards stream. */
    fun subscribeCardsRoom() {
        viewModelScope.launch {
            getCardsUseCase.getCardsFromRoom().collect { result ->
                _cardsState.value = result
            }
        }
    }

    /**
     * Asks the server for the cards again; the new cards reach the cards stream through the Room
     * subscription of [subscribeCardsRoom].
     */
    fun reloadCards() {
        viewModelScope.launch {
            getCardsUseCase.getCardsFromServer().collectLatest { }
        }
    }

    /** Hands [event] to the shared event store, where the screen it names picks it up. */
    fun putSharedEvent(event: SharedEvent) {
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(event)
        }
    }

    /**
     * Collects deposits, credits and active tasks of the Room store together and publishes each
     * latest combination to combinedResults. Only successful results with data pass; each deposit
     * is copied and gets the user's show-coins setting as its isShowCoins.
     */
    fun subscribeDepositsAndCreditsRoom() {
        viewModelScope.launch {
            val depositsFlow = depositsUseCase.getDepositsFromRoom()
                .filter { it.status == Result.Status.SUCCESS }
                .mapNotNull { it.data }
                .combine(showCoins.asFlow()) { deposits, coins ->
                    deposits.map { it.copy().apply { this.isShowCoins = coins } }
                }
            val creditsFlow = creditsUseCase.getCustomerCreditsFromRoom()
                .filter { it.status == Result.Status.SUCCESS }
                .mapNotNull { it.data }
            val activeTasksFlow = creditsUseCase.getActiveTasksFromRoom()
                .filter { it.status == Result.Status.SUCCESS }
                .mapNotNull { it.data }
            // combine emits nothing until all three flows have emitted once.
            combine(depositsFlow, creditsFlow, activeTasksFlow) { deposits, credits, tasks ->
                Triple(deposits, credits, tasks)
            }.collect { triple ->
                combinedResults.value = triple
            }
        }
    }

    /** Each result of the credit products list [ref] goes to creditProductsState. */
    fun creditProducts(ref: String) {
        viewModelScope.launch {
            cashCreditUseCase.getCreditProducts(ref).collect { result ->
                creditProductsState.value = result
            }
        }
    }

    /**
     * Makes sure a stored RSA key pair exists, then requests the current cash-credit step with the
     * public key as a URL-encoded hex string; each result goes to cashCreditState.
     */
    fun fetchCurrentStep(productType: String, email: String?) {
        viewModelScope.launch {
            val privKey = rsaBCKeys.privateBCKey
            if (privKey.isNullOrEmpty()) {
                val keyPair = BankUtils.generateRsaKeyPair()
                rsaBCKeys.saveBCKeyPair(
                    BankUtils.encodePrivateKey(keyPair.private),
                    BankUtils.encodePublicKey(keyPair.public)
                )
            } else {
                BankUtils.decodePrivateKey(privKey)
            }
            val pubKeyEnc = rsaBCKeys.publicBCKey
            val publicKey: Key = if (pubKeyEnc.isNullOrEmpty()) {
                val keyPair = BankUtils.generateRsaKeyPair()
                rsaBCKeys.saveBCKeyPair(
                    BankUtils.encodePrivateKey(keyPair.private),
                    BankUtils.encodePublicKey(keyPair.public)
                )
                keyPair.public
            } else {
                BankUtils.decodePublicKey(pubKeyEnc)
            }
            // Each byte becomes two lowercase hex digits.
            val encodedPublicKey = publicKey.encoded?.joinToString("") { "%02x".format(it) }
            val encodedKeyString = URLEncoder.encode(encodedPublicKey, "UTF-8")
            cashCreditUseCase.getCurrentStep("", "", email, productType, encodedKeyString)
                .collectLatest { result ->
                    cashCreditState.value = result
                }
        }
    }
}
