/*
 * Partial early-termination flag, with a minimum amount that stays null unless given.
 */
package com.bank.data.network.model.deposit

data class PartEarlyTerminationItemData(
    val isActive: Int?,
    val minimumAmount: Double? = null
)
