/*
 * Request body for a credit limit decrease, naming the contract and amount.
 */
package com.bank.data.network.model.credit

data class ChangeCreditLimitDownRequest(
    val contractCreditId: Int,
    val amount: Double,
)
