/*
 * Maps an info entry to InfoRoom, keeping its order and picking the icon for the design type.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.InfoRoom

data class InfoRemote(
    val order: Int?,

    val icon: TypeStringRemote?
): RoomMapperWithParam<InfoRoom> {
    override fun mapToRoomModel(param: Any): InfoRoom {
        // Any non-String param falls back to "bank".
        val typeDesign = param as? String ?: "bank"
        return InfoRoom(
            order = order,
            icon = icon?.getByDesignType(typeDesign)
        )
    }
}
