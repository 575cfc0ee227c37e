/*
 * One onboarding step, tied to its stage by stageId. It is copied unchanged into its Room form.
 */
package com.bank.data.network.model.onboarding_progress

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.StepRoom

data class StepRemote(
    val id: String?,
    val stageId: String?,
    val order: Int?,
): RoomMapper<StepRoom> {
    override fun mapToRoomModel(): StepRoom {
        // A null id or stageId is kept as is, so the step's stage link may be missing.
        return StepRoom(
            id = id,
            order = order,
            stageId = stageId,
        )
    }
}
