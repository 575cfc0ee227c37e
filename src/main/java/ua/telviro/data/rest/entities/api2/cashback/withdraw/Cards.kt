/*
 * Pairs a list of WithdrawCard entries with one accompanying message string.
 */
package ua.telviro.data.rest.entities.api2.cashback.withdraw

data class Cards(
        val list: List<WithdrawCard>,
        val message: String
)
