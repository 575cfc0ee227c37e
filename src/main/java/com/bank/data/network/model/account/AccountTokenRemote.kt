/*
 * Copies three nullable network token fields unchanged into AccountTokenRoom.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.AccountTokenRoom

data class AccountTokenRemote(
    val isTokenizible: Boolean?,
    val panRefId: String?,
    val tokenRef: String?
) : RoomMapper<AccountTokenRoom> {
    override fun mapToRoomModel(): AccountTokenRoom {
        // Arguments are positional, so their order must match the entity's constructor.
        return AccountTokenRoom(
            isTokenizible,
            panRefId,
            tokenRef
        )
    }

}
