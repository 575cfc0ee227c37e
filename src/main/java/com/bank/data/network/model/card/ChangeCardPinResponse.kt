/*
 * Unwraps the PIN-change response envelope into ChangePin by way of ChangeCardPinData.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.ChangePin

data class ChangeCardPinResponse(
    override val errors: List<ErrorApi>?,
    val data : ChangeCardPinData?
) : BaseResponse(), DomainMapper<ChangePin> {
    /**
     * Missing data yields ChangePin(""), but data that is present can still pass a null result
     * through.
     */
    override fun mapToDomainModel() = data?.mapToDomainModel() ?: ChangePin("")
}
