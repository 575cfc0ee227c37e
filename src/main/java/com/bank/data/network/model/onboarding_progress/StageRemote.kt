/*
 * One onboarding stage from the network. Its fields, nulls included, are copied unchanged into its
 * Room form.
 */
package com.bank.data.network.model.onboarding_progress

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.StageRoom

data class StageRemote(
    val id: String?,
    val order: Int?,
    val title: String?,
): RoomMapper<StageRoom> {
    /**
     * No check is made here, so a missing id or title passes straight through.
     */
    override fun mapToRoomModel(): StageRoom {
        return StageRoom(
            id = id,
            order = order,
            title = title,
        )
    }
}
