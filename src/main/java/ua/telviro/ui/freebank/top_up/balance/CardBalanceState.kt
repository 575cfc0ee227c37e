/*
 * Immutable snapshot of a card balance load, holding the balance, a loading flag and an error, all
 * empty by default.
 */
package ua.telviro.ui.freebank.top_up.balance

import ua.telviro.data.rest.entities.api2.freebank.card.balance.NortazoCardBalance

data class CardBalanceState(
    val nortazoCardBalance: NortazoCardBalance? = null,
    val isLoading: Boolean = false,
    val error: Throwable? = null
)
