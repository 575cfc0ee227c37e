/*
 * Request payload for starting a transfer, carrying the amount, currency, identifiers, email and
 * source card.
 */
package com.bank.data.network.model.tranferfromanycard

data class StartTransferWithCardOtherBankRequest(
    val id: String,
    val amount: Int,
    val currency: String,
    val externalID: String,
    val type: String,
    val email: String,
    val fromCard: FromCard
)
