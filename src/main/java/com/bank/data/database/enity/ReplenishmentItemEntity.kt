/*
 * Replenishment terms: dates and status as text, minimum, maximum and rest amounts as Double;
 * every field is required.
 */
package com.bank.data.database.enity

import androidx.room.ColumnInfo

data class ReplenishmentItemEntity(
    @ColumnInfo(name = "replenishment_close_date")
    val closeDate: String,
    @ColumnInfo(name = "replenishment_isActive")
    val isActive: String,
    val maximumAmount: Double,
    val minimumAmount: Double,
    val restAmount: Double,
    val startDate: String,
    val replenishmentNote: String,
)
