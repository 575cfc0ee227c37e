/*
 * Request body sent to open a card, where only email may be null.
 */
package com.bank.data.network.model.card

data class OpenCardRequest(
    val screenCode: String,
    val accountTariffCode: String,
    val email: String?,
    val isCrsNoresUSAUA: Boolean
)
