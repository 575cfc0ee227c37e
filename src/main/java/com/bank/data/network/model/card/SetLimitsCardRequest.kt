/*
 * Request body carrying only the list of Limits to send.
 */
package com.bank.data.network.model.card

import com.bank.domain.model.card.Limits

data class SetLimitsCardRequest(
    val limits: List<Limits>
)
