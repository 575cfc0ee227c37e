/*
 * Holds a deposit's early-termination flag as a nullable string, with no conversion.
 */
package com.bank.data.network.model.deposit

data class EarlyTerminationItem(
    val isActive: String?
)
