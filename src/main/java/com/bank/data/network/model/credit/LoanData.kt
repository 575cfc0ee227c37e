/*
 * Network shape grouping credit contracts under an order, a source name and a type.
 */
package com.bank.data.network.model.credit

data class LoanData(
    val order: Int?,
    val sourceName: String?,
    val type: String?,
    val contracts: List<CreditsRemote>?,
)
