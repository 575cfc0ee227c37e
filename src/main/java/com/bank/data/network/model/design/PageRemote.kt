/*
 * Maps a page to PageRoom, resolving its icon for the design type and converting each nested info
 * entry.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.PageRoom

data class PageRemote(
    val order: Int?,

    val icon: TypeStringRemote?,

    val info: List<InfoRemote>?
): RoomMapperWithParam<PageRoom> {
    override fun mapToRoomModel(param: Any): PageRoom {
        // Nested info gets the raw param, but InfoRemote applies the same "bank" default, so both
        // resolve the same type.
        val typeDesign = param as? String ?: "bank"
        return PageRoom(
            order = order,
            icon = icon?.getByDesignType(typeDesign),
            info = info?.map { infoPage ->
                infoPage.mapToRoomModel(param)
            }
        )
    }
}
