/*
 * Maps an option entry to OptionRoom, copying order and resolving its nullable icon for the design
 * type.
 */
package com.bank.data.network.model.design

import com.bank.data.common.RoomMapperWithParam
import com.bank.data.database.enity.OptionRoom

data class OptionRemote(
    val order: Int?,

    val icon: TypeStringRemote?
): RoomMapperWithParam<OptionRoom> {
    override fun mapToRoomModel(param: Any): OptionRoom {
        // A non-String param maps with the "bank" design.
        val typeDesign = param as? String ?: "bank"
        return OptionRoom(
            order = order,
            icon = icon?.getByDesignType(typeDesign)
        )
    }
}
