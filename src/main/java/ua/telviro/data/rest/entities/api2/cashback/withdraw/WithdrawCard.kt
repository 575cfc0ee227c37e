/*
 * Describes one selectable card by its integer id, label and type strings.
 */
package ua.telviro.data.rest.entities.api2.cashback.withdraw

data class WithdrawCard(
        val id: Int,
        val label: String,
        val type: String
)
