/*
 * View model for payment options that exposes template, card-and-account and P2P results as
 * LiveEvent streams and fills the first two from use-case flows.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase
import kotlinx.coroutines.launch

class PaymentOptionsViewModel(
    val templatesUseCase: TemplatesUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val getItemsUseCase: P2pGetItemsUseCase,
) : ViewModel() {
    val templates = LiveEvent<Result<List<Template>>>()
    val cardsAndAccounts = LiveEvent<Result<CardsAndAccounts>>()
    /**
     * Same object as cardsAndAccounts, not a copy.
     */
    val cardsAndAccountsLiveData = cardsAndAccounts
    val p2pItem = LiveEvent<Result<P2pItem>>()

    /** Each result of the template load, loading and errors included, goes to templates. */
    fun loadTemplates() {
        // Runs in viewModelScope, so collection stops when the view model is cleared; each call
        // starts another collector writing to the same stream.
        viewModelScope.launch {
            templatesUseCase.loadTemplates().collect { templates.value = it }
        }
    }

    /** The stored cards and accounts; each answer of the store goes to cardsAndAccounts. */
    fun loadCardsAndAccounts() {
        // Same scope rules as loadTemplates: a second call adds a second collector.
        viewModelScope.launch {
            getCardsAndAccountsUseCase.getCardsAndAccountFromRoom().collect { cardsAndAccounts.value = it }
        }
    }
}
