/*
 * Holds a nullable network account product and copies it unchanged into its Room entity.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountProductRoom

data class AccountProductRemote(
    val id: String?,
    val provider: String?,
    val type: String?,
    val name: String?,
    val status: String?
) :RoomMapper<AccountProductRoom>{
    override fun mapToRoomModel(): AccountProductRoom {
       // Arguments are positional, so their order must match the entity's constructor.
       return AccountProductRoom(
            id,
            provider,
            type,
            name,
            status
        )
    }

}
