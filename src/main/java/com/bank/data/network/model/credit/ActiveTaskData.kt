/*
 * Carries one active credit task from the network and converts it into its database entity.
 */
package com.bank.data.network.model.credit

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.ActiveTaskEntity

data class ActiveTaskData(
    val creditType: String?,
    val desiredAmount: Double?,
    val startDate: String?,
    val title: String?
) : RoomMapper<ActiveTaskEntity> {
    override fun mapToRoomModel(): ActiveTaskEntity {
        // Only startDate is made non-null, as an empty string; the other fields pass through
        // unchanged, nulls included.
        return ActiveTaskEntity(
            creditType = creditType,
            desiredAmount = desiredAmount,
            startDate = startDate.orEmpty(),
            title = title
        )
    }
}
