/*
 * Backs a card details screen. Each public action launches a coroutine in viewModelScope that
 * collects a use-case flow and writes every emission into a matching LiveEvent field for the
 * screen to observe. The Result values are passed on as they arrive, unchanged. Two actions route
 * emissions through small sink classes instead of lambdas, which is why the fields those sinks
 * write are public. All collection stops when viewModelScope is cancelled as the ViewModel is
 * cleared.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.AccountsForCard
import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.CardCvv
import com.bank.domain.model.card.CurrencyCard
import com.bank.domain.model.card.NextPayment
import com.bank.domain.model.card.StatusCard
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.alias.AliasUseCase
import com.bank.domain.usecase.card.GetAccountsForCardUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.GetPaymentTextUseCase
import com.bank.domain.usecase.card.SetCurrencyForCardUseCase
import com.bank.domain.usecase.card.SetStatusForCardUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.madeinukraine.MadeInUkraineUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * All eleven use cases are supplied by the caller; none are created here.
 */
class CardDetailsViewModel(
    private val setStatusForCardUseCase: SetStatusForCardUseCase,
    val setCurrencyForCardUseCase: SetCurrencyForCardUseCase,
    private val getCardCvvUseCase: GetCardCvvUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val creditsUseCase: GetCustomerCreditsUseCase,
    private val aliasUseCase: AliasUseCase,
    val profileUseCase: GetProfileUseCase,
    val madeInUkraineUseCase: MadeInUkraineUseCase,
    val getNextPaymentTextUseCase: GetPaymentTextUseCase,
    private val getAccountsForCardUseCase: GetAccountsForCardUseCase,
    private val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase
) : ViewModel() {

    private val madeInUkraineCardInfoKey = "madeinukraineCardInfo"

    /**
     * Each private mutable field is paired with a getter that returns the same object, so
     * observers read it under a separate name. The getter does not wrap or copy it.
     */
    private val mutableCardStatus = LiveEvent<Result<StatusCard>>()
    val cardStatus: LiveEvent<Result<StatusCard>> get() = mutableCardStatus

    /**
     * Unlike cardStatus, this backing field is public, so any code holding the ViewModel can
     * assign to it directly.
     */
    val mutableProfiles = LiveEvent<Result<List<Profile>>>()
    val profiles: LiveEvent<Result<List<Profile>>> get() = mutableProfiles

    val mutableCurrencyCard = LiveEvent<Result<CurrencyCard>>()
    val currencyCard: LiveEvent<Result<CurrencyCard>> get() = mutableCurrencyCard

    private val mutableCardCvv = LiveEvent<Result<CardCvv>>()
    val cardCvv: LiveEvent<Result<CardCvv>> get() = mutableCardCvv

    private val mutableAliasResult = LiveEvent<Result<AliasManagment>>()
    val aliasResult: LiveEvent<Result<AliasManagment>> get() = mutableAliasResult

    /**
     * These five fields have no separate read-only name; they are written and read through the
     * same public property.
     */
    val unitResult = LiveEvent<Result<Unit>>()

    val cardResult = LiveEvent<Result<Card>>()

    val installmentHeaderResult = LiveEvent<Result<InstallmentHeaderItem>>()

    val madeInUkraineResult = LiveEvent<Result<MadeInUkraineScreen>>()

    val creditMarketingResult = LiveEvent<Result<CreditMarketingInfo>>()

    val mutableNextPayment = LiveEvent<Result<NextPayment>>()
    val nextPayment: LiveEvent<Result<NextPayment>> get() = mutableNextPayment

    /**
     * Assigned by InfoScreenSink rather than by code in this class.
     */
    val cashbackInfoResult = LiveEvent<Result<CashbackInfoScreen>>()

    private val mutableAccountsForCard = LiveEvent<Result<AccountsForCard>>()
    val accountsForCard: LiveEvent<Result<AccountsForCard>> get() = mutableAccountsForCard

    /**
     * Public because CardsAndAccountsSink assigns it from outside the class.
     */
    val mutableCardsAndAccountsUpdate = LiveEvent<Result<Unit>>()
    val cardsAndAccountsUpdate: LiveEvent<Result<Unit>> get() = mutableCardsAndAccountsUpdate

    private val mutableCardList = LiveEvent<Result<List<Card>>>()
    val cardList: LiveEvent<Result<List<Card>>> get() = mutableCardList

    /**
     * Calling this again launches a second collector alongside the first. Both write into the same
     * field, so emissions from the two can interleave.
     */
    fun getCardsAndAccountsFromServer() {
        viewModelScope.launch {
            val dataFlow = getCardsAndAccountsUseCase.getCardsAndAccountFromServer(true)
            // The sink is created once per call. collectLatest cancels a sink invocation still
            // suspended when a newer emission arrives.
            dataFlow.collectLatest(CardsAndAccountsSink(this@CardDetailsViewModel)::invoke)
        }
    }

    fun getInfoScreen(ref: String) {
        viewModelScope.launch {
            val dataFlow = getCardsUseCase.getInfoScreen(ref)
            // Each emission replaces cashbackInfoResult through InfoScreenSink; ref is passed to
            // the use case as given.
            dataFlow.collectLatest(InfoScreenSink(this@CardDetailsViewModel)::invoke)
        }
    }

    /**
     * Loads the CVV of card cardId; each result is pushed to cardCvv.
     */
    fun getCardCvv(cardId: String) {
        viewModelScope.launch {
            // The assignment runs on the main dispatcher that viewModelScope uses, so the value is
            // set there directly.
            getCardCvvUseCase(cardId).collectLatest { mutableCardCvv.value = it }
        }
    }

    /**
     * Checks the Visa alias of card plasticId at the given step; each result is pushed to aliasResult.
     */
    fun openVisaAlias(plasticId: String, step: String) {
        viewModelScope.launch {
            aliasUseCase.aliasCheck(plasticId, step).collectLatest { mutableAliasResult.value = it }
        }
    }

    /**
     * Sets the status ("active" or "blocked") of card cardId; each result is pushed to cardStatus.
     */
    fun updateCardStatus(cardId: String, status: String) {
        viewModelScope.launch {
            // Repeated calls for the same card run concurrently, and whichever emission arrives
            // last decides what cardStatus holds.
            setStatusForCardUseCase(cardId, status).collectLatest { mutableCardStatus.value = it }
        }
    }

    /**
     * Reloads the stored profiles into profiles (subscribeProfileRoom takes the first two emissions).
     */
    fun loadProfiles() {
        viewModelScope.launch { subscribeProfileRoom() }
    }

    /** Loads the accounts card cardId can be linked to (its currencies); the result goes to accountsForCard. */
    fun getAccountsForCard(cardId: String) {
        viewModelScope.launch {
            // As with the other loaders, a new call does not cancel an earlier one that is still
            // collecting.
            getAccountsForCardUseCase(cardId).collectLatest { mutableAccountsForCard.value = it }
        }
    }

    /**
     * Sets the account with the given iban as the currency account of card cardId; the result is
     * pushed to currencyCard.
     */
    fun setCurrencyForCard(cardId: String, iban: String) {
        viewModelScope.launch {
            setCurrencyForCardUseCase(cardId, iban).collectLatest { mutableCurrencyCard.value = it }
        }
    }
}
