/*
 * Plain holder of two nullable day and month name strings, with no domain mapping.
 */
package com.bank.data.database.enity

data class DepositTermItemEntity(
    val nameDay: String?,
    val nameMonth: String?
)
