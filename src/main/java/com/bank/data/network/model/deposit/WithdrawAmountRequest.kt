/*
 * Withdrawal request body; only plasticID and accountTo may be null.
 */
package com.bank.data.network.model.deposit

data class WithdrawAmountRequest(
    val contractDepoID: Int,
    val amount: Double,
    val currencyAmount: String,
    val plasticID: Int?,
    val accountTo: String?
)
