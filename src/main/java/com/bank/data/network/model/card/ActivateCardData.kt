/*
 * Wraps the activation result from the response payload and copies it, null included, into an
 * ActivateCard.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.ActivateCard

data class ActivateCardData(
    val result: String?
) : DomainMapper<ActivateCard> {

    override fun mapToDomainModel(): ActivateCard {
        return ActivateCard(result = result)
    }
}
