/*
 * Screen state: a loading flag and an optional error, idle and error-free by default.
 */
package ua.telviro.ui.freebank.top_up.amount

data class ReplenishmentInfoState(val isLoading: Boolean = false, val error: Throwable? = null)
