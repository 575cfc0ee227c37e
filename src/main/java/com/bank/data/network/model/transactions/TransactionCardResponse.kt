/*
 * Converts a card transactions response into a list of Room card entities by mapping each data
 * item with the response's requestId.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.TransactionEntityCard

data class TransactionCardResponse(
    val requestId: String,
    private val data: List<TransactionCardResponseData>?
) : RoomMapper<List<TransactionEntityCard>> {

    override fun mapToRoomModel(): List<TransactionEntityCard> {
        // A null data list yields an empty list instead of null.
        return data?.map { it.mapToRoomModel(requestId) }.orEmpty()
    }
}
