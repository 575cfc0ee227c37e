/*
 * Request body setting a contract's installment and credit-card limits.
 */
package com.bank.data.network.model.credit

data class RedistributeLimitsRequest(
    val creditContractID: Int,
    val installmentLimit: Double,
    val credCardLimit: Double
)
