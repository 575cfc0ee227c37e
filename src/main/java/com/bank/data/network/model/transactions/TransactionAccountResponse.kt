/*
 * Converts an account transactions response into Room entities by giving the response's requestId
 * to each item's mapper.
 */
package com.bank.data.network.model.transactions

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.TransactionEntityAccount

data class TransactionAccountResponse(
    val requestId: String,
    private val data: List<TransactionAcoountResponseData>?
) : RoomMapper<List<TransactionEntityAccount>> {

    override fun mapToRoomModel(): List<TransactionEntityAccount> {
        // A null data list produces an empty list, and the requestId becomes each entity's
        // idAccount.
        return data?.map { it.mapToRoomModel(requestId) }.orEmpty()
    }
}
