/*
 * Holds the error list and optional SetMainCardData, and delegates mapping to that payload when it
 * is present.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.SetMainCard

data class SetMainCardResponse(
    override val errors: List<ErrorApi>?,

    val data: SetMainCardData?,
) : BaseResponse(), DomainMapper<SetMainCard> {
    override fun mapToDomainModel(): SetMainCard {
        // Without a payload the result is SetMainCard(""), so a null payload and a null result map
        // to different values.
        return data?.mapToDomainModel() ?: SetMainCard("")
    }
}
