/*
 * Holds the date range, accountCode and productId for a history request, all non-null.
 */
package com.bank.data.network.model.utilities

data class CommunalPaymentHistoryRequest(
    val dateFrom: String,
    val dateTo: String,
    val accountCode: String,
    val productId: String
)
