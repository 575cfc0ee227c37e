/*
 * Holds an id and a list of meter readings, both defaulting to null.
 */
package com.bank.data.network.model.utilities

data class PayInfoData (
    val id: String? = null,
    val meters: List<PayInfoMeter>? = null,
)
