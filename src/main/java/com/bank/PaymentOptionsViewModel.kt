package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.p2p.P2pGetItemsUseCase
import com.bank.domain.usecase.templates.TemplatesUseCase

/**
 * Holds one-shot result events for templates, cards and accounts, and P2P items.
 */
class PaymentOptionsViewModel(
    val templatesUseCase: TemplatesUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val getItemsUseCase: P2pGetItemsUseCase,
) : ViewModel() {
    val templates = LiveEvent<Result<List<Template>>>()
    val cardsAndAccounts = LiveEvent<Result<CardsAndAccounts>>()
    /**
     * The same object as cardsAndAccounts under a second name, so both see the same events.
     */
    val cardsAndAccountsLiveData = cardsAndAccounts
    val p2pItem = LiveEvent<Result<P2pItem>>()
}
