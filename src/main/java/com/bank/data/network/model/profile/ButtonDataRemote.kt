/*
 * Copies a button's name and description from the network shape into ButtonDataRoom for storage,
 * keeping nulls as they arrive.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ButtonDataRoom

data class ButtonDataRemote(
    val name: String?,
    val description: String?
) : RoomMapper<ButtonDataRoom> {
    override fun mapToRoomModel(): ButtonDataRoom {
        return ButtonDataRoom(
            name = name,
            description = description
        )
    }
}
