/*
 * Keeps the selected payment in EnterFieldsViewModel in sync with the main screen's P2P item and
 * starts step processing after each update. getCardAndAccounts collects the item flow and switches
 * to the loaded cards and accounts when the item is unsuitable, and processItems launches
 * processSteps in viewModelScope.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.deposits.CURRENCIES
import com.bank.domain.model.p2p.P2pItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

private fun processItems(icons: EnterFieldsViewModel) {
    icons.viewModelScope.launch {
        icons.processSteps()
    }
}

// Owned UAH accounts and cards are used as they are; anything else falls back to the loaded cards and accounts.
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun getCardAndAccounts(icons: EnterFieldsViewModel) {
    with(icons) {
        cardsAndAccountsUseCase.getMainScreenP2PItem()
            .flatMapLatest { p2pItem ->
                when (val payment = p2pItem as? P2pItem.Payment) {
                    is P2pItem.Payment.Account ->
                        if (payment.currency == CURRENCIES.UAH.currencyCode && payment.isOwner) flowOf(payment)
                        else loadCardsAndAccounts()

                    is P2pItem.Payment.Card ->
                        if (payment.currency == CURRENCIES.UAH.currencyCode && payment.isOwner && payment.isOwnerAccount)
                            flowOf(payment) else loadCardsAndAccounts()

                    else -> loadCardsAndAccounts()
                }
            }
            .collect { p2pItem ->
                selectedPayment = p2pItem as P2pItem.Payment
                // processSteps is launched, not awaited, so collection continues at once.
                processItems(this@with)
            }
    }
}
