/*
 * Request body whose only content is the IBAN string passed in when the object is built.
 */
package com.bank.data.network.model.card

data class SetCurrencyForCardRequest(
    val iban: String,
)
