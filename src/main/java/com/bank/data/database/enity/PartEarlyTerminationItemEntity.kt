/*
 * Holds an activity flag stored as an Int and an optional minimum amount.
 */
package com.bank.data.database.enity

data class PartEarlyTerminationItemEntity(
    val isActive: Int,
    val minimumAmount: Double?
)
