/*
 * Holds balance amounts and tells whether a withdrawal is allowed.
 */
package com.bank.domain.model.cashback

data class CurrentBalance(
    val transferMax: Double = 0.0,
    val transferMin: Double = 0.0,
    val accruedPeriod: Double = 0.0,
    val accrued: Double = 0.0,
    val accruedCurrent: Double = 0.0,
) {
    fun isWithdrawEnable(): Boolean {
        // Inclusive: 100.0 against transferMin 100.0 returns true, and the defaults give 0.0 >=
        // 0.0, also true.
        return accruedCurrent >= transferMin
    }
}
