package com.bank.domain.repository

import com.bank.Flow2
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress

interface OnboardingProgressRepository {
    /**
     * Emits Unit only; progress is then read through getOnboardingProgressRoom.
     */
    fun getOnboardingProgressServer(ref: String): Flow2<Result<Unit>>
    suspend fun getOnboardingProgressRoom(): Flow2<Result<OnboardingProgress>>
}
