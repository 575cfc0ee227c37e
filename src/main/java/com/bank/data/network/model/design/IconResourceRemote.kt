/*
 * Maps a keyed icon resource to IconResourceRoom, storing the icon for the requested design type
 * as its url.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.IconResourceRoom

data class IconResourceRemote(
    val key: String?,

    val icons: TypeStringRemote
): RoomMapperWithParam<IconResourceRoom> {

    override fun mapToRoomModel(param: Any): IconResourceRoom {
        // Because icons is declared non-null, url is read from it without a null check.
        val typeDesign = param as? String ?: "bank"
        return IconResourceRoom(
            key = key,
            url = icons.getByDesignType(typeDesign)
        )
    }
}
