/*
 * Copies the payload's optional result string into a StatusCard domain object.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.StatusCard

data class SetStatusForCardData(
    val result: String?
) : DomainMapper<StatusCard> {
    override fun mapToDomainModel(): StatusCard {
        // The result is forwarded as is, so a null result from the payload stays null.
        return StatusCard(result)
    }
}
