/*
 * Turns the deposits reply into Room entities for local storage, ordered by each deposit's order
 * field.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.DepositsEntity
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

data class GetDepositsResponse(
    override val errors: List<ErrorApi>?,
    private val data: List<DepositsResponse>?
) : BaseResponse(), RoomMapper<List<DepositsEntity>> {
    /**
     * sortedBy is stable, so deposits with equal order keep their received order, and null data
     * gives an empty list.
     */
    override fun mapToRoomModel() =
        data?.sortedBy { it.order }?.map { it.mapToRoomModel() } ?: emptyList()
}
