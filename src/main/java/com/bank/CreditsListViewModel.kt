/*
 * Holds the credit screen's observable states and fills two of them from flows of the credit use
 * case. When the view model is created, it starts collecting the locally stored credits into
 * customerCreditsState for as long as the view model's scope lives. refreshCredits collects the
 * server flow into installmentHeaderState. The card, credit product, cash credit and
 * credits-with-tasks states are declared here, but nothing in this class writes to them.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.cashcredit.CashCreditScreen
import com.bank.domain.model.cashcredit.CreditProductsDomain
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.usecase.card.GetCardsUseCase
import com.bank.domain.usecase.cashcredit.CashCreditUseCase
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.onboarding.RsaBCKeysUseKeys

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CreditsListViewModel constructor(
    private val creditsUseCase: GetCustomerCreditsUseCase,
    val getCardsUseCase: GetCardsUseCase,
    private val cashCreditUseCase: CashCreditUseCase,
    private val rsaBCKeys: RsaBCKeysUseKeys
) : ViewModel() {

    val customerCreditsState = LiveEvent<Result<List<CustomerCredit>>>()

    val installmentHeaderState = LiveEvent<Result<InstallmentHeaderItem>>()

    val cardsState = LiveEvent<Result<List<Card>>>()
    /**
     * Same object as cardsState, so observers of either name receive the same events.
     */
    val cards = cardsState

    val creditProductsState = LiveEvent<Result<CreditProductsDomain>>()

    val creditsWithTasksState =
        LiveEvent<Pair<List<CustomerCredit>, List<ActiveTaskDomain>>>()

    init {
        viewModelScope.launch {
            creditsUseCase.getCustomerCreditsFromRoom().collectLatest {
                customerCreditsState.setValue(it)
            }
        }
    }

    val cashCreditState = LiveEvent<Result<CashCreditScreen>>()

    fun refreshCredits() {
        // Each call launches a new collection and does not cancel earlier ones, so repeated
        // refreshes can run side by side.
        viewModelScope.launch {
            creditsUseCase.getCustomerCreditsFromServer().collectLatest {
                installmentHeaderState.setValue(it)
            }
        }
    }
}
