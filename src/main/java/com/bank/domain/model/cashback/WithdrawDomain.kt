/*
 * customerAmount defaults to 0.0, and both text fields are nullable, defaulting to null.
 */
package com.bank.domain.model.cashback

data class WithdrawDomain(
    val customerAmount: Double = 0.00,
    val loyaltyExchangeWarning: String? = null,
    val loyaltyExchangeHeader: String? = null,
)
