/*
 * Maps the payload's result into an OrderCard; a null result passes through unchanged.
 */
package com.bank.data.network.model.card

import com.bank.data.common.DomainMapper
import com.bank.domain.model.card.OrderCard

data class OrderCardData(
    val result: String?,
): DomainMapper<OrderCard>{
    override fun mapToDomainModel(): OrderCard = OrderCard(result)
}
