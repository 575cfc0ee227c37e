/*
 * Onboarding progress payload with stage and step lists. It converts to one Room entity, and each
 * list is sorted by order before each item is mapped.
 */
package com.bank.data.network.model.onboarding_progress

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.OnboardingProgressEntity

data class OnboardingProgressRemote(
    val stages: List<StageRemote>?,
    val steps: List<StepRemote>?,
) : RoomMapper<OnboardingProgressEntity> {
    override fun mapToRoomModel(): OnboardingProgressEntity {
        return OnboardingProgressEntity(
            stages = stages?.sortedBy {
                it.order
            }?.map {
                it.mapToRoomModel()
            },
            steps = steps?.sortedBy {
                it.order
            }?.map {
                it.mapToRoomModel()
            },
        )
    }
}
