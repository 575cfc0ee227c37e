/*
 * Backs the marketing-notification details screen: each public load method launches a coroutine in
 * viewModelScope, collects a use-case Flow and writes every emitted Result into a LiveEvent the
 * screen observes. Several results have a backing event plus a read-only property that init points
 * at the same object. getP2PItemById adds selection logic: it picks a card or account from the
 * data returned by getCardsAndAccountFromRoom, keeps it in selectedCard or selectedAccount, posts
 * it to p2pPayment and passes it to SharedEventRepository. The collections end when viewModelScope
 * is cancelled.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.notification.MarketingNotificationDetails
import com.bank.domain.model.opencreditcard.OpenCreditCardActualStep
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.notification.GetMarketingNotificationUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys
import com.bank.domain.usecase.opencreditcard.OpenCreditCardUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MarketingNotificationDetailsViewModel(
    private val getMarketingNotificationUseCase: GetMarketingNotificationUseCase,
    val sharedEventRepository: SharedEventRepository,
    private val cardsAccountsUseCase: GetCardsAndAccountsUseCase,
    private val getTariffsUseCase: GetTariffsUseCase,
    private val creditsUseCase: GetCustomerCreditsUseCase,
    private val depositsUseCase: DepositsUseCase,
    val getCardsUseCase: GetCardsUseCase,
    val openCreditCardUseCase: OpenCreditCardUseCase,
    private val rsaBCKeys: RsaBCKeysUseKeys
) : ViewModel() {

    /**
     * Product code that getTariffs passes to getTariffsUseCase; getTariffs asks for no other code.
     */
    private val newAccountProductCode = "M_NEWACCOUNT"

    private val tariffsMutableResult = LiveEvent<Result<TariffsData>>()
    val tariffsResult: LiveEvent<Result<TariffsData>>

    val depositsProductsResult = LiveEvent<Result<List<DepositsProductsDomain>>>()

    val installmentHeaderResult = LiveEvent<Result<InstallmentHeaderItem>>()

    private val marketingDetailsMutableResult = LiveEvent<Result<MarketingNotificationDetails>>()
    val marketingDetailsResult: LiveEvent<Result<MarketingNotificationDetails>>

    private val sharedEventResultMutable = LiveEvent<Result<Unit>>()
    val sharedEventResult: LiveEvent<Result<Unit>>

    val navigationEventResult = LiveEvent<Result<Unit>>()

    val p2pPayment = LiveEvent<P2pItem.Payment>()

    val cardInfoResultMutable = LiveEvent<Result<CardInfoByGuId>>()
    val cardInfoResult: LiveEvent<Result<CardInfoByGuId>>

    val openCreditCardResultMutable = LiveEvent<Result<OpenCreditCardActualStep>>()
    val openCreditCardResult: LiveEvent<Result<OpenCreditCardActualStep>>

    /**
     * getP2PItemById sets this true on LOADING and false on SUCCESS or ERROR.
     */
    private val loading = LiveEvent<Boolean>()

    private val error = LiveEvent<Result.Error>()

    /**
     * Cards from the latest SUCCESS result of getP2PItemById; empty until one arrives.
     */
    var cards: List<Card> = emptyList()
        private set

    /**
     * Chosen by getP2PItemById; a call can leave both null when no card or account matches and no
     * card is flagged main.
     */
    var selectedCard: Card? = null
        private set
    var selectedAccount: Account? = null
        private set

    /**
     * The read-only properties have no initializer, so they must be assigned here; each one shares
     * its object with the backing event, so writes reach its observers.
     */
    init {
        tariffsResult = tariffsMutableResult
        marketingDetailsResult = marketingDetailsMutableResult
        sharedEventResult = sharedEventResultMutable
        cardInfoResult = cardInfoResultMutable
        openCreditCardResult = openCreditCardResultMutable
    }

    fun getInstallmentHeaderItem() {
        // Each call starts a new collection, so calling twice keeps two collections posting into
        // installmentHeaderResult until the scope is cancelled.
        viewModelScope.launch {
            creditsUseCase.getCustomerCreditsFromServer().collectLatest {
                installmentHeaderResult.value = it
            }
        }
    }

    /** Loads the card of a notification that names it by GUID into cardInfoResult. */
    fun getCardInfoById(guId: String) {
        viewModelScope.launch {
            getCardsUseCase.getCardCardInfoByGuId(guId).collectLatest {
                cardInfoResultMutable.value = it
            }
        }
    }

    /** Loads the deposit products into depositsProductsResult. */
    fun loadDeposits() {
        viewModelScope.launch {
            depositsUseCase.getDepositsProducts().collectLatest {
                depositsProductsResult.value = it
            }
        }
    }

    /**
     * Publishes the matching card or account as the P2P payment source. Example: an id that
     * matches only an account leaves selectedCard null, sets selectedAccount and posts
     * mapToP2pAccount().
     */
    fun getP2PItemById(id: String) {
        viewModelScope.launch {
            cardsAccountsUseCase.getCardsAndAccountFromRoom().collectLatest {
                when (it.status) {
                    Result.Status.SUCCESS -> {
                        // A SUCCESS result is expected to carry data; a null here throws.
                        val data = it.data!!
                        loading.value = false
                        cards = data.cards
                        // Card with this id first, then the account with this id, then the main card
                        data.cards.find { it.id == id }.also {
                            // Assigned even when no card matched, so a miss clears an earlier
                            // selection; also returns its receiver, so a null result moves on to
                            // the account lookup.
                            selectedCard = it
                            it?.let {
                                p2pPayment.value = it.mapToP2pCard()
                                // The same payment goes to p2pPayment and, through
                                // onPaymentSelected, to setMainScreenP2PItem.
                                onPaymentSelected(it.mapToP2pCard())
                            }
                        } ?: data.accounts.find { it.id == id }.also {
                            // Reached only when no card matched; a null here moves on to the
                            // main-card fallback and leaves selectedAccount cleared.
                            selectedAccount = it
                            it?.let {
                                p2pPayment.value = it.mapToP2pAccount()
                                onPaymentSelected(it.mapToP2pAccount())
                            }
                        } ?: (data.cards.find { it.id == id } ?: data.cards.find { it.settings.isMain }).also {
                            // With no card flagged main this stays null and no payment is posted.
                            selectedCard = it
                            it?.let {
                                p2pPayment.value = it.mapToP2pCard()
                                onPaymentSelected(it.mapToP2pCard())
                            }
                        }
                    }
                    Result.Status.LOADING -> {
                        val data = it.data
                        loading.value = true
                    }
                    Result.Status.ERROR -> {
                        // An ERROR result is expected to carry an error; the qualified name
                        // reaches the field that this local val shadows.
                        val error = it.error!!
                        loading.value = false
                        this@MarketingNotificationDetailsViewModel.error.value = error
                    }
                }
            }
        }
    }

    private fun onPaymentSelected(payment: P2pItem.Payment) {
        // Launched separately, so the collector in getP2PItemById does not wait for the repository
        // call.
        viewModelScope.launch {
            sharedEventRepository.setMainScreenP2PItem(payment)
        }
    }

    fun getTariffs(){
        viewModelScope.launch {
            getTariffsUseCase.invoke(
                newAccountProductCode
            ).collectLatest {
                tariffsMutableResult.value = it
            }
        }
    }

    /** Loads the message messageId; each result goes to marketingDetailsResult. */
    fun getMarketingNotificationDetails(messageId: String) {
        viewModelScope.launch {
            getMarketingNotificationUseCase.getMarketingNotificationDetails(messageId).collectLatest {
                marketingDetailsMutableResult.value = it
            }
        }
    }

    /** Tells the server which button of message messageId was tapped; each result goes to sharedEventResult. */
    fun buttonAction(messageId: String, buttonId: String) {
        viewModelScope.launch {
            getMarketingNotificationUseCase.setClickedButtonInfo(messageId, buttonId).collect {
                sharedEventResultMutable.value = it
            }
        }
    }

    fun putNavigationEvent(sharedEvent: SharedEvent) {
        // The event goes to the repository in a fresh coroutine; the caller gets no result back.
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(sharedEvent)
        }
    }
}
