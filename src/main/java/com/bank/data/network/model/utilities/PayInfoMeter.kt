/*
 * Holds one meter's old and new readings and an amount; only name has a default.
 */
package com.bank.data.network.model.utilities

data class PayInfoMeter (
    val id: String?,
    val name: String? = null,
    val oldValue: Double?,
    val newValue: Double?,
    val amount: Double?,
)
