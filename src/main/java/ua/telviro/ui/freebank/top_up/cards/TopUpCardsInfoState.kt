/*
 * Holds one snapshot of a card top-up screen: response body, loading flag, or failure.
 */
package ua.telviro.ui.freebank.top_up.cards

import ua.telviro.data.rest.entities.api2.freebank.card.topup.TopUpCNortazoCardResponse

data class TopUpCardsInfoState(
    val topUpCNortazoCardResponse: TopUpCNortazoCardResponse? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
