/*
 * Wraps the open-card reply with its error list. Mapping goes straight to OpenCardData, with no
 * fallback, since data is declared non-null.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.OpenCard

data class OpenCardResponse(
    override val errors: List<ErrorApi>?,
    val data: OpenCardData
) : BaseResponse(), DomainMapper<OpenCard> {

    override fun mapToDomainModel(): OpenCard {
        return data.mapToDomainModel()
    }
}
