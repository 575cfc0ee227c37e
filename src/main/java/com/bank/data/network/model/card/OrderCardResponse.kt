/*
 * Wraps the order-card payload together with the API error list and converts it to an OrderCard.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.OrderCard

data class OrderCardResponse(
    override val errors: List<ErrorApi>?,
    val data: OrderCardData?,
): BaseResponse(), DomainMapper<OrderCard>{
    /**
     * A missing data block yields an OrderCard with an empty result rather than null.
     */
    override fun mapToDomainModel(): OrderCard = data?.mapToDomainModel() ?: OrderCard("")
}
