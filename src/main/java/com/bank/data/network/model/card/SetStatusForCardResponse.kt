/*
 * Response to setting a card's status, turned into the domain StatusCard by mapToDomainModel.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.StatusCard

data class SetStatusForCardResponse(
    override val errors: List<ErrorApi>?,
    val data: SetStatusForCardData?
) : BaseResponse(), DomainMapper<StatusCard> {
    /**
     * Missing data gives StatusCard("") instead of null.
     */
    override fun mapToDomainModel(): StatusCard = (data?.mapToDomainModel() ?: StatusCard(""))

}
