/*
 * Maps re-identification data from the network into ReIdentificationDataRoom, converting the
 * nested warning screen and each button through their own mapToRoomModel.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ReIdentificationDataRoom

data class ReIdentificationRemote(
    val isNeed: Boolean?,
    val warningScreen: WarningScreenDataRemote?,
    val buttons: List<ButtonDataRemote>?,
) : RoomMapper<ReIdentificationDataRoom> {
    override fun mapToRoomModel(): ReIdentificationDataRoom {
        // A null warningScreen or buttons list stays null rather than becoming empty.
        return ReIdentificationDataRoom(
            isNeed = isNeed,
            warningScreen = warningScreen?.mapToRoomModel(),
            buttons = buttons?.map { it.mapToRoomModel() },
        )
    }
}
