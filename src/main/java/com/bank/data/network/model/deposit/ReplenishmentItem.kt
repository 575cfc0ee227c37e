/*
 * Replenishment terms: date window, amount limits, remaining amount and a note, all non-null.
 */
package com.bank.data.network.model.deposit

data class ReplenishmentItem(
    val closeDate: String,
    val isActive: String,
    val maximumAmount: Double,
    val minimumAmount: Double,
    val restAmount: Double,
    val startDate: String,
    val replenishmentNote: String,
)
