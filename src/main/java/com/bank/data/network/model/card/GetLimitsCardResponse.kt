/*
 * Maps a list of card limit entries to LimitsCard objects, one per entry and in the same order,
 * through GetLimitsCardData.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.LimitsCard

data class GetLimitsCardResponse(
    override val errors: List<ErrorApi>?,
    val data: List<GetLimitsCardData>?
) : BaseResponse(), DomainMapper<List<LimitsCard>> {
    override fun mapToDomainModel(): List<LimitsCard> {
        // A null data list gives an empty list, so callers cannot tell it apart from a reply with
        // no limits.
        return data?.map {
            it.mapToDomainModel()
        } ?: listOf()
    }
}
