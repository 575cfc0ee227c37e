/*
 * Wraps the order-status payload together with the API error list and turns it into an
 * OrderCardStatus.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi
import com.bank.domain.model.card.OrderCardStatus

data class OrderCardStatusResponse(
    override val errors: List<ErrorApi>?,
    val data: OrderCardStatusData?,
): BaseResponse(), DomainMapper<OrderCardStatus>{
    /**
     * When data is null, the default OrderCardStatus() is returned, so this mapping always yields
     * a non-null value.
     */
    override fun mapToDomainModel(): OrderCardStatus = data?.mapToDomainModel() ?: OrderCardStatus()
}
