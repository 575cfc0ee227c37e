/*
 * Holds the main screen's data loads and card actions. Each public load launches a coroutine in
 * viewModelScope that collects a use-case flow and writes every emitted Result into a LiveEvent;
 * the screen reads the matching *Public properties, which are the same objects typed as LiveData.
 * The server sync of cards and accounts is paced by refreshTrigger, while the Room copy is
 * streamed separately. Shared events flow in from the repository from construction on. Because
 * LiveEvent hands a value only to observers already registered when it is set, an observer must be
 * attached before the load it waits for emits.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.card.SetMainCard
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.repository.SettingsRepository
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.card.GetCardCvvUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.card.SetMainCardUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Every dependency is a public val, so code outside the view model can reach the use cases
 * directly.
 */
class MainScreenViewModel(
    val getCardCvvUseCase: GetCardCvvUseCase,
    val getCardsUseCase: GetCardsUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val getTariffsUseCase: GetTariffsUseCase,
    val settingsRepository: SettingsRepository,
    val sharedEventRepository: SharedEventRepository,
    val setMainCardUseCase: SetMainCardUseCase,
    val creditsUseCase: GetCustomerCreditsUseCase,
    val depositsUseCase: DepositsUseCase
) : ViewModel() {
    /**
     * Written only by subscribeCardsAndAccountsFromServer, once per emitted sync result.
     */
    val cardsAndAccountsSyncResult = LiveEvent<Result<Unit>>()
    val cardsAndAccountsSyncResultPublic: LiveData<Result<Unit>> = cardsAndAccountsSyncResult

    /**
     * Each value set after subscribeCardsAndAccountsFromServer has subscribed queues one more
     * server sync.
     */
    val refreshTrigger = LiveEvent<Unit>()
    val cardLiveData = LiveEvent<Card>()
    val cardLiveDataPublic: LiveData<Card> = cardLiveData

    val selectedCardLiveData = LiveEvent<Card>()
    val selectedCardLiveDataPublic: LiveData<Card> = selectedCardLiveData

    val setMainCardResult = LiveEvent<Result<SetMainCard>>()
    val setMainCardResultPublic: LiveData<Result<SetMainCard>> = setMainCardResult

    val sharedEventLiveData = LiveEvent<SharedEvent>()
    /**
     * Nothing in this class sets it; getCardGuidLiveData hands out the mutable LiveEvent itself.
     */
    private val cardGuidLiveData = LiveEvent<String>()
    val cardFlags = LiveEvent<Pair<Boolean, Boolean>>()
    val cardFlagsPublic: LiveData<Pair<Boolean, Boolean>> = cardFlags

    init {
        // This block runs after cardFlags is initialised because Kotlin runs initialisers in
        // declaration order. No observer exists yet, so this starting pair is only readable
        // through value and is never delivered to an observer.
        cardFlags.value = Pair(false, false)
    }

    val tariffsResult = LiveEvent<Result<TariffsData>>()
    val tariffsResultPublic: LiveData<Result<TariffsData>> = tariffsResult

    val installmentHeaderResult = LiveEvent<Result<InstallmentHeaderItem>>()
    val depositsProductsResult = LiveEvent<Result<List<DepositsProductsDomain>>>()


    /**
     * Each call starts a new collector. Two calls run side by side, and both write into
     * depositsProductsResult.
     */
    fun getDepositsProducts() {
        viewModelScope.launch {
            depositsUseCase.getDepositsProducts()
                .collectLatest { result ->
                    depositsProductsResult.value = result
                }
        }
    }

    fun getInstallmentHeaderItem() {
        viewModelScope.launch {
            creditsUseCase.getCustomerCreditsFromServer()
                .collectLatest { customerCreditsListResult ->
                    installmentHeaderResult.value = customerCreditsListResult
                }
        }
    }

    val cardsAndAccountsRoomResult = LiveEvent<Result<CardsAndAccounts>>()
    val cardsAndAccountsRoomResultPublic: LiveData<Result<CardsAndAccounts>> = cardsAndAccountsRoomResult


    val cardInfoResult = LiveEvent<Result<CardInfoByGuId>>()
    val cardInfoResultPublic: LiveData<Result<CardInfoByGuId>> = cardInfoResult

    val gpayCardInfoResult = LiveEvent<Result<CardInfoByGuId>>()
    val gpayCardInfoResultPublic: LiveData<Result<CardInfoByGuId>> = gpayCardInfoResult

    val cardsInfoByGuidResult = LiveEvent<Result<Pair<CardInfoByGuId, CardInfoByGuId?>>>()


    val topUpCardInfoResult = LiveEvent<Result<CardInfoByGuId>>()

    /**
     * Uses the same lookup as getCardForTopUp but writes to its own LiveEvent, so the Google Pay
     * and top-up screens never receive each other's card.
     */
    fun getCardForGpaySettings(targetCardGuid: String) {
        viewModelScope.launch {
            getCardsUseCase.getCardCardInfoByGuId(targetCardGuid)
                .collectLatest { result ->
                    gpayCardInfoResult.value = result
                }
        }
    }
    fun getCardForTopUp(targetCardGuid: String) {
        viewModelScope.launch {
            getCardsUseCase.getCardCardInfoByGuId(targetCardGuid)
                .collectLatest { result ->
                    topUpCardInfoResult.value = result
                }
        }
    }


    fun getCardGuidLiveData(): LiveEvent<String> = cardGuidLiveData

    /** Makes the card with this id the main card; each result goes to setMainCardResult. */
    fun makeMainCard(cardId: String) {
        viewModelScope.launch {
            setMainCardUseCase(cardId).collectLatest { result ->
                setMainCardResult.value = result
            }
        }
    }

    val newAccountMarker = "M_NEWACCOUNT"
    var selectedCardGuid: String? = null

    /**
     * Combines two lookups into one result. LOADING on the target gives loading. A target ERROR
     * gives a failure. A target SUCCESS gives a pair: with a source guid, every source SUCCESS
     * gives (target, source) and a source ERROR gives (target, null), so a failed source never
     * fails the whole call; source LOADING emits nothing. For example, target "A" succeeds and
     * source "B" errors, and the result is success(A-info, null). Because the outer collector is
     * collectLatest, a new target emission cancels the inner source collection still running.
     */
    fun getCardsInfoByGuid(targetCardGuid: String, sourceCardGuid: String?) {
        viewModelScope.launch {
            getCardsUseCase.getCardCardInfoByGuId(targetCardGuid)
                .collectLatest { targetResult ->
                    if (targetResult.status == Result.Status.LOADING) {
                        cardsInfoByGuidResult.value = Result.loading()
                    }
                    if (targetResult.status == Result.Status.SUCCESS) {
                        // A SUCCESS result must carry data, or this throws a NullPointerException
                        // inside the coroutine.
                        val targetCardInfo = targetResult.data!!
                        if (sourceCardGuid != null) {
                            getCardsUseCase.getCardCardInfoByGuId(sourceCardGuid)
                                .collectLatest { sourceResult ->
                                    if (sourceResult.status == Result.Status.SUCCESS) {
                                        val sourceCardInfo = sourceResult.data!!
                                        cardsInfoByGuidResult.value =
                                            Result.success(Pair(targetCardInfo, sourceCardInfo))
                                    }
                                    if (sourceResult.status == Result.Status.ERROR) {
                                        sourceResult.error!!
                                        cardsInfoByGuidResult.value = Result.success(
                                            Pair(targetCardInfo, null)
                                        )
                                    }
                                }
                        } else cardsInfoByGuidResult.value = Result.success(
                            Pair(targetCardInfo, null)
                        )
                    }
                    if (targetResult.status == Result.Status.ERROR) {
                        // A target ERROR must carry its error for the same reason.
                        cardsInfoByGuidResult.value = Result.failure(targetResult.error!!)
                    }
                }
        }
    }


    /**
     * This is the second init block. It runs after every property above it is set, so
     * sharedEventLiveData exists before the first event arrives. The collection lasts as long as
     * viewModelScope.
     */
    init {
        viewModelScope.launch {
            sharedEventRepository.sharedEventsFlow
                .collectLatest { event ->
                    sharedEventLiveData.value = event
                }
        }
    }

    val cardFlow = MediatorLiveData<Unit>()

    fun subscribeCardsAndAccountsFromServer() {
        viewModelScope.launch {
            // flatMapConcat handles one server sync at a time, so triggers that arrive during a
            // sync wait for it to finish and are not dropped or run in parallel.
            // The screen's first trigger is set before this subscription (which waits for the
            // profile), so the subscription starts with one fetch of its own.
            refreshTrigger.asFlow()
                .onStart { emit(Unit) }
                .flatMapConcat {
                    // The argument true is passed on every sync, including the one started by
                    // onStart.
                    getCardsAndAccountsUseCase.getCardsAndAccountFromServer(true)
                }
                .collectLatest { result ->
                    cardsAndAccountsSyncResult.value = result
                }
        }
    }

    fun subscribeCardsAndAccountsRoom() {
        viewModelScope.launch {
            // Each call adds another collector of the Room flow, so this is meant to be called
            // once per view model.
            val flow = getCardsAndAccountsUseCase.getCardsAndAccountFromRoom()
            // The Room flow is buffered with capacity 2, so the Room producer is not held back by
            // the LiveData assignment. collectLatest then drops work for a value once a newer one
            // arrives.
            flow
                .buffer(capacity = 2)
                .collectLatest { roomResult ->
                    cardsAndAccountsRoomResult.value = roomResult
                }
        }
    }

    /** Hands [event] to the shared event store; it comes back through sharedEventLiveData. */
    fun putSharedEvent(event: SharedEvent) {
        viewModelScope.launch {
            // This runs in viewModelScope, so the write is cancelled if the view model is cleared
            // before it completes.
            sharedEventRepository.putSharedEvent(event)
        }
    }

    fun wipeEvents() {
        viewModelScope.launch {
            // This clears the repository's stored events. sharedEventLiveData keeps its last
            // value, but LiveEvent does not hand that value to later observers.
            sharedEventRepository.wipeEvents()
        }
    }
}
