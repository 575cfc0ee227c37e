/*
 * Writes each cards-and-accounts refresh result into mutableCardsAndAccountsUpdate; it serves as
 * the collector in getCardsAndAccountsFromServer.
 */
package com.bank

import com.bank.domain.model.Result

class CardsAndAccountsSink(
    private val cardDetails: CardDetailsViewModel
) {
    suspend operator fun invoke(result: Result<Unit>) {
        cardDetails.mutableCardsAndAccountsUpdate.value = result
    }
}
