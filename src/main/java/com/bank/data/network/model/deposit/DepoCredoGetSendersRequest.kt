/*
 * Request body carrying one required currency code for the sender lookup.
 */
package com.bank.data.network.model.deposit

data class DepoCredoGetSendersRequest(
    val currencyCode: String
)
