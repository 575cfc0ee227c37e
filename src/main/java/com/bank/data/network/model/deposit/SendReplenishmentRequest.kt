/*
 * Carries the amount, source account, currency and comment for a replenishment, all non-null.
 */
package com.bank.data.network.model.deposit

data class SendReplenishmentRequest(
    val amount: Double,
    val accountFrom: String,
    val currency: String,
    val comment: String
)
