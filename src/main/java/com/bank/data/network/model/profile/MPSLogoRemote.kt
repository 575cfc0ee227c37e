/*
 * Converts a logo entry for storage. MpsLogoRoom receives startNumber and then logoURL by
 * position, which is the reverse of their declaration order here.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.MpsLogoRoom

data class MPSLogoRemote(
    val logoURL: String?,
    val startNumber: Int?
) : RoomMapper<MpsLogoRoom> {
    override fun mapToRoomModel(): MpsLogoRoom {
        return MpsLogoRoom(
            startNumber,
            logoURL
        )
    }
}
