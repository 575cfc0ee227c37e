/*
 * Response model whose only content is a single message string.
 */
package ua.telviro.data.rest.entities.api2.cashback.withdraw

data class WithdrawResponse(
        val message: String
)
