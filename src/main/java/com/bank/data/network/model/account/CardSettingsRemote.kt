/*
 * Holds a card's nullable boolean flags from the network and copies them unchanged into
 * CardSettingsRoom.
 */
package com.bank.data.network.model.account

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.CardSettingsRoom

data class CardSettingsRemote(
    val isMulticurrency: Boolean?,
    val isCredit: Boolean?,
    val isMain: Boolean?,
    val isInternalCard: Boolean?,
    val isOwner: Boolean?
) : RoomMapper<CardSettingsRoom> {
    override fun mapToRoomModel(): CardSettingsRoom {
        // Arguments are positional, so reordering fields here or in the entity would silently swap
        // flags.
        return CardSettingsRoom(
            isMulticurrency,
            isCredit,
            isMain,
            isInternalCard,
            isOwner
        )
    }

}
