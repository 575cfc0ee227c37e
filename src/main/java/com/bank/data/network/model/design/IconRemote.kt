/*
 * Maps one icon entry to IconRoom, choosing the icon value for the design type and copying order
 * and type unchanged.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.IconRoom

data class IconRemote(
    val icon: TypeStringRemote?,

    val order: Int?,

    val type: String?
): RoomMapperWithParam<IconRoom> {
    override fun mapToRoomModel(param: Any): IconRoom {
        // A non-String param defaults to "bank"; a null icon stays null.
        val typeDesign = param as? String ?: "bank"
        return IconRoom(
            icon = icon?.getByDesignType(typeDesign),
            order = order,
            type = type
        )
    }
}
