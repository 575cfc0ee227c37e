/*
 * Carries optional identifiers for a transaction-details request, each defaulting to null.
 */
package com.bank.data.network.model.transactions

data class  GetTransactionDetailsRequest(
    val plasticID: Int? = null,
    val accountNum: String? = null,
    val operID: Int? = null,
    val transactionID: Int? = null
)
