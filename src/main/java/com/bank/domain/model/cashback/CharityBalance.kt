/*
 * Holds two charity amounts, each defaulting to 0.0 when unset.
 */
package com.bank.domain.model.cashback

data class CharityBalance(
    val transferedCharity: Double = 0.0,
    val accrued: Double = 0.0,
)
