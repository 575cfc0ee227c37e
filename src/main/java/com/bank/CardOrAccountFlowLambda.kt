/*
 * Emits at most one value into the collector through a single-value flow: the first UAH item from
 * the cards-and-accounts source, mapped by whether it is an account or a card.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.deposits.CURRENCIES
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CardOrAccountFlowLambda {
    suspend operator fun invoke(collector: FlowCollector<Any?>, cardsAndAccounts: CardsAndAccounts?) {
        // Null when the source is null, has no UAH items, or the first item is neither Account nor
        // Card; null is then emitted as the single value.
        val accountOrCards = cardsAndAccounts?.getAll(CURRENCIES.UAH.currencyCode)?.firstOrNull()
        collector.emitAll(
            SingleValueFlow(
                when (accountOrCards) {
                    is Account -> accountOrCards.mapToP2pAccount()
                    is Card -> accountOrCards.mapToP2pCard()
                    else -> null
                }
            )
        )
    }
}
