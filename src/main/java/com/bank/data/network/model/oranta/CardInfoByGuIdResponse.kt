/*
 * Wraps the card-info API answer, holding errors and optional data.
 */
package com.bank.data.network.model.oranta

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.oranta.CardInfoByGuId

class CardInfoByGuIdResponse(
    override val errors: List<ErrorApi>?,
    val data: CardInfoByGuIdData?
) : BaseResponse(), DomainMapper<CardInfoByGuId> {
    /**
     * When data is null, returns CardInfoByGuId from its default arguments instead of failing;
     * errors are not consulted here.
     */
    override fun mapToDomainModel(): CardInfoByGuId =
        this.data?.mapToDomainModel() ?: CardInfoByGuId()
}
