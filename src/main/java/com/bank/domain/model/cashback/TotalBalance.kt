/*
 * Five accrued Double totals, each defaulting to 0.0, so TotalBalance() yields all zeros.
 */
package com.bank.domain.model.cashback

data class TotalBalance(
    val accruedPeriod: Double = 0.0,
    val accruedCreditPeriod: Double = 0.0,
    val accruedOwnPeriod: Double = 0.0,
    val accruedOwn: Double = 0.0,
    val accruedCredit: Double = 0.0,
)
