/*
 * Looks up a payment source by id and exposes screen events for it. getP2PItemById collects the
 * cards and accounts from the use case and, on success, picks the card or account whose id
 * matches. It publishes that entry as a P2P payment item through p2pPayment. Loading and error
 * events follow each result's status. The match is kept in selectedCard or selectedAccount, and
 * the last card list is kept in cards. putNavigationEvent forwards a shared event to the
 * repository.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.oranta.CardInfoByGuId
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.sharedevent.SharedEvent
import com.bank.domain.model.triffs.TariffsData
import com.bank.domain.repository.SharedEventRepository
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.tariffs.GetTariffsUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GetMoreViewModel(
    val sharedEventRepository: SharedEventRepository,
    private val cardsAccountsUseCase: GetCardsAndAccountsUseCase,
    val getTariffsUseCase: GetTariffsUseCase,
    val creditsUseCase: GetCustomerCreditsUseCase,
    val getProfileUseCase: GetProfileUseCase,
    val getCardsUseCase: GetCardsUseCase,
) : ViewModel() {

    /**
     * Only the else branch writes selectedAccount, so it keeps its earlier value when a card
     * matches the id.
     */
    var selectedCard: Card? = null
    var selectedAccount: Account? = null
    val newAccountEventName = "M_NEWACCOUNT"

    private val _tariffs = LiveEvent<Result<TariffsData>>()
    val tariffs: LiveEvent<Result<TariffsData>> = _tariffs

    val _profiles = LiveEvent<Result<List<Profile>>>()
    val profiles: LiveEvent<Result<List<Profile>>> = _profiles

    val installmentHeader = LiveEvent<Result<InstallmentHeaderItem>>()
    val p2pPayment = LiveEvent<P2pItem.Payment>()
    val loading = LiveEvent<Boolean>()
    val error = LiveEvent<Result.Error>()

    /**
     * Replaced with the full card list on every successful emission, before any id matching.
     */
    var cards: List<Card> = emptyList()

    private val _cardInfo = LiveEvent<Result<CardInfoByGuId>>()
    val cardInfo: LiveEvent<Result<CardInfoByGuId>> = _cardInfo

    private fun startPayment(paymentContract: P2pItem.Payment) {
        viewModelScope.launch {
            
        }
    }

    fun getP2PItemById(id: String) {
        viewModelScope.launch {
            // collectLatest drops the handling of an older emission when a newer one arrives, and
            // each emission is checked against the three statuses separately.
            cardsAccountsUseCase.getCardsAndAccountFromRoom().collectLatest {

                if (it.status == Result.Status.LOADING) {
                    loading.value = true
                }

                if (it.status == Result.Status.SUCCESS) {
                    // A SUCCESS result must carry data; a null here throws NullPointerException
                    // inside the collector.
                    val res = it.data!!
                    loading.value = false
                    cards = res.cards
                    // Only a card with the requested id is selected here; otherwise accounts are checked.
                    val card = res.cards.firstOrNull { it.id == id }
                    selectedCard = card
                    if (card != null) {
                        p2pPayment.value = card.mapToP2pCard()
                        startPayment(card.mapToP2pCard())
                    } else {
                        // Example: with id "42", no card with id 42 and an account with id 42,
                        // that account is selected and mapped with mapToP2pAccount.
                        selectedAccount = res.accounts.find { it.id == id }
                        if (selectedAccount != null) {
                            p2pPayment.value = selectedAccount!!.mapToP2pAccount()
                            startPayment(selectedAccount!!.mapToP2pAccount())
                        } else {
                            // Falls back to the card marked main when neither a card nor an
                            // account matches the id.
                            val card = res.cards.firstOrNull { it.id == id } ?: res.cards.find { it.settings.isMain }
                            // If no card is marked main either, card is null and no payment item
                            // is published, with loading already set to false.
                            selectedCard = card
                            if (card != null) {
                                p2pPayment.value = card.mapToP2pCard()
                                startPayment(card.mapToP2pCard())
                            }
                        }
                    }
                }

                if (it.status == Result.Status.ERROR) {
                    loading.value = false
                    // An ERROR result must carry its error, or the non-null assertion throws.
                    error.value = it.error!!
                }
            }
        }
    }

    /**
     * The launch is tied to viewModelScope and is cancelled when the view model is cleared.
     */
    fun putNavigationEvent(sharedEvent: SharedEvent) {
        viewModelScope.launch {
            sharedEventRepository.putSharedEvent(sharedEvent)
        }
    }
}
