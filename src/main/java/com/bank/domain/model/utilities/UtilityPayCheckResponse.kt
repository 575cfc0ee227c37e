/*
 * Carries the result of a utility payment check: status and error fields, identifiers, amount
 * limits, tariff, payer and payee, and products.
 */
package com.bank.domain.model.utilities

/**
 * With these defaults, absent values become empty strings, zeros or an empty list; only multiCheck
 * and communalAccountForFeeCalculation can be null.
 */
data class UtilityPayCheckResponse(
    val timestamp: String = "",
    val status: Int = 0,
    val error: String = "",
    val message: String = "",
    val path: String = "",
    val externalID: String = "",
    val sid: String = "",
    val goal: String = "",
    val amountMin: Double = 0.0,
    val amountMax: Double = 0.0,
    val tariff: Double = 0.0,
    val payer: UtilityPayer = UtilityPayer(),
    val payee: UtilityPayee = UtilityPayee(),
    val accountInfo: String = "",
    val products: List<UtilityCheckProduct> = emptyList(),
    val multiCheck: MulticheckAutoFields? = null,
    val communalAccountForFeeCalculation: String? = null
)
