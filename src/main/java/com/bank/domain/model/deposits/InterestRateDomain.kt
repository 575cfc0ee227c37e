package com.bank.domain.model.deposits

/**
 * The best interest the bank now pays on card balances and on deposits, shown when offering them.
 */
data class InterestRateDomain(
    val cardsMaxPercentRate: Float = 0f,
    val depositMaxPercentRate: Float = 0f,
    val isVip: Boolean = false,
    val isDpaTime: Boolean = false,
    val message: String = "",
    val result: String = ""
)
