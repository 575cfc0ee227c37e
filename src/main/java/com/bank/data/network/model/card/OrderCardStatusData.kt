/*
 * Converts an order-status payload into OrderCardStatus, filling in defaults for any missing
 * field.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.OrderCardStatus
import com.bank.domain.model.card.StatusCardData

data class OrderCardStatusData(
    val result: String?,
    val statusCard: StatusOrderCard?,
): DomainMapper<OrderCardStatus>{
    /**
     * A null result becomes an empty string, and a null statusCard becomes a default
     * StatusCardData().
     */
    override fun mapToDomainModel(): OrderCardStatus =
        OrderCardStatus(result ?: "", statusCard?.mapToDomainModel() ?: StatusCardData())
}
