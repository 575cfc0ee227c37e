/*
 * Optional transaction query fields; each defaults to null, so callers set only those they need.
 */
package com.bank.data.network.model.transactions

data class TransactionFilterBody(
    val next: String? = null,
    val key: String? = null,
    val lastId: String? = null,
    val searchField: String? = null,
    val category: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
)
