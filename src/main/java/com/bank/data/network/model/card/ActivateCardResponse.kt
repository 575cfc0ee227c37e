/*
 * Top-level activate-card response carrying an API error list and an optional payload; domain
 * mapping delegates to the payload.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.ActivateCard

data class ActivateCardResponse(
    override val errors: List<ErrorApi>?,
    val data: ActivateCardData?
) : BaseResponse(), DomainMapper<ActivateCard> {

    override fun mapToDomainModel(): ActivateCard {
        // A missing data block gives a result of an empty string, while a present block with a
        // null result keeps null.
        return data?.mapToDomainModel() ?: ActivateCard(result = "")
    }
}
