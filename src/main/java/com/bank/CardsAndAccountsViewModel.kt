package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import kotlinx.coroutines.launch

class CardsAndAccountsViewModel(
    getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
) : ViewModel() {

    private val useCase = (getCardsAndAccountsUseCase)

    /**
     * Only the private mutable event is written to; the public property exposes the same instance
     * typed for observers.
     */
    private val mutableCardsAndAccounts = LiveEvent<Result<CardsAndAccounts>>()
    val cardsAndAccounts: LiveEvent<Result<CardsAndAccounts>> = (mutableCardsAndAccounts)

    /** The cards of each cardsAndAccounts result, with its status and error. */
    val cards: LiveData<Result<List<Card>>> = cardsAndAccounts.map { Result(it.status, it.data?.cards, it.error) }

    /** Loads the stored cards and accounts; each result is pushed to cardsAndAccounts. */
    fun loadData() {
        viewModelScope.launch {
            useCase.getCardsAndAccountFromRoom().collect { mutableCardsAndAccounts.value = it }
        }
    }

}
