/*
 * Wraps a single Cards object, so the card list sits one level deeper.
 */
package ua.telviro.data.rest.entities.api2.cashback.withdraw

data class WithdrawInfo(
        val cards: Cards
)
