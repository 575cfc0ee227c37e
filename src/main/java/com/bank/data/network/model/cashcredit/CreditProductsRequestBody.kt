/*
 * Request payload for fetching credit products, carrying one required ref.
 */
package com.bank.data.network.model.cashcredit

data class CreditProductsRequestBody(
    val ref: String
)
