/*
 * Maps the card-skins payload to domain form, converting the current background and each listed
 * skin through CardSkinData.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.CardSkin
import com.bank.domain.model.card.CardSkins

data class CardSkinsData(
    val result: String?,
    val currentBackground: CardSkinData?,
    val skins: List<CardSkinData>?
) : DomainMapper<CardSkins> {
    /**
     * A missing current background becomes a default CardSkin() and a missing list becomes an
     * empty one, so neither reaches callers as null.
     */
    override fun mapToDomainModel() : CardSkins {
        return CardSkins(
            result = result.orEmpty(),
            currentBackground = currentBackground?.mapToDomainModel() ?: CardSkin(),
            skins = skins?.map { it.mapToDomainModel() } ?: emptyList()
        )
    }
}
