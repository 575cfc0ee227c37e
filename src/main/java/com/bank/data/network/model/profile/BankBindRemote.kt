/*
 * Copies a profile's bank binding from the network shape into BankBindRoom for storage, field by
 * field; nulls pass through unchanged and are not defaulted.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.BankBindRoom

data class BankBindRemote(
    val customerId: String?,
    val id: String?,
    val okpo: String?,
    val taxId: String?
) : RoomMapper<BankBindRoom> {
    override fun mapToRoomModel(): BankBindRoom {
        return BankBindRoom(
            customerId = customerId,
            id = id,
            okpo = okpo,
            taxId = taxId
        )
    }
}
