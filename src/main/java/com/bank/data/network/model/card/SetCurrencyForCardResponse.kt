/*
 * Wraps the response's error list and optional payload, and maps it to a CurrencyCard through the
 * payload's own mapper.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.CurrencyCard

data class SetCurrencyForCardResponse(
    override val errors: List<ErrorApi>?,

    val data: SetCurrencyForCardData?,
) : BaseResponse(), DomainMapper<CurrencyCard> {
    override fun mapToDomainModel(): CurrencyCard {
        // A missing payload yields CurrencyCard("") instead of null, so the mapping never returns
        // null even when only errors came back.
        return data?.mapToDomainModel() ?: CurrencyCard("")
    }
}
