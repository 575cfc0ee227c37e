/*
 * Holds a single nullable isActive value, kept as text rather than a boolean.
 */
package com.bank.data.database.enity

data class EarlyTerminationItemEntity(
    val isActive: String?
)
