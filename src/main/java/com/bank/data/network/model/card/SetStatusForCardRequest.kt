/*
 * Request body carrying the new status as a single non-null string.
 */
package com.bank.data.network.model.card

data class SetStatusForCardRequest(
    val newStatus: String
)
