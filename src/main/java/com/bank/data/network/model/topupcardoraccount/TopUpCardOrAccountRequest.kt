/*
 * Top-up request body; the amount travels as a string alongside its currency.
 */
package com.bank.data.network.model.topupcardoraccount

data class TopUpCardOrAccountRequest (
    val sender: String,
    val receiver: String,
    val amount: String,
    val currency: String
)
