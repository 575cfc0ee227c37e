/*
 * Unwraps the response envelope, whose errors field comes from BaseResponse, into domain
 * CardSkins.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.CardSkins

data class CardSkinsResponse(
    override val errors: List<ErrorApi>?,
    val data: CardSkinsData?
) : BaseResponse(), DomainMapper<CardSkins> {
    override fun mapToDomainModel() : CardSkins {
        // With no data, a default CardSkins() is returned; errors are not consulted here.
        return data?.mapToDomainModel() ?: CardSkins()
    }

}
