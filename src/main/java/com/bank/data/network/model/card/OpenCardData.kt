/*
 * Holds the account ID returned after opening a card and copies it unchanged into the domain
 * OpenCard.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.OpenCard

data class OpenCardData(
    val contractAccountID: String
): DomainMapper<OpenCard> {

    override fun mapToDomainModel(): OpenCard {
        return OpenCard(
            contractAccountID = contractAccountID
        )
    }
}
