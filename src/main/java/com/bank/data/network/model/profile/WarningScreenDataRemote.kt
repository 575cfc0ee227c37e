/*
 * Holds a nullable image URL, title and text, and copies them into the Room entity.
 */
package com.bank.data.network.model.profile

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.WarningScreenDataRoom

data class WarningScreenDataRemote(
    val imageURL: String?,
    val title: String?,
    val text: String?
) : RoomMapper<WarningScreenDataRoom> {
    /**
     * Arguments are positional, so the entity's constructor must keep the order imageURL, title,
     * text; nulls pass through as they are.
     */
    override fun mapToRoomModel(): WarningScreenDataRoom =
        WarningScreenDataRoom(imageURL, title, text)
}
