/*
 * Declares a server fetch returning a Flow that yields only Unit, and a Room read returning a Flow
 * of OnboardingProgress.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress

interface OnboardingProgressRepository {
    fun getOnboardingProgressServer(ref: String): Flow<Result<Unit>>
    suspend fun getOnboardingProgressRoom(): Flow<Result<OnboardingProgress>>
}
