/*
 * Holds a profile region's id and name from the network; mapToRoomModel copies both, nulls
 * included, into a RegionDataRoom.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.RegionDataRoom

data class ProfileRegionRemote(
    val id: Int?,
    val name: String?
) : RoomMapper<RegionDataRoom> {
    override fun mapToRoomModel() =
        RegionDataRoom(
            id = id,
            name = name
        )
}
