/*
 * Wraps the API's error list together with optional onboarding progress data. It can turn that
 * data into the Room entity that is stored locally.
 */
package com.bank.data.network.model.onboarding_progress

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.OnboardingProgressEntity
import com.bank.data.network.model.base.BaseResponse
import com.bank.data.network.model.base.ErrorApi

class GetOnboardingProgressResponse(
    override val errors: List<ErrorApi>,
    val data: OnboardingProgressRemote?
) : BaseResponse(), RoomMapper<OnboardingProgressEntity?> {

    /**
     * Returns null when data is absent, so callers must handle a missing entity, not an empty one.
     */
    override fun mapToRoomModel(): OnboardingProgressEntity? = data?.mapToRoomModel()
}
