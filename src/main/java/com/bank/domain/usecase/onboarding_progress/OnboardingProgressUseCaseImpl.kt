/*
 * Passes both onboarding progress calls straight to the repository, adding only flowOn so each
 * upstream flow runs on the io dispatcher; no mapping, loading state or error handling is added
 * here.
 */
package com.bank.domain.usecase.onboarding_progress

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.onboarding_progress.OnboardingProgress
import com.bank.domain.repository.OnboardingProgressRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class OnboardingProgressUseCaseImpl(
    private val onboardingProgressRepository: OnboardingProgressRepository,
    private val dispatcher: CoroutineDispatcher,
) : OnboardingProgressUseCase {

    override suspend fun subscribeOnboardingProgressRoom(): Flow<Result<OnboardingProgress>> {
        return onboardingProgressRepository.getOnboardingProgressRoom().flowOn(dispatcher.io)
    }

    /**
     * Success or failure arrives as the repository's own Result items, passed through unchanged.
     */
    override fun getOnboardingProgress(ref: String): Flow<Result<Unit>> {
        return onboardingProgressRepository.getOnboardingProgressServer(ref).flowOn(dispatcher.io)
    }
}
