/*
 * Exposes the error list and optional payload, and turns the payload into a SetLimitsCard through
 * SetLimitsCardData's mapper.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.SetLimitsCard

data class SetLimitsCardResponse(
    override val errors: List<ErrorApi>?,

    val data: SetLimitsCardData?,
) : BaseResponse(), DomainMapper<SetLimitsCard> {
    override fun mapToDomainModel(): SetLimitsCard {
        // A null payload maps to SetLimitsCard(""), while a present payload with a null result
        // passes null instead.
        return data?.mapToDomainModel() ?: SetLimitsCard("")
    }
}
