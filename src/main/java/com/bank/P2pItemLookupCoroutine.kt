/*
 * Watches the stored cards and accounts. On each successful result, it looks up a card by id and
 * by IBAN and publishes the matching card as a P2P card in paymentState.
 */
package com.bank

import com.bank.domain.model.Result
import kotlinx.coroutines.flow.collectLatest

internal suspend fun p2pItemLookupCoroutine(
    viewModel: TransactionViewModel,
    cardId: String?,
    iban: String?
) {
    val cardsAndAccounts = viewModel.cardsAndAccountsUseCase.getCardsAndAccountFromRoom()
    cardsAndAccounts.collectLatest { result ->
        if (result.status == Result.Status.SUCCESS) {
            // A successful result with null data throws NullPointerException here; results that
            // are not successful are skipped.
            val data = result.data!!
            data.let {
                // When neither argument matches a card, paymentState keeps its previous value.
                if (cardId != null) {
                    val card = it.cards.firstOrNull { card -> card.id == cardId }
                    if (card != null) {
                        val p2p = card.mapToP2pCard()
                        viewModel.paymentState.value = p2p
                    }
                }
                // The IBAN search also runs over cards, and because it runs second, its match
                // overwrites the id match. For example, cardId "1" matching card A and iban "X"
                // matching card B leaves B in paymentState.
                if (iban != null) {
                    val card = it.cards.firstOrNull { card -> card.iban == iban }
                    if (card != null) {
                        val p2p = card.mapToP2pCard()
                        viewModel.paymentState.value = p2p
                    }
                }
            }
        }
    }
}
