/*
 * Declares two onboarding progress streams: one that delivers progress values, and one that
 * requests progress for a ref and carries no data.
 */
package com.bank.domain.usecase.onboarding_progress

import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import kotlinx.coroutines.flow.Flow

interface OnboardingProgressUseCase {

    suspend fun subscribeOnboardingProgressRoom(
    ): Flow<Result<OnboardingProgress>>

    fun getOnboardingProgress(
        ref: String
    ): Flow<Result<Unit>>
}
