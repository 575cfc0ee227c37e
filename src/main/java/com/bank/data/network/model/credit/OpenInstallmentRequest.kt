/*
 * Request body for opening an installment; operation and transaction IDs default to zero.
 */
package com.bank.data.network.model.credit

data class OpenInstallmentRequest(
    val creditContractID: Int,
    val typeCode: String,
    val mandatoryPaymentAmount: Double,
    val startNetAmount: Double,
    val operID: Long = 0,
    val transactionID: Long = 0,
    val email: String
)
