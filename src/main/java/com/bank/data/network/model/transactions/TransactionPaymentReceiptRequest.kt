/*
 * Carries card id, payment id and email; none may be null.
 */
package com.bank.data.network.model.transactions

data class TransactionPaymentReceiptRequest(
    val cardId: String,
    val paymentId: String,
    val email: String,
)
