package com.bank.data.network.model.p2p

/**
 * One named value of a structured payment description (for example a tax payment field).
 */
data class Field(
    val name: String,
    val value: String
)
