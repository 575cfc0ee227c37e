/*
 * Holds one snapshot of the card check: its loading flag, its failure and the fetched balance.
 */
package ua.telviro.ui.freebank.card_status.congrats

import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance

data class CardCongratsState (
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val nortazoCardBalance: NortazoCardBalance? = null
)
